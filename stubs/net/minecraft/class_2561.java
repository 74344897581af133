// Stand-in for the host game's Text (class_2561), written for this project: a translatable key
// with arguments or a literal string, with an optional colour.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class class_2561 {
    /** Translations read from the loaded mods' assets/<mod>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    /** Saves a text as {text, literal}; arguments are saved as their shown strings. */
    public static final Codec<class_2561> CODEC = class_2487.field_25128.xmap(
            tag -> new class_2561(tag.method_10558("text"), tag.method_10577("literal"), new Object[0]),
            text -> {
                // Colour is not saved here; the game's codec keeps a text's style.
                class_2487 tag = new class_2487();
                tag.method_10582("text", text.args.isEmpty() ? text.key : text.getString());
                tag.putBoolean("literal", text.literal || !text.args.isEmpty());
                return tag;
            });

    private final String key;
    private final boolean literal;
    private final List<Object> args;
    private class_124 formatting;

    private class_2561(String key, boolean literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = List.of(args);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, false, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, false, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, true, new Object[0]);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    /** Text and ordered text are one type here. */
    public class_2561 method_30937() {
        return this;
    }

    /** The translation key, or the literal string. */
    public String getKey() {
        return key;
    }

    public List<Object> getArgs() {
        return args;
    }

    public class_124 getFormatting() {
        return formatting;
    }

    /** The text as shown: a literal as it is, a key through the language file, %s filled in order. */
    public String getString() {
        if (literal) return key;
        String pattern = LANGUAGE.getOrDefault(key, key);
        Object[] shown = args.stream().map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        try {
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Colour is left out of equality here; the game's text compares its style too.
        return o instanceof class_2561 t && t.key.equals(key) && t.literal == literal && t.args.equals(args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, literal, args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
