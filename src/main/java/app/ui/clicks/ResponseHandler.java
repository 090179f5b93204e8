package app.ui.clicks;

import android.view.View;

import com.selvenia.v9.R;

import com.evdedex.messaging.controller.AccountsController;
import analytics.AnalyticsEvent;
import analytics.ConversationAction;
import analytics.DefaultAnalyticsHelper;
import analytics.EventProperty;
import app.chat.bubble.StructuredContentViewHolder;
import locale.LocaleManager;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import auth.AccountRecord;
import auth.AuthType;
import logging.Logger;
import app.chat.AnalyticsTracker;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One object serves both Picasso and OkHttp, and kind picks the role. For kind 0, Picasso is given
 * the root View in second, and OkHttp a CompletableFuture. For any other kind, Picasso gets a
 * StructuredContentViewHolder and an image URL (no OkHttp role).
 * The casts fail if first and second don't match kind.
 */
public final class ResponseHandler implements com.squareup.picasso.Callback, Callback {

    public final Object first;
    public final Object second;
    public final int kind;

    public ResponseHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 0:
                View view_ = (View) second;
                view_.findViewById(R.id.lpui_full_image_progress_bar)
                        .setVisibility(View.GONE);
                view_.findViewById(R.id.lpui_full_image_view)
                        .setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(Exception e) {
        switch (this.kind) {
            case 0:
                // For kind 0 a failed load leaves the progress bar showing.
                return;
            default:
                AccountsController accountsController = ((AppComponent) AppContainer.get().component).accounts;
                StructuredContentViewHolder holder = (StructuredContentViewHolder) this.first;
                AccountRecord accountRecord = accountsController.getLPAuthenticationParams(holder.contentKey);
                if (accountRecord != null) {
                    AnalyticsTracker tracker = DefaultAnalyticsHelper.instance;
                    AuthType authType = accountRecord.authType;
                    String language = LocaleManager.getInstance().getLanguage();
                    String imageUrl = (String) second;
                    // A null exception is reported with an empty error text.
                    String error = e != null ? e.getMessage() : "";
                    AnalyticsEvent event = new AnalyticsEvent(ConversationAction.LOAD_SC_IMAGE_FAILED,
                            new EventProperty("auth_type", authType), new EventProperty("language", language),
                            new EventProperty("url", imageUrl), new EventProperty("error", error));
                    tracker.reporter.logUserEvent(event);
                } else {
                    Logger.debug("AmsAgentStructuredContentViewHolder",
                            "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + holder.contentKey);
                }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (this.kind) {
            case 0:
                CompletableFuture<Object> pending = (CompletableFuture<Object>) this.second;
                // Only the first outcome is stored, because the state must still be null. If the
                // Pending was already completed, this failure is dropped.
                if (pending.completeExceptionally(Objects.requireNonNull(e))) {
                    return;
                }
                return;
            default:
                // The other kinds' OkHttp role was Retrofit's OkHttpCall callback (a library copy: Retrofit does it itself).
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            // Source order doesn't matter here: kind 0 still takes case 0.
            default:
                // The other kinds' OkHttp role was Retrofit's OkHttpCall callback (a library copy: Retrofit does it itself).
                return;
            case 0:
                CompletableFuture<Object> pending = (CompletableFuture<Object>) this.second;
                if (pending.complete(response)) {
                    return;
                }
        }
    }
}
