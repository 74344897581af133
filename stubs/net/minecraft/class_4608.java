// Stand-in for the host game's OverlayTexture (class_4608), written for this project: the packed
// overlay coordinates that draw with no tint.
package net.minecraft;

public class class_4608 {
    /** u 0, v 10 packed as u | v << 16. */
    public static final int field_21444 = 10 << 16;
}
