/*
 * A single callback class whose kind field picks what invoke does. Kinds 0 and 2 take a Boolean
 * confirmation, kinds 1 and 3 take an ApiResult, and any other kind takes a nullable Boolean
 * status. A result handler chains into a confirmation handler: kind 1 hands off to kind 0 and kind
 * 3 hands off to kind 2. Each path ends by updating the dialog's loading state.
 */
package bankaccount;

import com.v9.app.data.services.model.base.ApiResult;

import app.common.base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BankingFragmentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke, handleResult, onStatusChanged and onConfirm, so the kind must
     * match the type of value the caller passes in.
     */
    public final int kind;
    public final ManageBankCardDialog fragment;

    public BankingFragmentCallback(ManageBankCardDialog fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleResult(ApiResult it) {
        var fragment = this.fragment;

        // Any kind other than 1 takes the default branch, which chains to kind 2.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // BaseDialogFragment handles the result, and a new kind 0 callback receives the
                // Boolean that handling produces.
                BaseDialogFragment.Companion.handleResult(fragment, it, new BankingFragmentCallback(fragment, 0));
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(it, "it");
                BaseDialogFragment.Companion.handleResult(fragment, it, new BankingFragmentCallback(fragment, 2));
                return;
        }
    }

    public final void onStatusChanged(Boolean it) {
        var fragment = this.fragment;

        switch (this.kind) {
            case 4:
                // A null status is ignored, so the options and loading state keep their current
                // values.
                if (it != null) {
                    // Kind 4 updates the default-deposit status. Every other kind that reaches
                    // this method (5 and up) updates the default-withdrawal status instead.
                    fragment.setDefaultDeposit(it);
                    fragment.setupOptions();
                    fragment.setLoadingState(null, false, true);
                }
                return;
            default:
                if (it != null) {
                    fragment.setDefaultWithdrawal(it);
                    fragment.setupOptions();
                    fragment.setLoadingState(null, false, true);
                }
                return;
        }
    }

    public final void onConfirm(boolean it) {
        var fragment = this.fragment;

        switch (this.kind) {
            case 0:
                // Only true triggers the loading-state change; false leaves the dialog as it is.
                if (it) {
                    fragment.setLoadingState(null, true, true);
                }
                return;
            default:
                if (it) {
                    fragment.setLoadingState(null, true, true);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object o) {
        var unit = kotlin.Unit.INSTANCE;

        // The casts assume the matching value type. For example, a kind 1 callback invoked with a
        // Boolean throws ClassCastException.
        switch (this.kind) {
            case 0:
            case 2:
                onConfirm(((Boolean) o).booleanValue());
                return unit;
            case 1:
            case 3:
                handleResult((ApiResult) o);
                return unit;
            default:
                onStatusChanged((Boolean) o);
                return unit;
        }
    }
}
