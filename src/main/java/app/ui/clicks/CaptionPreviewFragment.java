/*
 * Shows a preview of a picked file before upload and lets the user add a caption. The lifecycle
 * order matters: onAttach picks the host callback, onCreate reads the arguments, onViewCreated
 * derives the file type and send label and loads either a document icon or the image, and onResume
 * and onDestroy report the label to the host as shown or gone. Sending, by button or by the IME
 * send action routed through EditorActionListener, calls startUpload, which marks the file
 * uploaded so that onDestroy keeps a camera image instead of deleting it.
 */
package app.ui.clicks;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.upload.FileType;
import app.ui.click.ClickAction;
import androidx.core.content.ContextCompat;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.util.AppConfig;
import app.util2.DocumentUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.upload.FileSharingTypes;
import logging.Logger;

import com.selvenia.v9.R;

import java.io.File;

/**
 * Fragment to preview user's selected image. The user can add a caption before uploading the image.
 * The host is told about the send label through {@link CompetitionSelection}.
 */
public class CaptionPreviewFragment extends Fragment {

    /**
     * brandId, imageUri, imageOrientation and fromCamera are read from the arguments in onCreate;
     * with no arguments they stay null, 0 and false.
     */
    public String brandId;
    public String imageUri;
    public int imageOrientation;
    public boolean fromCamera;
    /**
     * Set only by startUpload; onDestroy reads it to decide whether a camera file is deleted.
     */
    public boolean uploaded;

    public ImageView previewImage;
    public TextView captionText;
    public EditText messageInput;
    public Button sendButton;
    public ImageButton sendImageButton;

    public TextView accessibilityLabel;
    /**
     * Set in onViewCreated and passed to the host in onViewCreated, onResume and onDestroy.
     */
    public String sendLabel;

    public FileType fileType;
    
    /**
     * Selects the CaptionPreviewFragment case in EditorActionListener, which runs startUpload on
     * the IME send action.
     */
    public static final int EDITOR_ID = 0;

    /**
     * After onAttach this holds either the parent fragment or a NoOpCallbacks.
     */
    public ViewCallbacks host;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tells the host the send label is no longer shown, matching the true calls in
        // onViewCreated and onResume.
        host.onFlagUpdated(sendLabel, false);

        // Only an unsent camera capture is deleted; files picked from elsewhere and images already
        // handed to startUpload are kept.
        if (fromCamera && !uploaded) {
            String filePath = ImageFiles.getImagePath(getActivity().getApplicationContext(), Uri.parse(imageUri));
            File file = new File(filePath);
            // A missing path or a directory is skipped, and a failed delete is only logged.
            if (file.isFile()) {
                boolean deleted = file.delete();
                if (deleted) {
                    Logger.logDebug("CaptionPreviewFragment", "deleteImageFile: File deleted successfully (" + filePath + ")");
                } else {
                    Logger.logWarning("CaptionPreviewFragment", "deleteImageFile: Error deleting file (" + filePath + ")");
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.lpmessaging_ui_fragment_caption_preview, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs imageUri from onCreate, which runs before onViewCreated.
        fileType = FileSharingTypes.getFileSharingType(getActivity(), imageUri);

        previewImage = view.findViewById(R.id.lpui_caption_preview_image);
        captionText = view.findViewById(R.id.lpui_caption_preview_text);
        messageInput = view.findViewById(R.id.lpui_enter_message_text);
        ImageSwitcher attachFile = view.findViewById(R.id.lpui_attach_file);
        attachFile.setVisibility(View.GONE);

        sendButton = view.findViewById(R.id.lpui_enter_message_send);
        sendImageButton = view.findViewById(R.id.lpui_enter_message_send_button);
        accessibilityLabel = view.findViewById(R.id.lpui_id_for_enter_text);

        // Both send controls start enabled with the enabled colour, so an image can be sent with
        // an empty caption.
        sendButton.setEnabled(true);
        sendImageButton.setEnabled(true);
        sendButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lp_send_button_text_enable));
        sendImageButton.getDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.lp_send_button_text_enable), PorterDuff.Mode.SRC_IN);

        View.OnClickListener sendActionListener = button -> startUpload();

        // Only one of the two send controls is visible, and only the visible one gets the
        // listener.
        if (AppConfig.getBooleanConfig(R.bool.use_send_image_button)) {
            sendImageButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            sendImageButton.setOnClickListener(sendActionListener);
        } else {
            sendImageButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);

            sendButton.setOnClickListener(sendActionListener);
        }

        messageInput.setHint(R.string.lp_add_a_caption);
        // With IME send enabled, the field uses the IME multi-line flag and the send action, which
        // EditorActionListener forwards to startUpload; otherwise it is a plain multi-line field
        // with no send action.
        if (AppConfig.getBooleanConfig(R.bool.enable_ime_options_action_send)) {
            messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
            messageInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
            messageInput.setOnEditorActionListener(new EditorActionListener(EDITOR_ID, this));
        } else {
            messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        messageInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.lp_enter_msg_text));
        messageInput.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.lp_enter_msg_hint));

        accessibilityLabel.setText(R.string.lp_accessibility_image_caption);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        // Caps the button at half the screen width, for example 540 pixels on a 1080-pixel-wide
        // display.
        sendButton.setMaxWidth(displaymetrics.widthPixels / 2);

        // Documents get the document label and everything else gets the photo label; the same
        // check picks the preview branch below.
        sendLabel = FileSharingTypes.isSharableType(fileType) ? getString(R.string.lp_send_document) : getString(R.string.lp_send_photo);

        host.onFlagUpdated(sendLabel, true);

        Logger.debug("CaptionPreviewFragment", "onCreate: Displaying preview image with URI: " + imageUri);


        // Check the file type to display proper icon and text
        if (FileSharingTypes.isSharableType(fileType)) {
            int imageId;
            // This depends on the declaration order of FileType: ordinals 0 to 3 map to the PDF,
            // DOCX, PPTX and XLSX icons, and any other sharable type shows the broken-image icon.
            switch (fileType.ordinal()) {
                case 2:
                    imageId = R.drawable.lp_pptx_thumbnail;
                    break;
                case 0:
                    imageId = R.drawable.lp_pdf_thumbnail;
                    break;
                case 1:
                    imageId = R.drawable.lp_docx_thumbnail;
                    break;
                case 3:
                    imageId = R.drawable.lp_xlsx_thumbnail;
                    break;
                default:
                    imageId = R.drawable.lp_messaging_ui_icon_image_broken;
            }

            previewImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            previewImage.setImageResource(imageId);
            previewImage.setContentDescription(getResources().getString(R.string.lp_accessibility_file_icon));

            // Get the file name and set the text for the caption text
            Uri fileUri = Uri.parse(imageUri);
            String fileName = DocumentUtils.getFileName(getActivity(), fileUri);
            // Without a name, captionText is left as it is.
            if (fileName != null) {
                captionText.setVisibility(View.VISIBLE);
                captionText.setText(fileName);
            }
        } else {
            // Throws IllegalStateException if the fragment is no longer attached, before the image
            // load starts.
            requireContext();
            Picasso picasso = Picasso.get();

            RequestCreator request = picasso.load(imageUri);
            request.error(R.drawable.lp_messaging_ui_icon_image_broken);

            // Rotates by imageOrientation degrees, 0 when the argument was absent, then scales to
            // fit inside the view without cropping.
            request.rotate((float) imageOrientation);
            request.fit();
            request.centerInside();
            // Skips reading and writing both the memory and disk caches, so each preview decodes
            // the file fresh.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
            
            request.into(previewImage, null);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // With no parent, or a parent that does not implement ViewCallbacks, the host is a no-op,
        // so later callbacks need no null checks.
        if (getParentFragment() instanceof ViewCallbacks) {
            host = (ViewCallbacks) getParentFragment();
        } else {
            host = new NoOpCallbacks();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments every field keeps its default, which leaves imageUri null for
        // onViewCreated.
        if (getArguments() != null) {
            brandId = arguments.getString("BRAND_ID");
            imageUri = arguments.getString("IMAGE_URI");
            imageOrientation = arguments.getInt("IMAGE_ORIENTATION", 0);
            fromCamera = arguments.getBoolean("IMAGE_FROM_CAMERA", false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the label again each time the fragment returns to the foreground.
        host.onFlagUpdated(sendLabel, true);
    }

    /**
     * Passes brandId in two argument positions, then the URI, the caption text (possibly empty)
     * and fromCamera.
     */
    public final void startUpload() {
        Logger.logDebug("CaptionPreviewFragment", "startFileUpload: uploading file...");
        ((AppComponent) AppContainer.getInstance().component).startUploadPhoto(fileType, brandId, brandId,
                imageUri, messageInput.getText().toString(), fromCamera);

        // Marked before leaving, so onDestroy keeps the file that is now handed to upload.
        uploaded = true;

        // Removing this fragment from the back stack leads on to onDestroy, which then sees
        // uploaded as true.
        getFragmentManager().popBackStack();
    }
}
