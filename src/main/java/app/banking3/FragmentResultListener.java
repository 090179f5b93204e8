/*
 * Handles a fragment result for a deposit fragment as a two-argument Kotlin function taking the
 * result key and a Bundle. Kind 0 reads a Bank parcelable and posts it as the selected bank. Any
 * other kind reads a boolean and, when it is true, enables bank selection. Either way, the stored
 * result is then cleared from the parent fragment manager.
 */
package app.banking3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.v9.app.domain.entity.Bank;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class FragmentResultListener extends Lambda implements Function2 {
    public final int kind;
    public final String requestKey;
    public final Fragment fragment;
    public final BaseDepositFragment depositFragment;

    public FragmentResultListener(String str, BaseDepositFragment baseDepositFragment, BaseDepositFragment baseDepositFragment2, int i) {
        super(2);
        this.kind = i;
        this.requestKey = str;
        this.fragment = baseDepositFragment;
        this.depositFragment = baseDepositFragment2;
    }

    /**
     * Both branches look values up under the requestKey given at construction, not under the key
     * argument.
     */
    public final void onFragmentResult(Bundle bundle, String key) {
        int i = this.kind;
        BaseDepositFragment baseDepositFragment = this.depositFragment;
        Fragment resultFragment = this.fragment;
        String str = this.requestKey;
        switch (i) {
            case 0:
                Bank bank = (Bank) bundle.getParcelable(str);
                if (bank != null) {
                    BankingViewModel bankingViewModel = (BankingViewModel) baseDepositFragment.getViewModel();
                    bankingViewModel.getSelectedBank().postValue(bank);
                }
                // Clearing after handling stops the same result from being delivered again; it
                // also happens when no Bank was found.
                resultFragment.getParentFragmentManager().clearFragmentResult(str);
                return;
            default:
                if (bundle.getBoolean(str)) {
                    baseDepositFragment.setBankSelectionEnabled(true);
                }
                resultFragment.getParentFragmentManager().clearFragmentResult(str);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Arguments arrive as (key, bundle) and are swapped into onFragmentResult's
                // (bundle, key) order.
                onFragmentResult((Bundle) obj2, (String) obj);
                return unit;
            default:
                onFragmentResult((Bundle) obj2, (String) obj);
                return unit;
        }
    }
}
