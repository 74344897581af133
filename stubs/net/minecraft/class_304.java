// Stand-in for the host game's KeyBinding (class_304), written for this project: a named key
// mapping that the player can bind to another key.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private int boundKey;

    /** The category only groups mappings on the controls screen, which is not rebuilt here. */
    public class_304(String translationKey, int defaultKey, String category) {
        this.translationKey = translationKey;
        this.boundKey = defaultKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public void setBoundKey(int key) {
        this.boundKey = key;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        // Ignores the scan code; the game's scan-code bindings use it.
        return keyCode == boundKey;
    }
}
