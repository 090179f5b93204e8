package infra;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;


import com.evdedex.messaging.background.BackgroundActionsService;
import com.selvenia.v9.R;


import com.evdedex.messaging.controller.AccountsController;

import java.util.ArrayList;
import java.util.List;

import app.util2.LinkPreviewLoader;
import app.util2.LinkPreviewResult;
import app.util2.ResponseListener;

import app.chat.dialog.BrandConnection;
import app.ui.clicks.ConversationFragment;
import chat.filesharing.FileSharingManager;
import logging.Logger;
import preview.LinkPreviewView;

/**
 * One class for several roles. Each method casts data to the type its role expects, so calling a
 * method meant for another role throws ClassCastException.
 */
public final class SessionContext implements ResponseListener {

    // Wrapped object; its type depends on the role this instance plays.
    public final Object data;

    // Constructor that initializes the data object with an empty list of actions.
    public SessionContext() {
        // The default constructor builds the action list that addAction fills and
        // ReceiverRegistration reads.
        data = new ArrayList<String>();  // Initializes the list for storing actions.
    }

    // Constructor that allows passing an existing object to be wrapped or processed.
    public SessionContext(Object data) {
        this.data = data;  // Assigns the passed object to the internal 'data' variable.
    }

    @Override
    public final void onResult(LinkPreviewResult linkPreviewResult, boolean shouldHidePreview) {
        // Hides and resets the preview when hiding is requested, the result is null, or its url is
        // empty.
        if (!shouldHidePreview && linkPreviewResult != null && !TextUtils.isEmpty(linkPreviewResult.url)) {
            // Get the LinkPreview view.
            LinkPreviewView linkPreview = (LinkPreviewView) data;
            // Make sure that the URL in text box didn't change, thus make sure the result of fetching the link
            // preview indeed corresponds to the current URL in text box. If not, ignore the result.
            if (!linkPreview.inputField.getText().toString().trim().isEmpty()
                    && linkPreview.currentUrl.equals(linkPreview.inputField.getText().toString().trim())
                    && linkPreviewResult.url.equalsIgnoreCase(LinkPreviewLoader.normalizeUrl(linkPreview.currentUrl))) {
                // Each of the four fields adds +1 if non-empty and -1 if empty, so a sum of at
                // least 0 means two or more are filled. Title and image only: -1 -1 +1 +1 = 0,
                // which counts as content.
                linkPreview.hasContent = ((linkPreviewResult.siteName.isEmpty() ? -1 : 1) + (linkPreviewResult.description.isEmpty() ? -1 : 1)
                    + (linkPreviewResult.title.isEmpty() ? -1 : 1) + (linkPreviewResult.imageUrl.isEmpty() ? -1 : 1))
                    >= 0;

                // Show the link preview if at least half of its fields are nonempty.
                if (linkPreview.hasContent && linkPreview.previewEnabled) {
                    ImageView postImageView = linkPreview.previewContainer.findViewById(R.id.image_post_set);
                    TextView titleView = linkPreview.previewContainer.findViewById(R.id.title);
                    TextView descriptionView = linkPreview.previewContainer.findViewById(R.id.description);
                    ImageButton closeButton = linkPreview.previewContainer.findViewById(R.id.close_btn);
                    // Clears the previous image before the new one loads in the background.
                    postImageView.setImageDrawable(null);
                    linkPreview.previewContainer.setVisibility(View.VISIBLE);

                    // The close button (was the merged ClickAction kind 12, which has no body): hideImagePreview, the
                    // preview role's one member no file calls (chosen: the tree does not show the kind's body).
                    closeButton.setOnClickListener(v -> hideImagePreview());

                    // Resolved against the page URL before the background loader uses it.
                    linkPreviewResult.imageUrl = LinkPreviewLoader.resolveUrl(linkPreviewResult.url, linkPreviewResult.imageUrl);

                    // Load From url image in background
                    AsyncTask.execute(new preview.PreviewImageLoadTask(linkPreviewResult, postImageView));

                    Spanned titleSpanned;
                    Spanned descriptionSpanned;
                    // API 24 (N) and later go through HtmlParser, while older versions use the
                    // single-argument Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        titleSpanned = Html.fromHtml(linkPreviewResult.title, Html.FROM_HTML_MODE_LEGACY);
                        titleView.setText(titleSpanned);
                        descriptionSpanned = Html.fromHtml(linkPreviewResult.description, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        titleSpanned = Html.fromHtml(linkPreviewResult.title);
                        titleView.setText(titleSpanned);
                        descriptionSpanned = Html.fromHtml(linkPreviewResult.description);
                    }
                    descriptionView.setText(descriptionSpanned);
                }

                // Update the underline (intermediate) link preview fields.
                linkPreview.title = linkPreviewResult.title;
                // These fields update whenever the URL checks pass, even if the preview itself was
                // not shown.
                linkPreview.description = linkPreviewResult.description;
                linkPreview.previewUrl = linkPreviewResult.originalUrl;
                linkPreview.imageUrl = linkPreviewResult.imageUrl;
                linkPreview.siteName = linkPreviewResult.siteName;
            }
        } else {
            LinkPreviewView linkPreview = (LinkPreviewView) data;
            // Hide the view (if not hidden).
            linkPreview.previewContainer.setVisibility(View.GONE);

            // Reset underline (cached) fields.
            linkPreview.resetFields();

            // Reset "result" (intermediate) fields.
            linkPreview.previewUrl = "";
        }
    }


    // Returns the accounts controller reachable from the wrapped dialog controller.
    public final AccountsController getDataSource() {

        return ((BrandConnection) data).context.accounts;
    }

    /**
     * Returns brandId, the same value getPreviewText returns.
     */
    public final String getDisplayName() {
        return ((ConversationFragment) data).brandId;
    }

    public final String getPreviewText() {
        return ((ConversationFragment) data).brandId;
    }


    // Adds a new action (string) to the internal list.
    public final void addAction(String str) {
        ((List<String>) data).add(str);  // Adds the action to the ArrayList.
    }

    @Override
    public final void onCancel() {
    }

    public final void hideImagePreview() {
        LinkPreviewView linkPreview = (LinkPreviewView) data;
        ImageView postImageView = linkPreview.previewContainer.findViewById(R.id.image_post_set);
        postImageView.setImageDrawable(null);
        linkPreview.previewContainer.setVisibility(View.GONE);
    }

    /**
     * Called when a service action succeeded.
     * Stops the service once no actions are pending anymore.
     */
    public final void finishOnSuccess(String accountNameSpace) {
        BackgroundActionsService backgroundActionsService = ((BackgroundActionsService) data);
        FileSharingManager uploader = backgroundActionsService.uploadManager;
        if (uploader != null) {
            // The service stops only when both the upload and the download lists are empty. A null
            // uploader leaves it running.
            boolean thereAreActionsInProgress = uploader.uploads.size() > 0 || uploader.pendingDownloads.size() > 0;
            if (!thereAreActionsInProgress) {
                Logger.info("BackgroundActionsService", "onSuccess: all service actions are done. Stop service");
                backgroundActionsService.stopSelf();
                BackgroundActionsService.onStoppedForBrand(backgroundActionsService, accountNameSpace);
            } else {
                Logger.info("BackgroundActionsService", "onSuccess: there are still pending service actions. Service still running...");
            }
        }
    }

    /**
     * Called when a service action failed.
     * Like {@link #finishOnSuccess(String)}, stops the service once no actions are pending anymore.
     */
    public final void finishOnFailure(String accountNameSpace) {
        // Same stop rule as finishOnSuccess. Only the log text differs.
        BackgroundActionsService backgroundActionsService = ((BackgroundActionsService) data);
        FileSharingManager uploader = backgroundActionsService.uploadManager;
        if (uploader != null) {
            boolean thereAreActionsInProgress = uploader.uploads.size() > 0 || uploader.pendingDownloads.size() > 0;
            if (!thereAreActionsInProgress) {
                Logger.info("BackgroundActionsService", "onFail: all service actions are done. Stop service");
                backgroundActionsService.stopSelf();
                BackgroundActionsService.onStoppedForBrand(backgroundActionsService, accountNameSpace);
            } else {
                Logger.info("BackgroundActionsService", "onFail: there are still pending service actions. Service still running...");
            }
        }
    }
}
