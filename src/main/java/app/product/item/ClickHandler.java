/*
 * Adapts GameItem's click callbacks to the single-click listeners that GameItem.bind installs,
 * with arg choosing the action. 0 opens the game normally, 1 opens it with a true flag from the
 * play-for-fun button, and any other value handles the favourite tap. invoke forwards the View to
 * onClick and returns Unit, as Function1 requires.
 */
package app.product.item;

import android.view.View;

import app.popup.ObjectCache;

import java.util.HashMap;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class ClickHandler extends Lambda implements Function1 {
    public final GameItem item2;
    /**
     * Fixed per instance; GameItem.bind creates three handlers, with 0, 1 and 2.
     */
    public final int arg;

    public ClickHandler(GameItem gameItem, int i) {
        super(1);
        this.arg = i;
        this.item2 = gameItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.arg) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }

    public final void onClick(View view) {
        switch (this.arg) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                GameItem gameItem = this.item2;
                // A tap on a game under maintenance is swallowed, and onGameClick is not called.
                if (!gameItem.product.isMaintenance()) {
                    gameItem.onGameClick.invoke(gameItem.product, Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                GameItem gameItem2 = this.item2;
                if (!gameItem2.product.isMaintenance()) {
                    gameItem2.onGameClick.invoke(gameItem2.product, Boolean.TRUE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                GameItem gameItem3 = this.item2;
                // Flags the game in ObjectCache before the callback when it is not yet a
                // favourite. The next bind of the now-favourited item then plays the favourite
                // animation, and hasSameContentAs reports a change.
                if (!gameItem3.product.isFavourite()) {
                    HashMap hashMap = ObjectCache.cache;
                    Integer gameId = gameItem3.product.getGameId();
                    ObjectCache.cache.put(gameId, Boolean.TRUE);
                }
                gameItem3.onFavouriteClick.invoke(gameItem3.product);
                return;
        }
    }
}
