// Stand-in for the host game's ClientWorld (class_638), written for this project: what the local
// client knows of the server's world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final class_1928 gameRules = new class_1928();

    public class_638() {
        super(true);
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_1928 method_8450() {
        return gameRules;
    }

    /** A block entity sent by the server: the one here is updated, or made first. */
    public void receiveBlockEntity(class_2338 pos, class_2680 state, class_2591<?> type, class_2487 data) {
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity == null || blockEntity.getType() != type) {
            blockEntity = type.method_11032(pos, state);
            addBlockEntity(blockEntity);
        }
        blockEntity.setCachedState(state);
        blockEntity.read(data, class_7225.class_7874.INSTANCE);
    }
}
