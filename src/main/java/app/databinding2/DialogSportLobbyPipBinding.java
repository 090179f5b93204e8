/*
 * Binds the picture-in-picture dialog for the sport lobby, which embeds a
 * dialog_sport_lobby_pip_video include as a child binding. The constructor maps eight slots and
 * passes them to SportLobbyPipBinding. It keeps the included binding in playerContainer and
 * registers it through setContainedBinding. Invalidation, pending checks, lifecycle-owner changes
 * and executeBindings each handle this binding's own dirtyFlags and are then forwarded to that
 * child, so the parent and the included layout refresh together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import me.relex.circleindicator.CircleIndicator2;

public final class DialogSportLobbyPipBinding extends SportLobbyPipBinding {

    public long dirtyFlags = -1;

    /**
     * Declares that the view in slot 1 holds one include whose binding fills slot 2; the size 8
     * matches the slot count that the constructor gives to mapBindings.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"dialog_sport_lobby_pip_video"},
                new int[]{2},
                new int[]{R.layout.dialog_sport_lobby_pip_video});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 7, after the root (0), the container (1) and the include (2).
        sViewsWithIds.put(R.id.cvSportLobbyPIP, 3);
        sViewsWithIds.put(R.id.clPipHolder, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.rvMarketLine, 6);
        sViewsWithIds.put(R.id.ciMarketLine, 7);
    }

    /**
     * The included video layout's binding, taken from slot 2. It goes to the base class and is
     * also kept here so this class can forward calls to it.
     */
    @NonNull
    private final MediaPlayerBase playerContainer;

    public DialogSportLobbyPipBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private DialogSportLobbyPipBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                (CircleIndicator2) bindings[7],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[4],
                (CardView) bindings[3],
                (MediaPlayerBase) bindings[2],
                (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[6]);
        this.clFloatingWindow.setTag(null);
        this.clMainLayout.setTag(null);
        this.playerContainer = (MediaPlayerBase) bindings[2];
        // Registers the child as contained, so this binding acts as its parent.
        setContainedBinding(this.playerContainer);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is the one onChangePlayerContainer sets when
            // the child reports a change.
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one call dirties both layouts.
        playerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear. With dirtyFlags 0 and a child that
        // is still dirty, the method still returns true.
        if (playerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes only local field 0 to the player-container handler. Any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangePlayerContainer((MediaPlayerBase) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for fieldId 0, after setting bit 0x1. Any other field id returns false and
     * leaves dirtyFlags unchanged.
     */
    private boolean onChangePlayerContainer(MediaPlayerBase PlayerContainer, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        playerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock first; the child's pending bindings then run
            // outside it.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.playerContainer);
    }
}
