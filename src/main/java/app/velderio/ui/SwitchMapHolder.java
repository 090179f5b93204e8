/*
 * Lookup tables that turn enum ordinals into small case numbers, with 0 for any constant not
 * listed. The DisplayMode table is sized by BetMode and sets indices 0 and 1 to 1 and 2. The
 * SportType table maps SOCCER to 1 and E_SOCCER to 2. A NoSuchFieldError for a constant only
 * leaves its entry at 0.
 */
package app.velderio.ui;

import app.util.BetMode;
import app.util.SportType;

public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$app$util$DisplayMode;
   public static final int[] $SwitchMap$app$util$SportType;

   static {
      int[] displayModes = new int[BetMode.values().length];
      try {
         displayModes[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         displayModes[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$util$DisplayMode = displayModes;
      int[] sportTypes = new int[SportType.values().length];
      try {
         sportTypes[SportType.SOCCER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         sportTypes[SportType.E_SOCCER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$util$SportType = sportTypes;
   }
}
