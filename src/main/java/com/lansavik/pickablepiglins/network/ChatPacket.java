/*
 * Sends a single string from the server to one player and shows it on the client. sendToPlayer
 * writes the string into a fresh buffer under the pickablepiglins:chat id. Client.register must
 * run on the client for receive to be called for that id.
 */
package com.lansavik.pickablepiglins.network;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ChatPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepiglins", "chat");

    public static void sendToPlayer(class_3222 player, String msg) {
        class_2540 deleteBuffer = new class_2540(Unpooled.buffer());
        deleteBuffer.method_10814(msg);

        NetworkManager.sendToPlayer(player, PACKET_ID, deleteBuffer);
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buffer, NetworkManager.PacketContext context) {
            if (!context.getPlayer().method_7340()) {return;}
            // The string is the only field, read from the same position where sendToPlayer wrote
            // it.
            String msg = buffer.method_19772();
            context.getPlayer().method_7353(class_2561.method_43471(msg), true);
        }
    }
}
