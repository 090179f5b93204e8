/*
 * Maps BetMode ordinal 0 to label 1 and ordinal 1 to label 2, leaving any other ordinal at 0; the
 * array is sized by BetMode.values().
 */
package app.lobby.events;

import app.util.BetMode;

public abstract class ModeSwitchMap {
   public static final int[] $SwitchMap$app$util$ViewMode;

   static {
      int[] map = new int[BetMode.values().length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$util$ViewMode = map;
   }
}
