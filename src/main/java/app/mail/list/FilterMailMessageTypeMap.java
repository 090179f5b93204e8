/*
 * Builds a switch lookup indexed by FilterMailMessageType ordinal: Inbox gives 1, Sent 2, Draft 3,
 * and any other constant 0. A constant missing at run time stays 0.
 */
package app.mail.list;

import com.v9.app.domain.type.FilterMailMessageType;

public abstract class FilterMailMessageTypeMap {
  public static final int[] $SwitchMap$com$v9$app$domain$type$FilterMailMessageType;

  static {
    int[] mapping = new int[FilterMailMessageType.values().length];

    try {
      mapping[FilterMailMessageType.Inbox.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[FilterMailMessageType.Sent.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[FilterMailMessageType.Draft.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }

    $SwitchMap$com$v9$app$domain$type$FilterMailMessageType = mapping;
  }
}
