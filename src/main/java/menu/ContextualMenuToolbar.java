package menu;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The selection mode's actions on the host activity's toolbar (contextual_menu_on_toolbar): the options menu is rebuilt when the selection changes.
 */
public final class ContextualMenuToolbar extends ContextualMenu {
    public ContextualMenuToolbar(Fragment host, ArrayList<Integer> state, boolean fileState) {
        super(host, state, fileState);
    }

    @Override
    protected void onSelectionChanged() {
        if (host.getActivity() != null) {
            host.getActivity().invalidateOptionsMenu();
        }
    }
}
