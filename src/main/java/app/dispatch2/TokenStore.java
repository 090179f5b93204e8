/*
 * Keeps a token in an OperationQueue loaded from shared preferences. initStore must run before
 * readToken or writeToken, since both use the store field it sets, and all three are synchronized
 * on the instance.
 */
package app.dispatch2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.OperationQueue;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TokenStore {

    public final Executor executor;
    public final SharedPreferences prefs;
    public OperationQueue store;

    public TokenStore(SharedPreferences prefs,
        ScheduledExecutorService executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public final synchronized CompetitionSelection readToken() {
        String serialized = store.peekOperation();
        // stored as two parts separated by "!"
        if (!TextUtils.isEmpty(serialized)) {
            // Limit -1 keeps trailing empty parts, so "a!" splits into two parts and yields a
            // selection with an empty second part, while "a!b!c" gives three parts and returns
            // null.
            String[] parts = serialized.split("!", -1);
            if (parts.length == 2) {
                return new CompetitionSelection(parts[0], parts[1]);
            }
        }
        return null;
    }

    public final synchronized void initStore() {
        store = OperationQueue.load(prefs, executor);
    }

    public final synchronized void writeToken(CompetitionSelection token) {
        // Removes the queue entry under the token's queueKey; nothing is added to the queue here.
        store.removeOperation(token.queueKey);
    }

    /**
     * Held weakly, so the shared store can be collected once no caller keeps it; TokenStoreLoader
     * reads and sets it under the TokenStore class lock.
     */
    public static WeakReference instance;

}
