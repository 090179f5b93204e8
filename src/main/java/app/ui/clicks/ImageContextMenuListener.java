/*
 * Builds the long-press menu for the full-size image from a shared menu resource and wires its
 * items back to the fragment.
 */
package app.ui.clicks;

import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;

import com.selvenia.v9.R;

public final class ImageContextMenuListener implements View.OnCreateContextMenuListener {

    public final FullImageFragment host;

    public ImageContextMenuListener(FullImageFragment host) {
        this.host = host;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = this.host.getActivity().getMenuInflater();
        inflater.inflate(R.menu.lpmessaging_ui_item_copy_menu, menu);

        // With a path, share and save become visible and report to the fragment's onMenuItemClick,
        // while copy is hidden. With a null or empty path the menu keeps its resource defaults.
        if (!TextUtils.isEmpty(this.host.imageUri)) {
            menu.findItem(R.id.context_menu_share).setVisible(true);
            menu.findItem(R.id.context_menu_share).setOnMenuItemClickListener(host);
            menu.findItem(R.id.context_menu_save).setVisible(true);
            menu.findItem(R.id.context_menu_save).setOnMenuItemClickListener(host);
            menu.findItem(R.id.context_menu_copy).setVisible(false);
        }
    }
}
