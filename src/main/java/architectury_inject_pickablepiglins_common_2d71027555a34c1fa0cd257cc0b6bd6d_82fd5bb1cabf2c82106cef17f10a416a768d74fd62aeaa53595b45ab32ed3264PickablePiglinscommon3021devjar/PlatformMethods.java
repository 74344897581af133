/*
 * Always reports "fabric" as the current target platform name.
 */
package architectury_inject_pickablepiglins_common_2d71027555a34c1fa0cd257cc0b6bd6d_82fd5bb1cabf2c82106cef17f10a416a768d74fd62aeaa53595b45ab32ed3264PickablePiglinscommon3021devjar;

public final class PlatformMethods {
   public static String getCurrentTarget() {
      return "fabric";
   }
}
