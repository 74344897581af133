// Stand-in for the host game's DrawContext (class_332), written for this project: draws nothing,
// records each texture and text draw so tests can read them back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_332 {
    public record TextureDraw(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    public record TextDraw(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow,
                           Matrix4f matrix) {
    }

    public final List<TextureDraw> textures = new ArrayList<>();
    public final List<TextDraw> texts = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    /** drawTexture */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        textures.add(new TextureDraw(texture, x, y, u, v, width, height));
    }

    /** drawText: returns the x after the text. */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new TextDraw(renderer, text, x, y, color, shadow, matrices.peek()));
        return x + renderer.method_30880(text);
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }
}
