/*
 * Sends a non-empty item stack from client to server, and the server passes the stack's
 * "EntityTag" sub-tag to CachedPiglins.updateOld. Nothing is sent back.
 */
package com.lansavik.pickablepiglins.network;

import com.lansavik.pickablepiglins.utils.CachedPiglins;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ConvertPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepiglins", "convert");

    @Environment(EnvType.CLIENT)
    public static void requestConvert(class_1799 stack){
        // Throws before any buffer is built, so an empty stack never reaches the network.
        if (stack.method_7960()) throw new IllegalStateException("ConvertPacket - create called on an empty stack!");

        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10793(stack);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            class_1799 stack = buf.method_10819();
            // The rest of the stack is dropped, and whatever method_7911 returns for "EntityTag"
            // goes to updateOld unchanged.
            class_2487 tag = stack.method_7911("EntityTag");
            CachedPiglins.updateOld(tag);
        }
    }
}
