/*
 * Binds a scrollable contact-support layout with live chat, email and affiliate entries and a
 * fourth icon, mapping ten views and the scroll root. Four icons go to the ContactIconsBinding
 * base as its first to fourth icons. The titles and descriptions are only cast to check their
 * types. With no variables or observables, the pending flag is all the state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ContactSupportBinding extends ContactIconsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each entry takes title, description and icon in that order, so the icons sit at slots 3,
        // 6 and 9 and the last icon at 10. The largest slot plus one gives the mapBindings size:
        // 10 + 1 = 11.
        viewIdMap.put(R.id.tvLiveChat, 1);
        viewIdMap.put(R.id.descLiveChat, 2);
        viewIdMap.put(R.id.ivLiveChat, 3);
        viewIdMap.put(R.id.tvEmail, 4);
        viewIdMap.put(R.id.descEmail, 5);
        viewIdMap.put(R.id.ivEmail, 6);
        viewIdMap.put(R.id.tvAffiliate, 7);
        viewIdMap.put(R.id.descAffiliate, 8);
        viewIdMap.put(R.id.ivEmailAffiliate, 9);
        viewIdMap.put(R.id.ivSkype, 10);
    }
    public long pendingFlags = -1L;

    public ContactSupportBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, viewIdMap));
    }

    private ContactSupportBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Icons are not passed in slot order: email (6) is first, affiliate (9) second, live chat
        // (3) third and slot 10 fourth. So firstIcon holds the email icon.
        super(_bindingComponent, _root, (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[10]);
        // views without a field are still type-checked
        V9TextView descAffiliate = (V9TextView) bindings[8];
        V9TextView descEmail = (V9TextView) bindings[5];
        V9TextView descLiveChat = (V9TextView) bindings[2];
        V9TextView tvAffiliate = (V9TextView) bindings[7];
        V9TextView tvEmail = (V9TextView) bindings[4];
        V9TextView tvLiveChat = (V9TextView) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        // The root here is cast to ScrollView, not ConstraintLayout. A change to the layout's root
        // type must be matched in that cast.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, so no field change triggers a rebind of this binding.
        return false;
    }
}
