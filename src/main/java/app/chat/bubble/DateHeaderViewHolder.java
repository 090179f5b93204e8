/*
 * Date separator row. It shows the message timestamp as formatted by AppConfig and sets the same
 * string as the whole row's accessibility description. The timestamp is shown only while the
 * message time, or that time plus one day, passes DateUtils2.isSameDay. The refresh delay counts
 * down to one day after the message time.
 */
package app.chat.bubble;

import android.content.Context;
import android.view.View;

import com.selvenia.v9.R;

import java.util.concurrent.TimeUnit;

import app.messaging.util.AppConfig;
import app.util2.DateUtils2;
import ui.chat.BubbleViewHolder;

public final class DateHeaderViewHolder extends BubbleViewHolder {

	public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
	
	public DateHeaderViewHolder(final View view) {
		super(view);
	}

	/**
	 * @return время в миллисекундах до истечения суток с момента сообщения
	 */
	@Override
	public Long getRefreshDelay() {
        // This is the message time plus one day minus now. For a message at 10:00 yesterday
        // checked at 09:00 today, the delay is one hour. Once that moment has passed, the value is
        // negative.
        return ONE_DAY_MILLIS + timestamp - System.currentTimeMillis();
	}
	
	@Override
	public boolean shouldShowTimestamp() {
		final boolean hideTimestamp = AppConfig.getBooleanConfig(R.bool.message_status_numeric_timestamp_only);
		boolean shouldShow = DateUtils2.isSameDay(this.timestamp);
		if (!shouldShow) {
			shouldShow = DateUtils2.isSameDay(this.timestamp + ONE_DAY_MILLIS);
		}
		
        final boolean shouldShowTimestamp = AppConfig.getBooleanConfig(R.bool.lp_enable_timestamps);
		// All three must hold: timestamps are enabled, the numeric-only flag is off, and one of
		// the two day checks passed.
		return shouldShowTimestamp && !hideTimestamp && shouldShow;
	}
	
	
	@Override
	public void refreshTimestamp() {
		// Refreshing rebinds from the timestamp, so the shown text and the description change
		// together.
		bindContent();
	}
	
	/**
	 * Описание устанавливается на весь элемент
	 *
	 * @param description текст описания
	 */
	@Override
	public void setAccessibleDescription(final String description) {
		this.itemView.setContentDescription(description);
	}

	/**
	 * Вывод даты
	 */
	@Override
	public void bindContent() {
		final Context context = this.itemView.getContext();
		final String formatDate = AppConfig.formatTimestamp(context, this.timestamp);
		setMessageText(formatDate);
		setAccessibleDescription(formatDate);
	}
}
