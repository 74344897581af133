// Stand-in for the host game's DataComponentTypes (class_9334), written for this project: the
// two vanilla components the mod reads.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = register("custom_data", class_9331.<class_9279>method_57873().method_57881(class_9279.CODEC).method_57880());
    public static final class_9331<class_2561> field_49631 = register("custom_name", class_9331.<class_2561>method_57873().method_57881(class_2561.CODEC).method_57880());

    private static <T> class_9331<T> register(String id, class_9331<T> type) {
        return class_2378.register(class_7924.field_49659, class_2960.method_60655("minecraft", id), type);
    }
}
