/*
 * Binds a consumer's image or document message. restoreState has a DeliveryStatusView helper read
 * the file type and local and remote uris from a bundle. When the extension is a sharable type it
 * shows a thumbnail icon; otherwise it loads the file with Picasso, centre-cropped to the view.
 * bindContent builds the spoken descriptions and performAction resends through the app component
 * using the helper's file row id. onRecycle clears the drawable so a reused row does not flash the
 * previous image.
 */
package app.chat.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvenia.v9.R;

import java.io.File;

import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.messaging.events.AppContainer;
import controller.AppComponent;
import app.messaging.util.AppConfig;
import app.upload.FileType;
import app.upload.FileSharingTypes;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import logging.Logger;
import message.Message2;

public final class ImageConsumerViewHolder extends ConsumerBubbleViewHolder {
    /**
     * Holds the fileType, localUri, remoteUri and fileRowId that restoreState and performAction
     * read; it is filled by loadFromBundle.
     */
    public final DeliveryStatusView contentHelper;
    public final ImageView imageView;
    public final ImageView statusImageView;
    /**
     * Kept so bindContent can say "file" for CONSUMER_DOCUMENT and "photo" for every other type.
     */
    public final MessageType messageType;
    public final RelativeLayout containerLayout;

    /**
     * setFileTypeIcon writes these two fields. restoreState calls it when the bundle has a file
     * type and clears the flag otherwise. The icon is used only when
     * the flag is true and the id is non-zero.
     */
    public boolean hasKnownFileType;
    public int fileIconResId;

    public ImageConsumerViewHolder(View view, MessageType messageType) {
        super(view, messageType);
        imageView = (ImageView) view.findViewById(R.id.lpui_message_image);
        statusImageView = (ImageView) view.findViewById(R.id.lpui_message_status_image);
        containerLayout = (RelativeLayout) view.findViewById(R.id.lpui_consumer_view_holder);
        this.messageType = messageType;
        contentHelper = new DeliveryStatusView(this, view, messageType, 1);
    }

    /**
     * Loads the local image with a placeholder while Picasso works. A known file-type icon
     * short-circuits the load entirely.
     */
    public final void setMessageImageWithPlaceholder(Uri uri) {
        View statusView = this.statusImageView;
        try {
            Drawable placeholder = ResourcesCompat.getDrawable(statusView.getContext().getResources(), R.drawable.lpmessaging_ui_image_light_large, statusView.getContext().getTheme());
            ImageView imageView = this.imageView;
            if (this.hasKnownFileType) {
                int i = this.fileIconResId;
                if (i != 0) {
                    imageView.setImageResource(i);
                    return;
                }
            }
            itemView.getContext();
            RequestCreator request = Picasso.get().load(new File(uri.getPath()));
            request.error(R.drawable.lp_messaging_ui_icon_image_broken);
            // placeholder throws if one was already set; the catch turns that into a log entry.
            request.placeholder(placeholder);
            // centerCrop with fit scales the image to the view's measured bounds, cropping the
            // overflow instead of distorting it.
            request.centerCrop();
            request.fit();
            request.into(imageView, null);
        } catch (Exception e) {
            Logger logWriter = Logger.instance;
            Logger.logException(
                    "AmsConsumerFileViewHolder",
                    275,
                    "Failed to set message image: ",
                    e);
        }
    }

    @Override
    public final void restoreState(Bundle bundle, MessagingChatMessage messagingChatMessage) {
        // The base state is restored first, before this class reads its own file fields from the
        // same bundle.
        super.restoreState(bundle, messagingChatMessage);
        DeliveryStatusView fetchProductUrlContinuation = this.contentHelper;
        fetchProductUrlContinuation.loadFromBundle(bundle);
        Logger logWriter = Logger.instance;
        Logger.debug("AmsConsumerFileViewHolder", "File type: " + fetchProductUrlContinuation.fileType);
        // This must run before either image branch below, because both read hasKnownFileType and
        // fileIconResId.
        if (!TextUtils.isEmpty(fetchProductUrlContinuation.fileType)) {
            setFileTypeIcon(fetchProductUrlContinuation.fileType);
        } else {
            // The reset matters because holders are reused: a previous document's flag would
            // otherwise make a photo show a thumbnail. fileIconResId is left stale but is ignored
            // while the flag is false.
            this.hasKnownFileType = false;
        }

        // A local uri wins over a remote one. If both are empty, the image view keeps whatever
        // onRecycle left, which is no drawable.
        if (!TextUtils.isEmpty(fetchProductUrlContinuation.localUri)) {
            setMessageImageWithPlaceholder(Uri.parse(fetchProductUrlContinuation.localUri));
        } else if (!TextUtils.isEmpty(fetchProductUrlContinuation.remoteUri)) {
            // The remote branch makes the same thumbnail check as the local one but loads without
            // a placeholder.
            Uri parse2 = Uri.parse(fetchProductUrlContinuation.remoteUri);
            ImageView imageView4 = this.imageView;
            if (this.hasKnownFileType && this.fileIconResId != 0) {
                imageView4.setImageResource(this.fileIconResId);
                return;
            }
            StringBuilder sbP = new StringBuilder("At setMessageImageNoPlaceholder: ");
            sbP.append(this.hasKnownFileType);
            sbP.append(" ");
            Logger.debug("AmsConsumerFileViewHolder", sbP.append(this.fileIconResId).toString());
            itemView.getContext();
            RequestCreator request = Picasso.get().load(new File(parse2.getPath()));
            request.error(R.drawable.lp_messaging_ui_icon_image_broken);
            request.noPlaceholder();
            request.centerCrop();
            request.fit();
            request.into(imageView4, null);
        }
    }

    @Override
    public final void onRecycle() {
        // Clears the image before the holder is rebound; restoreState relies on this when neither
        // uri is set.
        this.imageView.setImageDrawable(null);
    }

    @Override
    public final void setMessageText(String str) {
        super.setMessageText(str);
        // The caption row is hidden for a null or empty
        // caption.
        this.messageText.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void bindContent() {
        // getContext can be null while the view is detached, and then no descriptions are set.
        Context contextD = getContext();
        if (contextD != null) {
            String string = contextD.getResources().getString(R.string.lp_accessibility_you);
            String string2;
            if (this.messageType == MessageType.CONSUMER_DOCUMENT) {
                Resources resources = contextD.getResources();
                string2 = resources.getString(R.string.lp_accessibility_file);
            } else {
                Resources resources2 = contextD.getResources();
                string2 = resources2.getString(R.string.lp_accessibility_photo);
            }
            Resources resources3 = contextD.getResources();
            String string3 = resources3.getString(R.string.lp_accessibility_resend) + " " + string2;
            String str = "";
            // The read status is added only when read receipts are enabled and a status exists;
            // otherwise the description ends in a trailing space.
            if (AppConfig.getBooleanConfig(R.bool.lp_enable_read_receipts) && this.readStatus != null) {
                str = this.readStatus;
            }
            // The spoken order is you-label, type label, caption, timestamp and then read status.
            String str2 = string + ", " + string2 + ": " + this.messageText.getText().toString() + ", " + this.timestamp + " " + str;
            setAccessibleDescription(str2);
            this.imageView.setContentDescription(string2);
            this.resendButton.setContentDescription(string3);
        }
    }

    @Override
    public final int performAction(Message2 message, MessageType messageType) {
        // Passing the helper's fileRowId lets the resend refer to the already stored file instead
        // of a new upload; the int result is whatever resendMessage returns.
        return ((AppComponent) AppContainer.getInstance().component).resendMessage(message.eventId, message.dialogId, this.contentHelper.fileRowId, messageType);
    }

    /**
     * Lowercases the extension first, so "PDF" and "pdf" map alike, and sets the flag only for
     * sharable types.
     */
    public final void setFileTypeIcon(String str) {
        FileType fileTypeFromExtension = FileType.fromExtension(str.toLowerCase());
        if (FileSharingTypes.isSharableType(fileTypeFromExtension)) {
            this.hasKnownFileType = true;
            int id;
            // The switch is on enum ordinals, so reordering FileType's constants changes which
            // thumbnail each type gets. A sharable type past the first four gets the broken-image
            // icon.
            switch (fileTypeFromExtension.ordinal()) {
                case 0:
                    id = R.drawable.lp_pdf_thumbnail;
                    break;
                case 1:
                    id = R.drawable.lp_docx_thumbnail;
                    break;
                case 2:
                    id = R.drawable.lp_pptx_thumbnail;
                    break;
                case 3:
                    id = R.drawable.lp_xlsx_thumbnail;
                    break;
                default:
                    id = R.drawable.lp_messaging_ui_icon_image_broken;
                    break;
            }
            this.fileIconResId = id;
            return;
        }
        // A non-sharable type clears the flag but keeps the old icon id, which the flag then
        // masks.
        this.hasKnownFileType = false;
    }
}
