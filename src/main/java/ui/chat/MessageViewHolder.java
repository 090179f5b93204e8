/*
 * Base chat-row holder that shows a message's text and a relative timestamp, and keeps that
 * timestamp fresh. The constructor finds the text and timestamp views and applies the timestamp
 * config once. setTimestamp stores the time and formats it. setMessageText renders HTML when a
 * known marker appears, and linkify adds tel, web and mailto spans to a TextView. The holder is
 * its own Runnable: scheduleRefresh, reached through run, asks the adapter held in message to
 * rebind the row. It then reposts itself on that adapter's mainHandler while shouldShowTimestamp
 * holds and the adapter's holderUpdatePending flag is set.
 */
package ui.chat;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.selvenia.v9.R;

import accessibility.AccessibilityActionDelegate;

import app.chat.bubble.ViewHolderListener;
import app.messages.list.MessagesAsListAdapter;

import app.messaging.util.AppConfig;

import app.chat.dialog.MessagingChatMessage;

import chat.linkify.LinkMatchFilter;
import chat.linkify.UrlTransformFilter;

import androidx.core.util.PatternsCompat;

import html.HtmlMarkers;


import androidx.core.text.util.LinkifyCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder implements Runnable {
    /**
     * An age limit of 21 minutes inside which shouldShowTimestamp keeps a row refreshing. It is
     * compared with the absolute difference from now, so future times within it count too.
     */
    public static final long updateWindowMs;
    /**
     * The delay between refresh passes, 15 seconds, returned by getRefreshDelay unless a subclass
     * overrides it.
     */
    public static final long refreshIntervalMs;
    /**
     * Filters shared by every holder. linkify passes defaultLinkFilter as the transform filter on
     * every custom or built-in pattern, urlLinkFilter with both web patterns, and phoneLinkFilter
     * only with the built-in phone pattern.
     */
    public static final UrlTransformFilter defaultLinkFilter = new UrlTransformFilter();
    public static final LinkMatchFilter urlLinkFilter = new LinkMatchFilter(1);
    public static final LinkMatchFilter phoneLinkFilter = new LinkMatchFilter(0);

    static {
        updateWindowMs = TimeUnit.MINUTES.toMillis(21L);
        refreshIntervalMs = TimeUnit.SECONDS.toMillis(15L);
    }

    public final TextView messageText;
    public final TextView timestampView;
    /** The list's selection listener, given to the row when it is bound. */
    public ViewHolderListener listener;
    public long timestamp;
    public MessagesAsListAdapter message;
    public String timestampText;
    public int linkType;

    public MessageViewHolder(View itemView) {
        super(itemView);
        messageText = (TextView) itemView.findViewById(R.id.lpui_message_text);
        timestampView = (TextView) itemView.findViewById(R.id.lpui_message_timestamp);
        // A layout without a timestamp view leaves this field null, which this check and the one
        // in refreshTimestamp guard against. Visibility and size are set only here, so a config
        // change reaches only holders created afterwards.
        if (timestampView != null) {
            if (AppConfig.getBooleanConfig(R.bool.lp_enable_timestamps)) {
                timestampView.setVisibility(View.VISIBLE);
                timestampView.setTextSize(AppConfig.getDimensionConfig(R.dimen.lp_timestamps_font_size, 2));
            } else {
                timestampView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * restoreState calls this after setting the text; each subclass fills its views from the
     * holder's current state.
     */
    public abstract void bindContent();

    public final Context getContext() {
        return itemView.getContext();
    }

    /**
     * Empty hooks that subclasses may override; the base holder does nothing on prepare or
     * recycle.
     */
    public void onPrepare() {
    }

    public void onRecycle() {
    }

    /**
     * Only a non-empty EXTRA_MESSAGE_TEXT is restored. A missing or empty value leaves the row
     * untouched and skips bindContent. The messagingChatMessage argument is not read here.
     */
    public void restoreState(Bundle state, MessagingChatMessage messagingChatMessage) {
        String messageText = state.getString("EXTRA_MESSAGE_TEXT", null);
        if (!TextUtils.isEmpty(messageText)) {
            setMessageText(messageText);
            bindContent();
        }
    }

    public String getMessageText() {
        return messageText.getText().toString();
    }

    /** The text a copy of this row takes: the shown text (rows that show more or less than they copy override it). */
    public String getTextToCopy() {
        return getMessageText();
    }

    /**
     * Gives a relative label for recent times unless the numeric-only flag is set. For example, a
     * timestamp 30 s old gives the now string, and one 5.5 minutes old gives the minutes-ago
     * format filled with 5, because the division truncates. Anything 20 minutes or older, or any
     * age when numeric-only is on, falls through to a clock time.
     */
    public final String formatTimestamp(long timestamp) {
        String timeFormat;
        if (!AppConfig.getBooleanConfig(R.bool.message_status_numeric_timestamp_only)) {
            long diff = System.currentTimeMillis() - timestamp;
            if (diff < DateUtils.MINUTE_IN_MILLIS) {
                return itemView.getContext().getString(R.string.lp_message_time_now);
            }
            // 1200000 ms is 20 minutes. A future timestamp makes diff negative, which is under one
            // minute, so it also reads as now when the flag is off.
            if (diff < 1200000) {
                return String.format(itemView.getContext().getString(R.string.lp_message_time_min_ago), diff / DateUtils.MINUTE_IN_MILLIS);
            }
        }
        timeFormat = itemView.getContext().getString(R.string.lp_time_format);
        // An empty configured pattern falls back to the locale's SHORT time style.
        DateFormat dateFormat = !TextUtils.isEmpty(timeFormat) ? new SimpleDateFormat(timeFormat, Locale.getDefault()) : DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * The view always gets the formatted label, while the timestampText copy becomes empty when
     * timestamps are disabled.
     */
    public void refreshTimestamp() {
        String timestamp = formatTimestamp(this.timestamp);
        if (timestampView != null) {
            timestampView.setText(timestamp);
        }
        timestamp = formatTimestamp(this.timestamp);
        if (!AppConfig.getBooleanConfig(R.bool.lp_enable_timestamps)) {
            timestamp = "";
        }
        timestampText = timestamp;
    }

    /**
     * Text is parsed as HTML only when it contains one of the HtmlMarkers entries. Plain text is
     * set unchanged, so characters such as < or & stay literal. A null text throws on contains.
     */
    public void setMessageText(String text) {
        CharSequence spanned;
        CharSequence messageText = text;
        boolean tagDetected = false;
        for (String t : HtmlMarkers.markers) {
            if (text.contains(t)) {
                tagDetected = true;
                break;
            }
        }

        if (tagDetected) {
            // API 24+ uses the two-argument Html.fromHtml (legacy mode); older devices use the single-argument
            // Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(text);
            }
            messageText = spanned;
        }

        this.messageText.setText(messageText);
    }

    /**
     * True only when timestamps are enabled, the numeric-only flag is off, and the row's time lies
     * within updateWindowMs of now in either direction. For example, 10 minutes old gives true,
     * while 25 minutes old gives false, so scheduleRefresh posts no further tick.
     */
    public boolean shouldShowTimestamp() {
        boolean show = false;

        boolean showEveryOtherTimestamp = AppConfig.getBooleanConfig(R.bool.message_status_numeric_timestamp_only);
        long nowTimestamp = System.currentTimeMillis();

        if (AppConfig.getBooleanConfig(R.bool.lp_enable_timestamps)) {
            if (!showEveryOtherTimestamp) {
                long elapsed = nowTimestamp - this.timestamp;

                long window = updateWindowMs;
                if (Math.abs(elapsed) < window) {
                    show = true;
                }
            }
        }
        return show;
    }

    /**
     * The delay is boxed so subclasses can override it. A zero or negative value makes
     * scheduleRefresh post at once instead of delaying.
     */
    public Long getRefreshDelay() {
        return Long.valueOf(refreshIntervalMs);
    }

    /**
     * With no adapter attached, nothing happens. Otherwise, while holderUpdatePending is set, the
     * row is rebound with the update_timestamp payload. Then, if the timestamp is still showable,
     * the holder either reposts itself or, once the flag is clear, removes its pending callbacks.
     */
    public final void scheduleRefresh() {
        if (message != null) {
            int position = getAdapterPosition();
            if (message.holderUpdatePending) {
                message.notifyItemChanged(position, "payload.update_timestamp");
            }
            if (shouldShowTimestamp()) {
                long delay = getRefreshDelay();
                MessagesAsListAdapter messagesAsListAdapter = message;
                if (messagesAsListAdapter != null) {
                    if (messagesAsListAdapter.holderUpdatePending) {
                        if (delay > 0) {
                            messagesAsListAdapter.mainHandler.postDelayed(this, delay);
                        } else {
                            messagesAsListAdapter.mainHandler.post(this);
                        }
                    } else {
                        messagesAsListAdapter.mainHandler.removeCallbacks(this);
                    }
                }
            }
        }
    }

    /**
     * Each call also installs a new AccessibilityActionDelegate built with 3 and this holder,
     * replacing any earlier delegate on the item view.
     */
    public void setAccessibleDescription(String description) {
        itemView.setContentDescription(description);
        itemView.setAccessibilityDelegate(new AccessibilityActionDelegate(3, this));
    }

    /**
     * Runs three passes in order: phone, web, then email. Each uses the configured regex string
     * when it is non-empty and a built-in pattern otherwise. Every pass runs, so linkType ends as
     * the code of the last pass that added a link: 2 for tel:, 1 for web, 3 for mailto:. For
     * example, text holding a phone number and an email address gives true with linkType 3. The
     * view's text must already be Spannable, or the casts throw.
     */
    public final boolean linkify(TextView textView) {
        Pattern pattern;
        String phoneRegex = textView.getContext().getString(R.string.lp_bubble_phone_links_regex);
        String urlRegex = textView.getContext().getString(R.string.lp_bubble_url_links_regex);
        String emailRegex = textView.getContext().getString(R.string.lp_bubble_email_links_regex);
        boolean result = false;

        if (!TextUtils.isEmpty(phoneRegex)) {
            pattern = Pattern.compile(phoneRegex);
            // A custom phone pattern gets the tel: prefix but no match filter; only the built-in
            // Patterns.PHONE branch uses phoneLinkFilter.
            if (LinkifyCompat.addLinks((Spannable) textView.getText(), pattern, "tel:", null, defaultLinkFilter)) {
                linkType = 2;
                result = true;
            }
        } else if (LinkifyCompat.addLinks((Spannable) textView.getText(), Patterns.PHONE, "tel:", phoneLinkFilter, defaultLinkFilter)) {
            linkType = 2;
            result = true;
        }

        if (!TextUtils.isEmpty(urlRegex)) {
            pattern = Pattern.compile(urlRegex);
            if (LinkifyCompat.addLinks((Spannable) textView.getText(), pattern, null, urlLinkFilter, defaultLinkFilter)) {
                linkType = 1;
                result = true;
            }
        } else if (LinkifyCompat.addLinks(
                (Spannable) textView.getText(), PatternsCompat.AUTOLINK_WEB_URL,
                "http://", new String[]{"https://"}, urlLinkFilter, defaultLinkFilter)
        ) {
            linkType = 1;
            result = true;
        }

        if (!TextUtils.isEmpty(emailRegex)) {
            pattern = Pattern.compile(emailRegex);
            if (LinkifyCompat.addLinks((Spannable) textView.getText(), pattern, "mailto:", null, defaultLinkFilter)) {
                linkType = 3;
                result = true;
            }
        } else if (LinkifyCompat.addLinks((Spannable) textView.getText(), Patterns.EMAIL_ADDRESS, "mailto:", null, defaultLinkFilter)) {
            linkType = 3;
            result = true;
        }

        // Nothing matched: fall back to the predefined web (1) and email (2) matchers.
        if (!result) {
            boolean matched;
            // This fallback is reached only when all three passes added nothing. Email is tried
            // only if the web matcher also fails, so at most one of the two applies.
            if (LinkifyCompat.addLinks((Spannable) textView.getText(), 1)) {
                matched = true;
                linkType = 1;
                result = matched;
            }
            if (!result) {
                if (LinkifyCompat.addLinks((Spannable) textView.getText(), 2)) {
                    matched = true;
                    linkType = 3;
                    result = matched;
                }
            }
        }

        return result;
    }

    /**
     * Removes every URLSpan from messageText's current text, whether linkify or HTML parsing added
     * it. Text that is not Spannable is left as it is.
     */
    public final void stripLinkSpans() {
        CharSequence text = messageText.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            int end = spannable.length();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            if (urlSpans != null) {
                for (URLSpan span : urlSpans) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    // Makes the item clickable and registers the listener for taps.
    public final void setClickListener(final View.OnClickListener onClickListener) {
        itemView.setClickable(true);
        itemView.setOnClickListener(onClickListener);
    }

    // Makes the item long-clickable and registers the listener for long presses.
    public final boolean setLongClickListener(View.OnLongClickListener onLongClickListener) {
        itemView.setLongClickable(true);
        itemView.setOnLongClickListener(onLongClickListener);
        return true;
    }

    // Shows the row as selected (or not) for the list's multi-selection.
    public final void setSelected(boolean selected) {
        itemView.setSelected(selected);
    }

    // A long click goes to the list's selection: the row takes the state the listener gives it,
    // and the click is consumed.
    public final boolean handleLongClick(boolean selected) {
        setSelected(selected);
        return true;
    }

    /**
     * scheduleRefresh posts this holder to the adapter's handler, so each tick schedules the next
     * one.
     */
    @Override
    public final void run() {
        scheduleRefresh();
    }

    /**
     * The field is stored before formatting because refreshTimestamp reads this.timestamp.
     */
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        refreshTimestamp();
    }
}
