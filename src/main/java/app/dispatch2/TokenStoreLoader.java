/*
 * Builds a DialogSaveTask when called, first taking the shared TokenStore from its weak reference,
 * or creating, loading and publishing a new one when none is reachable. Creation and initStore
 * happen inside the class lock, so concurrent calls get either the cached store or one that is
 * already initialized, never two competing stores.
 */
package app.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialog.DialogSaveTask;
import app.view.ViewProvider;

import com.google.firebase.messaging.FirebaseMessaging;

import request.AccdnRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenStoreLoader implements Callable {

    public final AccdnRequest cb;
    public final Context context;
    public final FirebaseMessaging messaging;
    public final ViewProvider provider;
    public final ScheduledExecutorService executor;

    public TokenStoreLoader(Context context, ViewProvider provider,
        AccdnRequest listener, FirebaseMessaging messaging,
        ScheduledThreadPoolExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.provider = provider;
        this.cb = listener;
    }

    @Override
    public final Object call() {
        TokenStore tokenStore;
        // reuse the shared store while it is still referenced
        synchronized (TokenStore.class) {
            // The reference is null before any store exists, and get returns null once the store
            // was collected; both cases lead to building a new one below.
            Reference ref = TokenStore.instance;
            if (ref != null) {
                tokenStore = (TokenStore) ref.get();
            } else {
                tokenStore = null;
            }
            if (tokenStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                tokenStore = new TokenStore(sharedPreferences, executor);
                // initStore runs before the store is published, so no other caller can pick up a
                // store whose queue is still null.
                tokenStore.initStore();
                TokenStore.instance = new WeakReference<>(tokenStore);
            }
        }
        // A cached store keeps whatever executor it was built with, which need not be this
        // loader's executor passed to the task.
        return new DialogSaveTask(messaging, provider, tokenStore, cb, context, executor);
    }

}
