/*
 * Builds a switch lookup indexed by LeftPageActionType ordinal that gives 1 for Deposit and 0 for
 * every other constant. If Deposit is missing at run time, every entry stays 0.
 */
package app.banking;

import com.v9.app.domain.type.LeftPageActionType;

public abstract class LeftPageActionTypeMap {
  public static final int[] $SwitchMap$com$v9$app$domain$type$LeftPageActionType;

  static {
    int[] mapping = new int[LeftPageActionType.values().length];

    try {
      mapping[LeftPageActionType.Deposit.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    $SwitchMap$com$v9$app$domain$type$LeftPageActionType = mapping;
  }
}
