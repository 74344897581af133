// Stand-in for the host game's PlayerEntity (class_1657), written for this project: inventory
// and armour, experience levels, sneaking, and using items and entities.
package net.minecraft;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;

import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498;
    public class_1703 currentScreenHandler;
    public int field_7520;
    private boolean sneaking;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
        this.field_7498 = new class_1723(inventory);
        this.currentScreenHandler = field_7498;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public abstract boolean method_7337();

    /**
     * The game's player reports spectator mode, but this stub always answers false.
     */
    public boolean method_7340() {
        return false;
    }

    /**
     * The body is empty, so the message is dropped unless a subclass overrides it; the game shows
     * it to the player.
     */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.insertStack(stack);
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public boolean method_18276() {
        return sneaking;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selectedSlot : 40);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.selectedSlot : 40, stack);
    }

    @Override
    public Iterable<class_1799> getArmorItems() {
        return List.of(inventory.getArmorStack(0), inventory.getArmorStack(1), inventory.getArmorStack(2), inventory.getArmorStack(3));
    }

    /** Right-click on an entity: the interaction event first; nothing else reacts in this stand-in. */
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        EventResult result = InteractionEvent.INTERACT_ENTITY.invoker().interact(this, entity, hand);
        return result.interruptsFurtherEvaluation() ? class_1269.field_5812 : class_1269.field_5811;
    }

    /**
     * Right-click on a block face: the block's use with the held item (skipped when sneaking with
     * something in hand), then the item's own use.
     */
    public class_1269 useOnBlock(class_1268 hand, class_3965 hit) {
        class_1937 world = method_37908();
        class_1799 stack = method_5998(hand);
        boolean holding = !method_5998(class_1268.field_5808).method_7960() || !method_5998(class_1268.field_5810).method_7960();
        if (!(method_18276() && holding)) {
            class_2680 state = world.getBlockState(hit.getBlockPos());
            class_9062 result = state.method_26204().method_55765(stack, state, world, hit.getBlockPos(), this, hand, hit);
            if (result == class_9062.field_47728) return class_1269.field_5812;
            if (result == class_9062.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == class_1268.field_5808) {
                class_1269 used = state.method_26204().onUse(state, world, hit.getBlockPos(), this, hit);
                if (used == class_1269.field_5812) return used;
            }
        }
        // The game also skips the item's own use while the item is on cooldown, but this stub has
        // no cooldown check.
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(this, hit, world, stack));
    }
}
