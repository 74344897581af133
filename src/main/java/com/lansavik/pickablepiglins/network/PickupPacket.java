/*
 * Lets a client ask the server to pick up a piglin by UUID, sending a distance with it. If the
 * KeyShortcut config is on, the server looks for a class_4836 with that UUID near the player and
 * passes it to Helper.Pickup.
 */
package com.lansavik.pickablepiglins.network;

import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.utils.Helper;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_4836;

/**
 * @Info - Packet is only going to the server and received there
 */
public class PickupPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepiglins", "input");

    @Environment(EnvType.CLIENT)
    public static void sendToServer(UUID piglinUUID, float distance)
    {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(piglinUUID);
        // The server reads the UUID first and then this value with readFloat, so the write order
        // must match.
        buf.method_52941(distance);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // With the shortcut off, the packet is dropped without reading its payload.
            if (!PickablePiglins.CONFIG.KeyShortcut) return;

            class_1657 player = context.getPlayer();
            UUID piglinUUID = buf.method_10790();
            float distance = buf.readFloat();

            // The search box grows by at most 4.0, so a distance of 10 gives 4.0 and 2.5 stays
            // 2.5. If no entity matches, nothing happens. If more than one matches, findAny picks
            // one.
            player.method_37908().method_8390(class_4836.class, player.method_5829().method_1014(Math.min(distance, 4.0F)), entity -> entity.method_5667().equals(piglinUUID)).stream().findAny().ifPresent(piglinEntity -> Helper.Pickup(piglinEntity, player));
        }
    }
}
