/*
 * Binds a home layout that repeats the item_song include seven times inside a LinearLayout, and
 * passes a V9TextView and a RecyclerView to BaseRecyclerBinding. The constructor maps thirteen
 * slots, stores each included binding in songItem1 to songItem7 and registers each one as
 * contained. Every lifecycle call first handles this binding's dirtyFlags and then repeats the
 * call on the seven children in order from 1 to 7. As a result, a single invalidateAll or
 * executeBindings refreshes the whole list of songs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class FragmentHome2Binding extends BaseRecyclerBinding {

    public long dirtyFlags = -1;

    /**
     * Declares seven item_song includes under the view in slot 1, filling slots 2 through 8; 13 is
     * the total slot count.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"item_song", "item_song", "item_song", "item_song", "item_song", "item_song", "item_song"},
                new int[]{2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.item_song, R.layout.item_song, R.layout.item_song,
                        R.layout.item_song, R.layout.item_song, R.layout.item_song, R.layout.item_song});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 9 to 12, after the root (0), the LinearLayout (1) and the seven includes
        // (2 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_view_container, 9);
        sViewsWithIds.put(R.id.text_home, 10);
        sViewsWithIds.put(R.id.cccc, 11);
        sViewsWithIds.put(R.id.cccc2, 12);
    }

    /**
     * Binding of the first item_song include (slot 2). The others follow in sequence: songItem7
     * sits in slot 8.
     */
    @NonNull
    public final PlainBaseBinding songItem1;

    @NonNull
    public final PlainBaseBinding songItem2;

    @NonNull
    public final PlainBaseBinding songItem3;

    @NonNull
    public final PlainBaseBinding songItem4;

    @NonNull
    public final PlainBaseBinding songItem5;

    @NonNull
    public final PlainBaseBinding songItem6;

    @NonNull
    public final PlainBaseBinding songItem7;

    public FragmentHome2Binding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 13, sIncludes, sViewsWithIds));
    }

    private FragmentHome2Binding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The base receives slot 12 (cccc2) as its V9TextView and slot 10 (text_home) as its
        // RecyclerView.
        super(bindingComponent, rootView,
                (V9TextView) bindings[12],
                (RecyclerView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each child is stored and then registered as contained, so it is known to this binding as
        // its parent.
        this.songItem1 = (PlainBaseBinding) bindings[2];
        setContainedBinding(this.songItem1);
        this.songItem2 = (PlainBaseBinding) bindings[3];
        setContainedBinding(this.songItem2);
        this.songItem3 = (PlainBaseBinding) bindings[4];
        setContainedBinding(this.songItem3);
        this.songItem4 = (PlainBaseBinding) bindings[5];
        setContainedBinding(this.songItem4);
        this.songItem5 = (PlainBaseBinding) bindings[6];
        setContainedBinding(this.songItem5);
        this.songItem6 = (PlainBaseBinding) bindings[7];
        setContainedBinding(this.songItem6);
        this.songItem7 = (PlainBaseBinding) bindings[8];
        setContainedBinding(this.songItem7);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 marks this binding's own full rebind; the children carry their own flags.
            dirtyFlags = 0x1L;
        }
        // Each child is invalidated too, so each of the seven reports pending work until the next
        // executeBindings.
        songItem1.invalidateAll();
        songItem2.invalidateAll();
        songItem3.invalidateAll();
        songItem4.invalidateAll();
        songItem5.invalidateAll();
        songItem6.invalidateAll();
        songItem7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order and the first pending one returns true. For example, with
        // only songItem5 dirty, items 1 to 4 are checked and then true is returned.
        if (songItem1.hasPendingBindings()) {
            return true;
        }
        if (songItem2.hasPendingBindings()) {
            return true;
        }
        if (songItem3.hasPendingBindings()) {
            return true;
        }
        if (songItem4.hasPendingBindings()) {
            return true;
        }
        if (songItem5.hasPendingBindings()) {
            return true;
        }
        if (songItem6.hasPendingBindings()) {
            return true;
        }
        if (songItem7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because this binding observes no fields itself.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as the parent.
        songItem1.setLifecycleOwner(lifecycleOwner);
        songItem2.setLifecycleOwner(lifecycleOwner);
        songItem3.setLifecycleOwner(lifecycleOwner);
        songItem4.setLifecycleOwner(lifecycleOwner);
        songItem5.setLifecycleOwner(lifecycleOwner);
        songItem6.setLifecycleOwner(lifecycleOwner);
        songItem7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Own flags are cleared under the lock; the children then execute outside it.
            this.dirtyFlags = 0;
        }
        // Runs the children's pending bindings in order from songItem1 to songItem7.
        ViewDataBinding.executeBindingsOn(this.songItem1);
        ViewDataBinding.executeBindingsOn(this.songItem2);
        ViewDataBinding.executeBindingsOn(this.songItem3);
        ViewDataBinding.executeBindingsOn(this.songItem4);
        ViewDataBinding.executeBindingsOn(this.songItem5);
        ViewDataBinding.executeBindingsOn(this.songItem6);
        ViewDataBinding.executeBindingsOn(this.songItem7);
    }
}
