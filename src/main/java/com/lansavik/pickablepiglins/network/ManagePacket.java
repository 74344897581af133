/*
 * Carries piglin data between server and client under the id pickablepiglins:manager, keyed by the
 * piglin's UUID. The client calls requestUpdate with a UUID, and the server receiver passes that
 * UUID and the sending player to CachedPiglins.sendCachedPiglin. sendToPlayer writes a UUID plus
 * an optional compound for the client. On the client, receive either stores the compound through
 * CachedPiglins.receiveCachedPiglin or calls receiveRemovePiglin when no compound follows the
 * UUID. Client.register and Server.register must each run on their own side before any packet
 * arrives.
 */
package com.lansavik.pickablepiglins.network;

import com.lansavik.pickablepiglins.utils.CachedPiglins;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class ManagePacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepiglins", "manager");

    public static void sendToPlayer(UUID piglinID, class_2487 data, class_3222 player) {
        class_2540 buffer = new class_2540(Unpooled.buffer());
        buffer.method_10797(piglinID);

        // Without data the client treats the piglin as removed
        if (data != null) {
            buffer.method_10794(data);
        }

        NetworkManager.sendToPlayer(player, PACKET_ID, buffer);
    }

    public static void sendToServer(UUID piglinID, class_3222 player) {
        class_2540 buffer = new class_2540(Unpooled.buffer());
        buffer.method_10797(piglinID);

        NetworkManager.sendToPlayer(player, PACKET_ID, buffer);
    }

    @Environment(EnvType.CLIENT)
    public static void requestUpdate(UUID uuid) {
        class_2540 friendlyByteBuf = new class_2540(Unpooled.buffer());
        friendlyByteBuf.method_10797(uuid);

        NetworkManager.sendToServer(PACKET_ID, friendlyByteBuf);
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buffer, NetworkManager.PacketContext context) {
            if (!context.getPlayer().method_7340()) {return;}
            UUID uuid = buffer.method_10790();
            class_2487 data;
            try {
                data = buffer.method_10798();
            } catch (Exception e) {
                CachedPiglins.receiveRemovePiglin(uuid);
                return;
            }

            CachedPiglins.receiveCachedPiglin(
                    uuid,
                    data,
                    class_310.method_1551().field_1687
            );
        }
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buffer, NetworkManager.PacketContext context) {
            // This check is the reverse of the one in the client receiver, so this handler acts
            // only when method_7340 is false for the sending player.
            if (context.getPlayer().method_7340()) {return;}

            CachedPiglins.sendCachedPiglin((class_3222) context.getPlayer(), buffer.method_10790());
        }
    }
}
