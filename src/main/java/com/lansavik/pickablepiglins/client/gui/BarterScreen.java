/*
 * Client-only screen for BarterContainer that centres a 176 by 165 panel from the barter texture
 * and lays a progress bar over it while bartering runs. It then writes the centred title, a second
 * label at y 72 and a scaled piglin count. Every value it shows is read from the container on each
 * draw, so the screen keeps no state of its own besides the texture id.
 */
package com.lansavik.pickablepiglins.client.gui;

import com.lansavik.pickablepiglins.containers.BarterContainer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class BarterScreen extends class_465<BarterContainer> {
    private final class_2960 TEXTURE = class_2960.method_60655("pickablepiglins", "textures/gui/barter.png");

    public BarterScreen(BarterContainer menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // This 176 by 165 size is used both to centre the panel and as the region copied from
        // TEXTURE at u 0, v 0 in method_2389.
        this.field_2792 = 176;
        this.field_2779 = 165;
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: method_25420 runs first so whatever super draws lies over it, and
        // method_2380 runs last with the mouse position.
        this.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With field_22789 of 400 the panel starts at x (400 - 176) / 2 = 112; the y offset is
        // found the same way with 165.
        int offsetX = (this.field_22789 - this.field_2792) / 2;
        int offsetY = (this.field_22790 - this.field_2779) / 2;
        guiGraphics.method_25302(this.TEXTURE, offsetX, offsetY, 0, 0, this.field_2792, this.field_2779);
        // The bar grows upward from row 48 of the panel: for progress 5 it is drawn at y offsetY +
        // 43 from v 7 with height 6, and for progress 0 only the single row at v 12 shows.
        if (this.field_2797.bartering()) {
            int progress = this.field_2797.barteringProgress();
            guiGraphics.method_25302(this.TEXTURE, offsetX + 80, offsetY + 36 + 12 - progress, 176, 12 - progress, 14, progress + 1);
        }
    }

    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        float titleX;
        // Integer halves centre the title in the panel: a title 61 wide gives 88 - 30 = 58.
        titleX = (float) ((this.field_2792 / 2) - (this.field_22793.method_30880(this.field_22785.method_30937()) / 2));
        guiGraphics.method_51439(this.field_22793, this.field_22785, (int) titleX, this.field_25268, 4210752, false);
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, 72, 4210752, false);
        // The 0.8 scale set between method_22903 and method_22909 applies to the count alone, so
        // its coordinates (titleX + 50, 50) are in scaled units and land at about 0.8 times those
        // values on screen.
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_22905(0.8f, 0.8f, 0.8f);
        guiGraphics.method_51439(this.field_22793, class_2561.method_43470("x" + this.field_2797.getPiglinCount()), (int) titleX + 50, 50, 4210752, false);
        guiGraphics.method_51448().method_22909();
    }

    public boolean method_25421() {
        return false;
    }

}
