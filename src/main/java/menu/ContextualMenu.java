package menu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.bubble.ViewHolderListener;
import app.chat.dialog.FileAttachment;
import infra.IntentListener;

/**
 * The conversation list's selection mode (the bubbles' long clicks): the selected messages by id and whether a file
 * message is among them. The state survives a configuration change through the screen's saved bundle
 * (getState/getFileState, given back to the constructor). Where the copy/share actions show is the subclass's part:
 * ContextualMenuToolbar (contextual_menu_on_toolbar) or ContextualMenuFooter.
 */
public abstract class ContextualMenu implements ViewHolderListener {
    public final Fragment host;
    public final ArrayList<Integer> selected = new ArrayList<>();
    public boolean fileSelected;
    // The file messages selected here, by id; the restored state only says whether a file message was among them.
    private final ArrayList<Integer> fileIds = new ArrayList<>();
    private boolean fileRestored;
    // The screen sets it between onStart and onStop (ConversationReceiver kind 6); what the menu reports to it is
    // lost: not in the tree, so it is not called.
    public IntentListener listener;

    protected ContextualMenu(Fragment host, ArrayList<Integer> state, boolean fileState) {
        this.host = host;
        if (state != null) {
            selected.addAll(state);
        }
        this.fileSelected = fileState && !selected.isEmpty();
        this.fileRestored = this.fileSelected;
    }

    public ArrayList<Integer> getState() {
        return new ArrayList<>(selected);
    }

    public boolean getFileState() {
        return fileSelected;
    }

    public boolean isActive() {
        return !selected.isEmpty();
    }

    @Override
    public boolean isSelectionMode() {
        return isActive();
    }

    @Override
    public boolean shouldIgnoreLinks() {
        return isActive();
    }

    @Override
    public boolean toggleSelection(int messageId, RecyclerView.ViewHolder holder, FileAttachment file) {
        Integer id = messageId;
        boolean nowSelected;
        if (selected.remove(id)) {
            nowSelected = false;
            fileIds.remove(id);
            fileSelected = fileRestored || !fileIds.isEmpty();
        } else {
            selected.add(id);
            nowSelected = true;
            if (file != null) {
                fileSelected = true;
                fileIds.add(id);
            }
        }
        if (selected.isEmpty()) {
            fileSelected = false;
            fileRestored = false;
        }
        onSelectionChanged();
        return nowSelected;
    }

    @Override
    public void onMessageBound(int messageId, RecyclerView.ViewHolder holder, FileAttachment file) {
        holder.itemView.setSelected(selected.contains(messageId));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.itemView.setSelected(false);
    }

    /** The selection changed: the subclass shows or hides its actions (isActive()). */
    protected abstract void onSelectionChanged();
}
