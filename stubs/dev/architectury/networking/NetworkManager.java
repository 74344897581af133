// Stand-in for Architectury's NetworkManager, written for this project. There is no network: a
// payload is encoded with its codec and decoded again on the other side. Client-to-server payloads
// run as a task on the server's next tick; server-to-client payloads reach the local client of
// the player at once (a player with no local client gets nothing).
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class NetworkManager {
    private static final Map<class_8710.class_9154<?>, Channel<?>> C2S = new HashMap<>();
    private static final Map<class_8710.class_9154<?>, Channel<?>> S2C = new HashMap<>();

    public enum Side {
        S2C,
        C2S
    }

    public static Side s2c() {
        return Side.S2C;
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        (side == Side.C2S ? C2S : S2C).put(type, new Channel<>(codec, receiver));
    }

    /** A server with no client receiver only needs the codec to send the payload. */
    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
        S2C.putIfAbsent(type, new Channel<>(codec, null));
    }

    public static void sendToServer(class_8710 payload) {
        class_3222 player = class_310.method_1551().serverPlayer;
        Channel<?> channel = C2S.get(payload.method_56479());
        if (channel == null) throw new IllegalStateException("Unknown payload type " + payload.method_56479().id());
        class_8710 received = channel.transfer(payload);
        player.method_5682().execute(() -> channel.deliver(received, player));
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        Channel<?> channel = S2C.get(payload.method_56479());
        if (channel == null) throw new IllegalStateException("Unknown payload type " + payload.method_56479().id());
        class_8710 received = channel.transfer(payload);
        if (player.getClient() != null && channel.receiver != null) channel.deliver(received, player.getClient().field_1724);
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    /**
     * This context has only getPlayer. Architectury's PacketContext also offers queue,
     * getEnvironment and registryAccess.
     */
    public interface PacketContext {
        class_1657 getPlayer();
    }

    private record Channel<T extends class_8710>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        @SuppressWarnings("unchecked")
        class_8710 transfer(class_8710 payload) {
            class_9129 buf = new class_9129(Unpooled.buffer());
            codec.encode(buf, (T) payload);
            return codec.decode(buf);
        }

        @SuppressWarnings("unchecked")
        void deliver(class_8710 payload, class_1657 player) {
            receiver.receive((T) payload, () -> player);
        }
    }
}
