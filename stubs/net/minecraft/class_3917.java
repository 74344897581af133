// Stand-in for the host game's ScreenHandlerType (class_3917, a menu type), written for this
// project: builds the menu on the client from the extra data the server sent.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final Factory<T> factory;

    public class_3917(Factory<T> factory) {
        this.factory = factory;
    }

    public T create(int syncId, class_1661 inventory, class_9129 buf) {
        return factory.create(syncId, inventory, buf);
    }

    public interface Factory<T> {
        T create(int syncId, class_1661 inventory, class_9129 buf);
    }
}
