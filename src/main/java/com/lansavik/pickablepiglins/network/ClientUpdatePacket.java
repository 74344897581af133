/*
 * Moves piglin cache data both ways on one channel. A client asks for a piglin by UUID through
 * requestUpdate, and Server.receive passes that player and UUID to CachedPiglins.sendCachedPiglin.
 * sendToPlayer replies with the UUID and, if there is one, a tag. Client.receive then caches the
 * tag, or removes the piglin from the cache when no tag came. Each side's register must run before
 * its receiver gets packets.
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

import org.jetbrains.annotations.Nullable;

/**
 * @Info - Used for updating the cache
 */
public class ClientUpdatePacket {
    /**
     * Both directions share this id, but the payloads differ: client to server carries only a
     * UUID, while server to client carries a UUID and an optional tag.
     */
    private static final class_2960 PACKET_ID = new class_2960("pickablepiglins", "update");

    // Server
    public static void sendToPlayer(UUID piglinUUID, @Nullable class_2487 piglinTag, class_3222 player)
    {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(piglinUUID);
        // A null tag writes nothing after the UUID, and the client reads that as a removal.
        if (piglinTag != null) buf.method_10794(piglinTag); // if we send the piglin
        NetworkManager.sendToPlayer(player, PACKET_ID, buf);
    }

    // Client
    @Environment(EnvType.CLIENT)
    public static void requestUpdate(UUID uuid)
    {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(uuid);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    @Environment(EnvType.CLIENT)
    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context)
        {
            // handle all requests from server
            if(!context.getPlayer().method_7340()) return;

            // The UUID is written first in both payloads, so it must be read before the tag.
            UUID uuid = buf.method_10790(); // this is always sent
            class_2487 tag;

            try {
                // A missing tag is detected only by this read throwing, not by a flag in the
                // payload.
                tag = buf.method_10798(); // fails when no piglin tag was sent
            } catch (Exception e) {
                CachedPiglins.receiveRemovePiglin(uuid);
                return;
            }

            CachedPiglins.receiveCachedPiglin(uuid, tag, class_310.method_1551().field_1687);
        }
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // This check is the opposite of the one in Client.receive: this receiver returns when
            // method_7340 is true, that one when it is false.
            if (context.getPlayer().method_7340()) return;
            class_3222 player = (class_3222) context.getPlayer();
            CachedPiglins.sendCachedPiglin(player, buf.method_10790());
        }
    }
}
