// Stand-in for the host game's KeyBinding (class_304), written for this project: a named key
// mapping that the player can bind to another key.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final String category;
    private int boundKey;

    public class_304(String translationKey, int defaultKey, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.boundKey = defaultKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public String getCategory() {
        return category;
    }

    public void setBoundKey(int key) {
        this.boundKey = key;
    }

    public boolean matchesKey(int keyCode, int scanCode) {
        return keyCode == boundKey;
    }
}
