/*
 * Client-to-server packet on channel pickablepiglins:remove that carries only a piglin UUID and
 * asks the server to drop it from PickablePiglins.CACHE. ItemPickerMenuMixin sends it via
 * Client.sendToServer from its setCarried and quickMoveStack hooks. receive handles it once
 * register() has bound TYPE and CODEC.
 */
package com.lansavik.pickablepiglins.network.c2s;

import com.lansavik.pickablepiglins.PickablePiglins;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class RemovePiglinPacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablepiglins", "remove");

    private static class_8710.class_9154<RemovePiglinPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, RemovePiglinPayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf),
            (buf) -> RemovePiglinPayload.read(buf));

    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, RemovePiglinPacket::receive);
    }

    public static void receive(RemovePiglinPayload payload, NetworkManager.PacketContext context) {
        // Requests from players for whom method_7340() is true are ignored, leaving the cache
        // unchanged.
        if (context.getPlayer().method_7340())
            return;
        // Passes null as the second argument; ServerGamePacketListenerImplMixin passes the
        // player's method_37908() for the same call.
        PickablePiglins.CACHE.uncache(payload.uuid, null);
    }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer(UUID piglinUUID) {
            NetworkManager.sendToServer(new RemovePiglinPayload(piglinUUID));
        }
    }

    private record RemovePiglinPayload(UUID uuid) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
        }

        /**
         * Reads the single UUID that write emits, so both methods must change together.
         */
        public static RemovePiglinPayload read(class_2540 buf) {
            return new RemovePiglinPayload(buf.method_10790());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return RemovePiglinPacket.TYPE;
        }
    }
}
