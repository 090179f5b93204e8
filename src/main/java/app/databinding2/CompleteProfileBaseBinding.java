/*
 * Holds thirteen views: a V9Button, two ConstraintLayout fields, four V9InputView fields, two
 * ImageView fields, a V9PickerView and three V9TextView fields. A subclass passes the located
 * views to the protected constructor, which stores each in a public final field. The class adds no
 * logic to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.common.view.v9picker.V9PickerView;

/** Base of the generated binding CompleteProfileBinding: the views it hands up, named by their ids. */
public abstract class CompleteProfileBaseBinding extends ViewDataBinding {
    public final V9Button btnNext;
    public final ConstraintLayout clCompleteYourProfile;
    public final ConstraintLayout clDefault;
    public final V9InputView etBank;
    public final V9InputView etBankAccNumber;
    public final V9InputView etDOB;
    public final V9InputView etFullName;
    public final ImageView ivCheckDeposit;
    public final ImageView ivCheckWithdrawal;
    /**
     * salutationPickerView is the single V9PickerView, imported from the v9picker subpackage
     * rather than the common view package.
     */
    public final V9PickerView salutationPickerView;
    public final V9TextView tvAddBank;
    public final V9TextView tvFullNameGuildline;
    public final V9TextView tvPersonalDetail;

    protected CompleteProfileBaseBinding(Object bindingComponent, View root, V9Button btnNext, ConstraintLayout clCompleteYourProfile, ConstraintLayout clDefault, V9InputView etBank, V9InputView etBankAccNumber, V9InputView etDOB, V9InputView etFullName, ImageView ivCheckDeposit, ImageView ivCheckWithdrawal, V9PickerView salutationPickerView, V9TextView tvAddBank, V9TextView tvFullNameGuildline, V9TextView tvPersonalDetail) {
        // 0 means no local observable fields. The four V9InputView arguments, etBank,
        // etBankAccNumber, etDOB and etFullName, are assigned by position, so their order in the
        // call must match.
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.clCompleteYourProfile = clCompleteYourProfile;
        this.clDefault = clDefault;
        this.etBank = etBank;
        this.etBankAccNumber = etBankAccNumber;
        this.etDOB = etDOB;
        this.etFullName = etFullName;
        this.ivCheckDeposit = ivCheckDeposit;
        this.ivCheckWithdrawal = ivCheckWithdrawal;
        this.salutationPickerView = salutationPickerView;
        this.tvAddBank = tvAddBank;
        this.tvFullNameGuildline = tvFullNameGuildline;
        this.tvPersonalDetail = tvPersonalDetail;
    }
}
