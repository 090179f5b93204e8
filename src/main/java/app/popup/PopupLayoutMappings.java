/*
 * Table indexed by PopupLayoutType ordinal: EVENT maps to 1, LOBBY_PIP to 2, CAMPAIGN to 3, and
 * any other constant stays 0.
 */
package app.popup;

import com.v9.app.domain.type.PopupLayoutType;

/**
 * Maps PopupLayoutType ordinals to switch indexes.
 */
public abstract class PopupLayoutMappings {
    public static final int[] $SwitchMap$com$v9$app$domain$type$PopupLayoutType;

    static {
        int[] mapping = new int[PopupLayoutType.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            mapping[PopupLayoutType.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PopupLayoutType.LOBBY_PIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PopupLayoutType.CAMPAIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$PopupLayoutType = mapping;
    }
}
