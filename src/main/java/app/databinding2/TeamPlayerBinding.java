/*
 * Binds a layout whose root is a CardView and whose six id'd children are mapped into a seven-slot
 * array. The private constructor hands the root, the image, both LinearLayoutCompat groups and
 * three text views to the superclass. It then clears the root tag, stores itself on the view and
 * marks itself dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class TeamPlayerBinding extends TeamPlayerBindingBase {

    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llTeamInfo, 1);
        viewsWithIds.put(R.id.ivTeamImg, 2);
        viewsWithIds.put(R.id.tvTeamName, 3);
        viewsWithIds.put(R.id.llPlayerInfo, 4);
        viewsWithIds.put(R.id.tvShirtNo, 5);
        viewsWithIds.put(R.id.tvPlayerName, 6);
    }

    public TeamPlayerBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewsWithIds));
    }

    private TeamPlayerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: image slot 2, llPlayerInfo slot 4
        // before llTeamInfo slot 1, then tvPlayerName 6, tvShirtNo 5, tvTeamName 3. Same-typed
        // views swapped here would bind to the wrong fields without any error.
        super(component, view, (CardView) bindings[0], (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[1], (V9TextView) bindings[6], (V9TextView) bindings[5], (V9TextView) bindings[3]);
        // cardView is the slot 0 root set by the superclass constructor; its tag is cleared before
        // this binding is stored.
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
