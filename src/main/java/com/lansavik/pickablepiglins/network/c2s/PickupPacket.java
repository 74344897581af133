/*
 * Client-to-server packet on channel pickablepiglins:input that carries a piglin UUID and a
 * distance. On the server, receive searches around the sending player for a class_4836 with that
 * UUID and passes it to Helper.Pickup. The search happens only when CONFIG.KeyShortcut is on.
 * register() binds TYPE and CODEC to receive. Client.sendToServer builds the payload, and CODEC
 * serializes it through PickupPayload.write and read.
 */
package com.lansavik.pickablepiglins.network.c2s;

import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.data.Helper;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_4836;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PickupPacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablepiglins", "input");

    private static final class_8710.class_9154<PickupPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, PickupPayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf),
            (buf) -> PickupPayload.read(buf));

    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, PickupPacket::receive);
    }

    public static void receive(PickupPayload payload, NetworkManager.PacketContext context) {
        if (!PickablePiglins.CONFIG.KeyShortcut) return;

        class_1657 player = context.getPlayer();

        // The search box is the player's bounding box expanded by the client-sent distance, capped
        // at 4.0. A distance of 10 expands it by 4, and a distance of 2.5 by 2.5. findAny takes
        // one match if any exists; with no match nothing happens.
        player.method_37908().method_8390(class_4836.class,player.method_5829().method_1014(Math.min(payload.distance, 4.0F)), entity -> entity.method_5667().equals(payload.uuid))
            .stream().findAny().ifPresent(piglinEntity -> Helper.Pickup(piglinEntity, player));
    }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer(UUID piglinUUID, float distance) {
            NetworkManager.sendToServer(new PickupPayload(piglinUUID, distance));
        }
    }

    private record PickupPayload(UUID uuid, float distance) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
            buf.method_52941(distance);
        }

        /**
         * Reads fields in the order write emits them, UUID then float; changing one side without
         * the other misparses the payload.
         */
        public static PickupPayload read(class_2540 buf) {
            return new PickupPayload(buf.method_10790(), buf.readFloat());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }
}
