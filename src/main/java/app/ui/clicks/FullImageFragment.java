/*
 * Shows one local image file full screen and offers share and save through a long-press context
 * menu. onCreateView reads the file path from the "imageUri" argument before onViewCreated loads
 * it with Picasso. Picasso reports to a ResponseHandler of kind 0, which swaps the progress bar
 * for the image once loading succeeds. When the parent fragment implements the right interfaces,
 * it receives the menu actions and is told through setActive whether this screen is resumed.
 */
package app.ui.clicks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.selvenia.v9.R;

import java.io.File;

import media.ImageActionListener;
import logging.Logger;

public class FullImageFragment extends Fragment implements MenuItem.OnMenuItemClickListener {

    public static final int DEFAULT_KIND = 0;

    public String imageUri;

    public ImageActionListener listener;

    public ViewCallbacks callbacks;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is taken only when the parent implements both interfaces, so otherwise it
        // stays null.
        if (this.getParentFragment() instanceof ImageActionListener
                && getParentFragment() instanceof ViewCallbacks) {
            this.listener = (ImageActionListener) this.getParentFragment();
        }
        if (getParentFragment() instanceof ViewCallbacks) {
            callbacks = (ViewCallbacks) getParentFragment();
        } else {
            // Falling back to a do-nothing implementation lets onResume and onDestroy call
            // setActive without null checks.
            callbacks = new NoOpCallbacks();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an attached activity there is no input service to query, so nothing is set up.
        if (getActivity() == null) {
            return;
        }

        Logger.debug("t", "onViewCreated: ImageUriString: " + imageUri);
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Hides any open soft keyboard so it does not cover the image.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        ImageView imageView = view.findViewById(R.id.lpui_full_image_view);
        imageView.setOnCreateContextMenuListener(new ImageContextMenuListener(this));
        // lost: not in the tree: the first commit attached `new handlers.ViewThumbnailClickListener(5, this)` to the
        // image through ViewCompat (spelled LinkifyHelper.attach); which ViewCompat hook and what kind 5 does are not shown.

        requireContext();
        Picasso.get().load(new File(this.imageUri)).into(imageView, new ResponseHandler(this, 0, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            imageUri = getArguments().getString("imageUri");
        }
        View view = inflater.inflate(R.layout.lpmessaging_ui_fragment_full_image, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callbacks.setActive(false);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Share passes the path to openFile with 1 and save passes it to saveFile. Returning false
        // for any other item leaves that item unhandled here.
        if (item.getItemId() == R.id.context_menu_share) {
            ((ConversationFragment) listener).openFile(imageUri, 1);
            return true;
        } else if (item.getItemId() == R.id.context_menu_save) {
            ((ConversationFragment) listener).saveFile(imageUri);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        callbacks.setActive(true);
    }
}
