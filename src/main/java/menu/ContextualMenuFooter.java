package menu;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The selection mode's actions in the screen's footer: the screen's view is refreshed when the selection changes.
 */
public final class ContextualMenuFooter extends ContextualMenu {
    public ContextualMenuFooter(Fragment host, ArrayList<Integer> state, boolean fileState) {
        super(host, state, fileState);
    }

    @Override
    protected void onSelectionChanged() {
        if (host.getView() != null) {
            host.getView().invalidate();
        }
    }
}
