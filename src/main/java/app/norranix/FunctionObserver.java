/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so that each observed value is
 * handed unchanged to the stored callback. The index only selects a branch of the switch in
 * onChanged. Every branch, including the default for any index outside 0 to 28, ends in the same
 * single callback call, so what the observer does does not depend on the index. The callback's
 * return value is always discarded.
 */
package app.norranix;

import androidx.lifecycle.Observer;

import app.gamelist.GameListFragment2;
import app.lobby2.LobbyBaseFragment;
import app.lobby2.ProductListFragment;

import com.v9.app.ui.norranix.NorraNixFragment;
import com.v9.app.ui.product.favorite.FavoriteGameListFragment;
import com.v9.app.ui.product.gamelist.GameListFilterFragment;
import com.v9.app.ui.product.main.CasinoProductFragment;
import com.v9.app.ui.product.main.SportsProductFragment;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    /**
     * Any int is accepted: 0 to 28 match a numbered case, and every other value, negative ones
     * included, goes to the default branch, which behaves the same way.
     */
    public final int index;

    /**
     * Called once for every value delivered to onChanged. It must be non-null, or the first
     * delivery throws NullPointerException from the invoke call.
     */
    public final Function1 callback;

    public FunctionObserver(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Both fields are final, so copying them to locals gives the same result as reading the
        // fields inside each branch.
        int index = this.index;
        Function1 callback = this.callback;
        // Every case forwards the observed value to the callback; the static field reads are unused.
        switch (index) {
        case 0:
            int norraNixIndex = NorraNixFragment.DEFAULT_INDEX;
            // Example: with index 0 and an observed value of "abc", callback.invoke("abc") runs
            // exactly once and onChanged returns.
            callback.invoke(value);
            return;
        case 1:
            int norraNixIndex2 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 2:
            int norraNixIndex3 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 3:
            int norraNixIndex4 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 4:
            int norraNixIndex5 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 5:
            int norraNixIndex6 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 6:
            int norraNixIndex7 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 7:
            int norraNixIndex8 = NorraNixFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 8:
            int favoriteIndex = FavoriteGameListFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 9:
            int gameListValue = GameListFragment2.DEFAULT_VALUE7;
            callback.invoke(value);
            return;
        case 10:
            int gameListValue2 = GameListFragment2.DEFAULT_VALUE7;
            callback.invoke(value);
            return;
        case 11:
            int gameListValue3 = GameListFragment2.DEFAULT_VALUE7;
            callback.invoke(value);
            return;
        case 12:
            int gameListValue4 = GameListFragment2.DEFAULT_VALUE7;
            callback.invoke(value);
            return;
        case 13:
            int gameListValue5 = GameListFragment2.DEFAULT_VALUE7;
            callback.invoke(value);
            return;
        case 14:
            int gameListValue6 = GameListFragment2.DEFAULT_VALUE7;
            callback.invoke(value);
            return;
        case 15:
            int filterValue = GameListFilterFragment.DEFAULT_ZERO;
            callback.invoke(value);
            return;
        case 16:
            int lobbyIndex = LobbyBaseFragment.INITIAL_INDEX;
            callback.invoke(value);
            return;
        case 17:
            int lobbyIndex2 = LobbyBaseFragment.INITIAL_INDEX;
            callback.invoke(value);
            return;
        case 18:
            int lobbyIndex3 = LobbyBaseFragment.INITIAL_INDEX;
            callback.invoke(value);
            return;
        // Cases 19 to 26 forward the value without reading any fragment class.
        case 19:
            callback.invoke(value);
            return;
        case 20:
            callback.invoke(value);
            return;
        case 21:
            callback.invoke(value);
            return;
        case 22:
            callback.invoke(value);
            return;
        case 23:
            callback.invoke(value);
            return;
        case 24:
            callback.invoke(value);
            return;
        case 25:
            callback.invoke(value);
            return;
        case 26:
            callback.invoke(value);
            return;
        case 27:
            int casinoIndex = CasinoProductFragment.DEFAULT_INDEX;
            callback.invoke(value);
            return;
        case 28:
            int sportsValue = SportsProductFragment.DEFAULT_ZERO;
            callback.invoke(value);
            return;
        // Reached for negative indexes and for any index above 28; the observed value still goes
        // to the callback exactly once.
        default:
            int sportsValue2 = SportsProductFragment.DEFAULT_ZERO;
            callback.invoke(value);
            return;
        }
    }
}
