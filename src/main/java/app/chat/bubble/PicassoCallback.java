package app.chat.bubble;

import android.view.View;

import com.squareup.picasso.Callback;

import ui.chat.MessageViewHolder;

public final class PicassoCallback implements Callback {
	/**
	 * Kind 0 expects a UrlAgentViewHolder, and any other value a UrlConsumerViewHolder. A
	 * holder that does not match its kind throws ClassCastException.
	 */
	public final int kind;
	public final MessageViewHolder callback;

	/**
	 * Изображение загружено
	 */
	@Override
	public void onSuccess() {
		final MessageViewHolder holder = this.callback;
		switch (this.kind) {
			case 0:
				((UrlAgentViewHolder) holder).imageView.setVisibility(View.VISIBLE);
				break;
			default:
				((UrlConsumerViewHolder) holder).previewImage.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Ошибка загрузки изображения
	 *
	 * @param e причина ошибки
	 */
	@Override
	public void onError(final Exception e) {
		final MessageViewHolder holder = this.callback;
		switch (this.kind) {
			case 0:
				((UrlAgentViewHolder) holder).imageView.setVisibility(View.GONE);
				break;
			default:
				((UrlConsumerViewHolder) holder).previewImage.setVisibility(View.GONE);
				break;
		}
	}
	
	public PicassoCallback(final MessageViewHolder a, final int kind) {
		this.kind = kind;
		this.callback = a;
	}
}
