// Stand-in for the host game's TextRenderer (class_327), written for this project: every character
// is 6 pixels wide.
package net.minecraft;

public class class_327 {
    /** getWidth */
    public int method_30880(class_2561 text) {
        return 6 * text.getString().length();
    }
}
