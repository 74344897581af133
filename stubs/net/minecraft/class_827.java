// Stand-in for the host game's BlockEntityRenderer (class_827), written for this project.
package net.minecraft;

public interface class_827<T extends class_2586> {
    /** render */
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 consumers, int light, int overlay);
}
