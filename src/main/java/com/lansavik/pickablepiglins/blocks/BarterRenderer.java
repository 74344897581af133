/*
 * Draws up to four small piglin figures for a BarterBlockEntity, reading how many there are and
 * each figure from the entity, and placing them by the block's FACING property. method_3569 is the
 * entry point. It lazily caches two renderers from class_310, returns early when the entity has no
 * piglins, and dispatches on the count to renderSingle, renderDouble, renderTriple or renderQuad.
 * Each of those handles its slots the same way: it asks translate and getRotation for the slot's
 * index and the total count, then draws either the entity at a height-based scale or, for a null
 * slot, the fixed INVALID_STACK item through renderBorked. Every branch keeps its method_22903 and
 * method_22909 calls balanced on the shared poseStack.
 */
package com.lansavik.pickablepiglins.blocks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4836;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_898;
import net.minecraft.class_918;

/**
 * The Fabric Environment annotation marks this class as client-only, so only client-side code
 * should reference it.
 */
@Environment(EnvType.CLIENT)
public class BarterRenderer implements class_827<BarterBlockEntity> {
   /**
    * Filled on the first method_3569 call from class_310.method_1551().method_1561() and reused
    * after that. It is null until then, so the render helpers depend on method_3569 having run
    * first.
    */
   private class_898 entityRenderer;
   /**
    * Cached lazily in the same way as entityRenderer, via method_1480. renderBorked dereferences
    * it, so it relies on method_3569 having filled it.
    */
   private class_918 itemRenderer;
   /**
    * One shared stack, built in the static initializer and drawn for every slot whose piglin is
    * null.
    */
   private static final class_1799 INVALID_STACK;

   /**
    * Fills both renderer fields before the hasNoPiglins check, so they are ready on later calls
    * even when this entity currently holds no piglins.
    */
   public void method_3569(BarterBlockEntity entity, float tickDelta, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay) {
      // Lazy fill: the first call after construction fetches the renderer, and later calls skip
      // this.
      if (this.entityRenderer == null) {
         this.entityRenderer = class_310.method_1551().method_1561();
      }

      if (this.itemRenderer == null) {
         this.itemRenderer = class_310.method_1551().method_1480();
      }

      // When the entity reports no piglins, nothing is drawn at all, not even placeholders.
      if (entity.hasNoPiglins()) {
         return;
      }

      int count = entity.getEntityCount();
      // Slots are numbered from 1, so getPiglinRenderer is asked for 1 through count. Any count
      // other than 1 to 4 matches no case and draws nothing.
      switch (count) {
         case 1 -> this.renderSingle(entity.getPiglinRenderer(1), poseStack, multiBufferSource, light, entity);
         case 2 -> this.renderDouble(entity.getPiglinRenderer(1), entity.getPiglinRenderer(2), poseStack, multiBufferSource, light, entity);
         case 3 -> this.renderTriple(entity.getPiglinRenderer(1), entity.getPiglinRenderer(2), entity.getPiglinRenderer(3), poseStack, multiBufferSource, light, entity);
         case 4 -> this.renderQuad(entity.getPiglinRenderer(1), entity.getPiglinRenderer(2), entity.getPiglinRenderer(3), entity.getPiglinRenderer(4), poseStack, multiBufferSource, light, entity);
      }

   }

   /**
    * Draws the sole slot as index 1 of max 1, which translate places at (0.5, 0.25, 0.5) whatever
    * the facing. A null piglin gets the placeholder at a fixed 0.2 scale instead of a height-based
    * one.
    */
   private void renderSingle(class_4836 entity1, class_4587 poseStack, class_4597 multiBufferSource, int light, BarterBlockEntity entity) {
      if (entity1 == null) {
         // The outer pair holds the slot's offset and turn, and the inner pair holds only the
         // scale. Both close in reverse order, so the caller's poseStack ends as it began, and the
         // next slot or block starts from the same state.
         poseStack.method_22903();
         this.translate(poseStack, entity, 1, 1);
         // getRotation gets the same index and max as translate, so the turn always matches the
         // position chosen for that slot.
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 1)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         // Worked scale: if method_17682 returns 2.0, f is 0.5 / 2.0 = 0.25; if it returns 1.0, f
         // is 0.5. Figures of different heights therefore end up drawn at the same height.
         poseStack.method_22903();
         // scale the piglin down to half a block tall
         float f = 0.5F / entity1.method_17682();
         this.translate(poseStack, entity, 1, 1);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 1)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         // The flag is set false only around this one method_3954 call and set back to true right
         // after, because entityRenderer is the shared instance from class_310.
         this.entityRenderer.method_3948(false);
         // The numeric position and angle arguments are all zero, so the figure's placement, turn
         // and size come only from the translate, rotation and scale already applied to poseStack.
         this.entityRenderer.method_3954(entity1, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }
   }

   /**
    * Two slots, index 1 and 2 of max 2, each checked for null on its own, so a missing piglin in
    * one slot does not stop the other from drawing.
    */
   private void renderDouble(class_4836 entity1, class_4836 entity2, class_4587 poseStack, class_4597 multiBufferSource, int light, BarterBlockEntity entity) {
      float f;
      if (entity1 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 1, 2);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 2)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
         f = 0.0F;
      } else {
         poseStack.method_22903();
         // Same height-based scale as in renderSingle, computed per slot because each piglin can
         // have a different method_17682.
         f = 0.5F / entity1.method_17682();
         this.translate(poseStack, entity, 1, 2);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 2)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity1, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

      // The second slot repeats the first slot's steps with index 2, so any layout change for max
      // 2 in translate or getRotation must cover both indices.
      if (entity2 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 2, 2);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 2, 2)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity2.method_17682();
         this.translate(poseStack, entity, 2, 2);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 2, 2)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity2, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

   }

   /**
    * Three slots, indices 1 to 3 of max 3. For field_11043, translate puts them at (0.25, 0.75),
    * (0.75, 0.75) and (0.5, 0.25) in x and z: two side by side and the third centred on the other
    * half.
    */
   private void renderTriple(class_4836 entity1, class_4836 entity2, class_4836 entity3, class_4587 poseStack, class_4597 multiBufferSource, int light, BarterBlockEntity entity) {
      float f;
      if (entity1 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 1, 3);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 3)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity1.method_17682();
         this.translate(poseStack, entity, 1, 3);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 3)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity1, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

      if (entity2 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 2, 3);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 2, 3)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity2.method_17682();
         this.translate(poseStack, entity, 2, 3);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 2, 3)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity2, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

      // The third slot gets its own angle from getRotation, for example 0 degrees for field_11043
      // against -135 and 135 for slots 1 and 2.
      if (entity3 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 3, 3);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 3, 3)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity3.method_17682();
         this.translate(poseStack, entity, 3, 3);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 3, 3)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity3, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

   }

   /**
    * Four slots, one per quarter of the block. For field_11043, translate visits (0.25, 0.75),
    * (0.75, 0.75), (0.75, 0.25) and (0.25, 0.25) in x and z, going round the square, and
    * getRotation turns them -135, 135, 45 and -45 degrees.
    */
   private void renderQuad(class_4836 entity1, class_4836 entity2, class_4836 entity3, class_4836 entity4, class_4587 poseStack, class_4597 multiBufferSource, int light, BarterBlockEntity entity) {
      float f;
      if (entity1 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 1, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 4)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity1.method_17682();
         this.translate(poseStack, entity, 1, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 1, 4)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity1, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

      if (entity2 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 2, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 2, 4)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity2.method_17682();
         this.translate(poseStack, entity, 2, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 2, 4)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity2, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

      if (entity3 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 3, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 3, 4)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity3.method_17682();
         this.translate(poseStack, entity, 3, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 3, 4)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity3, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

      // Index 4 is the only index that reaches the fourth entries of the translate and getRotation
      // tables.
      if (entity4 == null) {
         poseStack.method_22903();
         this.translate(poseStack, entity, 4, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 4, 4)));
         poseStack.method_22903();
         poseStack.method_22905(0.2F, 0.2F, 0.2F);
         this.renderBorked(poseStack, light, multiBufferSource);
         poseStack.method_22909();
         poseStack.method_22909();
      } else {
         poseStack.method_22903();
         f = 0.5F / entity4.method_17682();
         this.translate(poseStack, entity, 4, 4);
         poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getRotation(entity, 4, 4)));
         poseStack.method_22903();
         poseStack.method_22905(f, f, f);
         this.entityRenderer.method_3948(false);
         this.entityRenderer.method_3954(entity4, 0.0, 0.0, 0.0, 0.0F, 0.0F, poseStack, multiBufferSource, light);
         this.entityRenderer.method_3948(true);
         poseStack.method_22909();
         poseStack.method_22909();
      }

   }

   // Draws a placeholder item where a piglin could not be resolved
   private void renderBorked(class_4587 poseStack, int light, class_4597 multiBufferSource) {
      // Its own pair around the 0.5 offset keeps the shift out of the caller's state. The caller
      // has already applied 0.2 scale, so the shift comes to 0.5 × 0.2 = 0.1 of a block along the
      // second coordinate.
      poseStack.method_22903();
      poseStack.method_22904(0.0, 0.5, 0.0);
      // The same light value goes in as both the third and the last argument. itemRenderer must
      // already have been set by method_3569.
      this.itemRenderer.method_23178(INVALID_STACK, class_811.field_4317, light, class_4608.field_21444, poseStack, multiBufferSource, null, light);
      poseStack.method_22909();
   }

   /**
    * Returns the turn in degrees for slot index out of max, chosen first by the block state's
    * FACING and then by max and index. Example: field_11039 with max 3 and index 3 returns -90.
    * With max 1 the index is ignored. For a larger max, an index outside 1..max, any max above 4,
    * and any facing outside the four cases all give 0.
    */
   public float getRotation(BarterBlockEntity entity, int index, int max) {
      switch(entity.method_11010().method_11654(BarterBlock.FACING)) {
      // The other three tables are this one shifted, taken modulo 360: field_11039 is these angles
      // minus 90, field_11034 plus 90, and field_11035 plus 180. For example, -135 becomes 135,
      // -45 and 45 respectively. A layout change here should be carried into all four cases by the
      // same shift.
      case field_11043:
         if (max == 1) {
            return 180.0F;
         } else if (max == 2) {
            return index == 1 ? -90.0F : (index == 2 ? 90.0F : 0.0F);
         } else if (max == 3) {
            return index == 1 ? -135.0F : (index == 2 ? 135.0F : (index == 3 ? 0.0F : 0.0F));
         } else {
            return max == 4 ? (index == 1 ? -135.0F : (index == 2 ? 135.0F : (index == 3 ? 45.0F : (index == 4 ? -45.0F : 0.0F)))) : 0.0F;
         }
      case field_11039:
         if (max == 1) {
            return 90.0F;
         } else if (max == 2) {
            return index == 1 ? 180.0F : (index == 2 ? 0.0F : 0.0F);
         } else if (max == 3) {
            return index == 1 ? 135.0F : (index == 2 ? 45.0F : (index == 3 ? -90.0F : 0.0F));
         } else {
            return max == 4 ? (index == 1 ? 135.0F : (index == 2 ? 45.0F : (index == 3 ? -45.0F : (index == 4 ? -135.0F : 0.0F)))) : 0.0F;
         }
      case field_11034:
         if (max == 1) {
            return -90.0F;
         } else if (max == 2) {
            return index == 1 ? 0.0F : (index == 2 ? 180.0F : 0.0F);
         } else if (max == 3) {
            return index == 1 ? -45.0F : (index == 2 ? -135.0F : (index == 3 ? 90.0F : 0.0F));
         } else {
            return max == 4 ? (index == 1 ? -45.0F : (index == 2 ? -135.0F : (index == 3 ? 135.0F : (index == 4 ? 45.0F : 0.0F)))) : 0.0F;
         }
      case field_11035:
         if (max == 1) {
            return 0.0F;
         } else if (max == 2) {
            return index == 1 ? 90.0F : (index == 2 ? -90.0F : 0.0F);
         } else if (max == 3) {
            return index == 1 ? 45.0F : (index == 2 ? -45.0F : (index == 3 ? 180.0F : 0.0F));
         } else {
            return max == 4 ? (index == 1 ? 45.0F : (index == 2 ? -45.0F : (index == 3 ? -135.0F : (index == 4 ? 135.0F : 0.0F)))) : 0.0F;
         }
      default:
         return 0.0F;
      }
   }

   /**
    * Applies the slot's offset within the block in block units, with the middle value always 0.25.
    * With max 1 the offset is (0.5, 0.25, 0.5) for every facing. Otherwise the first and third
    * values are quarter positions picked by FACING, max and index. A facing outside the four
    * cases, a max above 4, or an index with no entry applies no offset.
    */
   private void translate(class_4587 poseStack, BarterBlockEntity entity, int index, int max) {
      if (max == 1) {
         poseStack.method_22904(0.5, 0.25, 0.5);
      } else {
         switch(entity.method_11010().method_11654(BarterBlock.FACING)) {
         case field_11043:
            // The positions for the other facings are these same positions turned about (0.5,
            // 0.5), so slots keep the same order around the square whatever the facing. For
            // example, field_11043's (0.25, 0.75) for index 1 of 4 becomes (0.75, 0.75) under
            // field_11039.
            if (max == 2) {
               if (index == 1) {
                  poseStack.method_22904(0.25, 0.25, 0.5);
               } else if (index == 2) {
                  poseStack.method_22904(0.75, 0.25, 0.5);
               }
            } else if (max == 3) {
               if (index == 1) {
                  poseStack.method_22904(0.25, 0.25, 0.75);
               } else if (index == 2) {
                  poseStack.method_22904(0.75, 0.25, 0.75);
               } else if (index == 3) {
                  poseStack.method_22904(0.5, 0.25, 0.25);
               }
            } else if (max == 4) {
               if (index == 1) {
                  poseStack.method_22904(0.25, 0.25, 0.75);
               } else if (index == 2) {
                  poseStack.method_22904(0.75, 0.25, 0.75);
               } else if (index == 3) {
                  poseStack.method_22904(0.75, 0.25, 0.25);
               } else if (index == 4) {
                  poseStack.method_22904(0.25, 0.25, 0.25);
               }
            }
            // Without this break, field_11043 would fall through into the field_11039 offsets and
            // translate a second time.
            break;
         case field_11039:
            if (max == 2) {
               if (index == 1) {
                  poseStack.method_22904(0.5, 0.25, 0.75);
               } else if (index == 2) {
                  poseStack.method_22904(0.5, 0.25, 0.25);
               }
            } else if (max == 3) {
               if (index == 1) {
                  poseStack.method_22904(0.75, 0.25, 0.75);
               } else if (index == 2) {
                  poseStack.method_22904(0.75, 0.25, 0.25);
               } else if (index == 3) {
                  poseStack.method_22904(0.25, 0.25, 0.5);
               }
            } else if (max == 4) {
               if (index == 1) {
                  poseStack.method_22904(0.75, 0.25, 0.75);
               } else if (index == 2) {
                  poseStack.method_22904(0.75, 0.25, 0.25);
               } else if (index == 3) {
                  poseStack.method_22904(0.25, 0.25, 0.25);
               } else if (index == 4) {
                  poseStack.method_22904(0.25, 0.25, 0.75);
               }
            }
            break;
         case field_11034:
            if (max == 2) {
               if (index == 1) {
                  poseStack.method_22904(0.5, 0.25, 0.25);
               } else if (index == 2) {
                  poseStack.method_22904(0.5, 0.25, 0.75);
               }
            } else if (max == 3) {
               if (index == 1) {
                  poseStack.method_22904(0.25, 0.25, 0.25);
               } else if (index == 2) {
                  poseStack.method_22904(0.25, 0.25, 0.75);
               } else if (index == 3) {
                  poseStack.method_22904(0.75, 0.25, 0.5);
               }
            } else if (max == 4) {
               if (index == 1) {
                  poseStack.method_22904(0.25, 0.25, 0.25);
               } else if (index == 2) {
                  poseStack.method_22904(0.25, 0.25, 0.75);
               } else if (index == 3) {
                  poseStack.method_22904(0.75, 0.25, 0.75);
               } else if (index == 4) {
                  poseStack.method_22904(0.75, 0.25, 0.25);
               }
            }
            break;
         // As the last case it needs no break, and with no default, any other facing skips every
         // offset when max is above 1.
         case field_11035:
            if (max == 2) {
               if (index == 1) {
                  poseStack.method_22904(0.75, 0.25, 0.5);
               } else if (index == 2) {
                  poseStack.method_22904(0.25, 0.25, 0.5);
               }
            } else if (max == 3) {
               if (index == 1) {
                  poseStack.method_22904(0.75, 0.25, 0.25);
               } else if (index == 2) {
                  poseStack.method_22904(0.25, 0.25, 0.25);
               } else if (index == 3) {
                  poseStack.method_22904(0.5, 0.25, 0.75);
               }
            } else if (max == 4) {
               if (index == 1) {
                  poseStack.method_22904(0.75, 0.25, 0.25);
               } else if (index == 2) {
                  poseStack.method_22904(0.25, 0.25, 0.25);
               } else if (index == 3) {
                  poseStack.method_22904(0.25, 0.25, 0.75);
               } else if (index == 4) {
                  poseStack.method_22904(0.75, 0.25, 0.75);
               }
            }
         }

      }
   }

   static {
      // Built once when the class loads, before any render call can run, so renderBorked never
      // finds INVALID_STACK unset.
      INVALID_STACK = new class_1799(class_1802.field_8077);
   }
}
