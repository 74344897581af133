/*
 * Client-to-server packet on channel pickablepiglins:convert that carries a piglin UUID. It asks
 * the server to send the cached piglin for that UUID back to the requesting player.
 * Client.sendToServer is the sending side. register() must run first so that receive is bound to
 * TYPE and CODEC, and receive forwards the request to PickablePiglins.CACHE.sendCachedPiglin.
 */
package com.lansavik.pickablepiglins.network.c2s;

import com.lansavik.pickablepiglins.PickablePiglins;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class RequestUpdatePacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablepiglins", "convert");

    private static final class_8710.class_9154<RequestUpdatePayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, RequestUpdatePayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf),
            (buf) -> RequestUpdatePayload.read(buf));

    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, RequestUpdatePacket::receive);
    }

    public static void receive(RequestUpdatePayload payload, NetworkManager.PacketContext context) {
        // Players for whom method_7340() is true are turned away before any cache access.
        if (context.getPlayer().method_7340())
            return;
        // Casts the context player to class_3222 because sendCachedPiglin takes that type; the
        // UUID is forwarded unchanged.
        PickablePiglins.CACHE.sendCachedPiglin(((class_3222) context.getPlayer()), payload.uuid);
    }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer(UUID piglinUUID) {
            NetworkManager.sendToServer(new RequestUpdatePayload(piglinUUID));
        }
    }

    private record RequestUpdatePayload(UUID uuid) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
        }

        /**
         * Must consume exactly what write emits, a single UUID.
         */
        public static RequestUpdatePayload read(class_2540 buf) {
            return new RequestUpdatePayload(buf.method_10790());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // Links the payload to the TYPE registered in register(), so it reaches receive.
            return RequestUpdatePacket.TYPE;
        }
    }
}
