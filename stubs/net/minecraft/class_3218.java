// Stand-in for the host game's ServerWorld (class_3218), written for this project: sends changed
// block entities to the local clients of its players.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_1928 method_8450() {
        return server.method_3767();
    }

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 blockEntity = method_8321(pos);
        class_2487 data = blockEntity == null ? null : blockEntity.method_16887(server.getRegistryManager());
        if (data == null) return;
        // Vanilla marks pos for a chunk update; here clients update directly.
        for (class_1657 player : method_18456()) {
            if (player instanceof class_3222 serverPlayer && serverPlayer.getClient() != null)
                serverPlayer.getClient().field_1687.receiveBlockEntity(pos, newState, blockEntity.getType(), data.method_10553());
        }
    }
}
