// Stand-in for the host game's VertexConsumerProvider (class_4597), written for this project: only
// passed around, nothing is drawn into it.
package net.minecraft;

public interface class_4597 {
}
