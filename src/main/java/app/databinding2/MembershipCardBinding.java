/*
 * Binds a membership card made of three parts. The header shows registration date, member code and
 * days remaining. The body has deposit and stake cards, each with an icon and a loading bar. The
 * footer shows reward points and a status. Eleven views go to the MembershipCardBinding_Base base,
 * while the containers, cards and title texts are only cast to check their types. With no
 * variables or observables, executeBindings just clears the pending flag that the constructor's
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MembershipCardBinding extends MembershipCardBinding_Base {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        // Slots follow the card's order: 1 to 8 for the header, 9 to 19 for the body and 20 to 24
        // for the footer. The largest slot (24) plus the root gives the size of 25 passed to
        // mapBindings.
        viewIdMap.put(R.id.clHeader, 1);
        viewIdMap.put(R.id.clRegistrationDate, 2);
        viewIdMap.put(R.id.tvRegistrationDateTitle, 3);
        viewIdMap.put(R.id.tvRegistrationDate, 4);
        viewIdMap.put(R.id.clMemberCode, 5);
        viewIdMap.put(R.id.tvMemberCodeTitle, 6);
        viewIdMap.put(R.id.tvMemberCode, 7);
        viewIdMap.put(R.id.tvDayRemaining, 8);
        viewIdMap.put(R.id.clBody, 9);
        viewIdMap.put(R.id.cvDeposit, 10);
        viewIdMap.put(R.id.clDeposit, 11);
        viewIdMap.put(R.id.tvTitleDeposit, 12);
        viewIdMap.put(R.id.ivDeposit, 13);
        viewIdMap.put(R.id.pbDepLoading, 14);
        // The deposit and stake blocks share one shape: card, container, title, icon, progress
        // bar. So each stake slot (15 to 19) is the matching deposit slot (10 to 14) plus 5.
        viewIdMap.put(R.id.cvStake, 15);
        viewIdMap.put(R.id.clStake, 16);
        viewIdMap.put(R.id.tvTitleStake, 17);
        viewIdMap.put(R.id.ivStake, 18);
        viewIdMap.put(R.id.pbStakeLoading, 19);
        viewIdMap.put(R.id.clFooter, 20);
        viewIdMap.put(R.id.clSuccessStatus, 21);
        viewIdMap.put(R.id.tvRewardsPoint, 22);
        viewIdMap.put(R.id.clStatus, 23);
        viewIdMap.put(R.id.tvStatus, 24);
    }

    public MembershipCardBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 25, null, viewIdMap));
    }

    private MembershipCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Base parameters come in groups: status containers first (23, 21), then icons (13, 18),
        // progress bars (14, 19) and texts (8, 7, 4, 22, 24). Swapping two views of the same type
        // still compiles, so this list must stay in step with the base's parameters.
        super(_bindingComponent, _root, (LinearLayoutCompat) bindings[23], (LinearLayoutCompat) bindings[21],
                (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[18], (ProgressBar) bindings[14],
                (ProgressBar) bindings[19], (V9TextView) bindings[8], (V9TextView) bindings[7], (V9TextView) bindings[4],
                (V9TextView) bindings[22], (V9TextView) bindings[24]);
        // views without a field are still type-checked
        ConstraintLayout clBody = (ConstraintLayout) bindings[9];
        ConstraintLayout clDeposit = (ConstraintLayout) bindings[11];
        ConstraintLayout clFooter = (ConstraintLayout) bindings[20];
        ConstraintLayout clHeader = (ConstraintLayout) bindings[1];
        ConstraintLayout clMemberCode = (ConstraintLayout) bindings[5];
        ConstraintLayout clRegistrationDate = (ConstraintLayout) bindings[2];
        ConstraintLayout clStake = (ConstraintLayout) bindings[16];
        CardView cvDeposit = (CardView) bindings[10];
        CardView cvStake = (CardView) bindings[15];
        V9TextView tvMemberCodeTitle = (V9TextView) bindings[6];
        V9TextView tvRegistrationDateTitle = (V9TextView) bindings[3];
        V9TextView tvTitleDeposit = (V9TextView) bindings[12];
        V9TextView tvTitleStake = (V9TextView) bindings[17];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and this binding is now stored on it.
        // invalidateAll then requests the first executeBindings, and pendingFlags stays 1 until
        // that pass runs.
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
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it.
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
        return false;
    }
}
