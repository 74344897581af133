// Stand-in for the host game's LookTargetUtil (class_4215), written for this project.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public class class_4215 {
    /** The living entity whose UUID the memory holds, looked up in the entity's server world. */
    public static Optional<class_1309> method_24560(class_1309 entity, class_4140<UUID> memory) {
        return entity.method_18868().getOptionalMemory(memory)
                .map(uuid -> entity.method_37908().getEntity(uuid))
                .filter(target -> target instanceof class_1309)
                .map(target -> (class_1309) target);
    }
}
