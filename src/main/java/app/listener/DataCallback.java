/*
 * Callback that receives a FavEventsRunnable together with two AlphabetIndexAdapter instances in
 * one call.
 */
package app.listener;

import app.adapter.AlphabetIndexAdapter;
import app.home.item.FavEventsRunnable;

public interface DataCallback {
    void onData(FavEventsRunnable runnable, AlphabetIndexAdapter indexAdapter, AlphabetIndexAdapter playerIndexAdapter);
}
