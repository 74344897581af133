/*
 * Lets a client ask the server to drop a piglin from the cache by UUID. The server ignores senders
 * for whom method_7340 is true, and otherwise calls CachedPiglins.uncache with the UUID and null.
 */
package com.lansavik.pickablepiglins.network;

import com.lansavik.pickablepiglins.utils.CachedPiglins;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class RemovePiglinPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepiglins", "remove");

    @Environment(EnvType.CLIENT)
    public static void sendToServer(UUID piglinUUID)
    {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(piglinUUID);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            if (context.getPlayer().method_7340()) return;
            // The second argument is always null here. The UUID is the only payload field.
            CachedPiglins.uncache(buf.method_10790(), null);
        }
    }
}
