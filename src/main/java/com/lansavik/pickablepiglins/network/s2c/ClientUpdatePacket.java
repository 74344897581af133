/*
 * Carries a piglin's UUID and tag from the server to clients, so the client-side piglin cache can
 * mirror the server's. register picks a side: in the server environment it only declares the
 * payload type and codec, and elsewhere it also installs Client.receive as the handler.
 * sendToPlayer wraps a UUID and a tag in one payload, and the codec writes and reads them in the
 * same fixed order. On receipt, an empty tag removes the entry, and any other tag rebuilds the
 * piglin in the client's level.
 */
package com.lansavik.pickablepiglins.network.s2c;

import com.lansavik.pickablepiglins.PickablePiglins;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class ClientUpdatePacket {
    /**
     * Both sides must build this same identifier, or the payload type will not match between
     * server and client.
     */
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablepiglins", "update");
    private static final class_8710.class_9154<ClientUpdatePayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, ClientUpdatePayload> CODEC = class_9139.method_56438(
            (ClientUpdatePayload payload, class_2540 buf) -> payload.write(buf),
            (class_2540 buf) -> ClientUpdatePayload.read(buf));

    public static void register() {
        if (Platform.getEnvironment() == Env.SERVER) {
            NetworkManager.registerS2CPayloadType(TYPE, CODEC);
        } else {
            NetworkManager.registerReceiver(NetworkManager.s2c(), TYPE, CODEC, Client::receive);
        }
    }

    public static void sendToPlayer(UUID piglinUUID, class_2487 piglinTag, class_3222 player){
        NetworkManager.sendToPlayer(player, new ClientUpdatePayload(piglinUUID, piglinTag));
    }


    private record ClientUpdatePayload(UUID uuid, class_2487 tag) implements class_8710 {
        public void write(class_2540 buf) {
            // The order here must match read below: the UUID first, then the tag.
            buf.method_10797(uuid);
            buf.method_10794(tag);
        }
        public static ClientUpdatePayload read(class_2540 buf) {
            return new ClientUpdatePayload(buf.method_10790(),buf.method_10798());
        }
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ClientUpdatePacket.TYPE;
        }
    }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void receive(ClientUpdatePayload payload, NetworkManager.PacketContext context) {
            // The packet is ignored unless the receiving player passes the method_7340 check.
            if (!context.getPlayer().method_7340()) return;
            UUID uuid = payload.uuid;
            class_2487 tag = payload.tag;
            // an empty tag means the piglin was removed on the server
            if (tag.method_33133()){
                PickablePiglins.CACHE.receiveRemovePiglin(uuid);
                return;
            }
            // The piglin is rebuilt against the level read from class_310.method_1551(), and the
            // result replaces any cached entry for this UUID.
            PickablePiglins.CACHE.receiveCachedPiglin(uuid,tag, class_310.method_1551().field_1687);
        }
    }
}
