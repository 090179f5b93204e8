package app.chat.bubble;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.selvenia.v9.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import app.chat.dialog.MessageType;
import logging.Logger;

/**
 * The agent's image or document bubble (view types 18 and 19, layout lpmessaging_ui_chat_image_bubble_agent): the
 * agent bubble with the file's picture, as the consumer file bubble (ImageConsumerViewHolder) shows it; a document
 * shows its type's thumbnail (placeholderRes) instead of the file.
 */
public final class GroupViewHolder extends AgentBubbleViewHolder {
    public final ImageView imageView;
    public final DeliveryStatusView contentHelper;
    public boolean isDocument;
    public int placeholderRes;

    public GroupViewHolder(View view, MessageType messageType) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.lpui_message_image);
        this.contentHelper = new DeliveryStatusView(this, view, messageType, 0);
    }

    /** The file's preview, with the light placeholder while it loads. */
    public final void setPreviewUri(Uri uri) {
        loadImage(uri, true);
    }

    /** The full file on the device. */
    public final void setImageUri(Uri uri) {
        loadImage(uri, false);
    }

    /** As the consumer file bubble: a document shows its thumbnail; a file is loaded from the uri's path, a bad uri is logged. */
    private void loadImage(Uri uri, boolean placeholder) {
        if (isDocument && placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        try {
            RequestCreator request = Picasso.get().load(new File(uri.getPath()));
            request.error(R.drawable.lp_messaging_ui_icon_image_broken);
            if (placeholder) {
                request.placeholder(R.drawable.lpmessaging_ui_image_light_large);
            } else {
                request.noPlaceholder();
            }
            request.centerCrop();
            request.fit();
            request.into(imageView, null);
        } catch (Exception e) {
            Logger.logException("AmsAgentFileViewHolder", 276, "Failed to set message image: ", e);
        }
    }

    @Override
    public final void onRecycle() {
        this.imageView.setImageDrawable(null);
    }
}
