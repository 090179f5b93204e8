/*
 * Shows the outcome of a bet placement in a dialog, with a header colour and message, a list of
 * the placed wagers, the total stake and a to-win text. The caller passes the placement response,
 * the request that produced it and a text for the to-win field. Once the view exists, it can
 * switch the header with showRejected or showSuccess. Results go back through
 * ParlayResultListener: true from the add-to-parlay button, false from the close control or a
 * cancel. Both false paths also clear the stored "selectedParley" key.
 */
package jalvedor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.selvenia.v9.R;

import java.util.List;

import analytics.AppHelper;
import app.databinding.ParlayDialogBinding;
import app.sbk.util2.OddsFormatter;
import app.koin.KoinResolver;
import app.velderio.ui.PlacedBetAdapter;
import app.util.ToastManager;
import app.util.BetPreferences;
import app.util.UiHelper;
import app.util.Views;

public final class ParlayDialog extends DialogFragment implements org.koin.core.component.KoinComponent {
    /**
     * Set in onCreateView; getBinding throws before then, so showRejected and showSuccess need the
     * view to exist.
     */
    public ParlayDialogBinding binding;
    public PlacedBetAdapter parlayPlaceBetAdapter;
    public final ResponsePlaceBet wagerResponse;
    public final RequestPlaceBetModel placeBetRequest;
    /**
     * Shown as the to-win text in onViewCreated.
     */
    public final String selectionId;
    public final ParlayResultListener resultListener;
    /**
     * Resolved lazily through Koin on first use and cast to BetPreferences where read;
     * synchronized mode gives concurrent first reads one shared instance.
     */
    public final kotlin.Lazy viewModel;

    public ParlayDialog(ResponsePlaceBet wagerResponse, RequestPlaceBetModel requestPlaceBetModel, String str, ParlayResultListener resultListener) {
        this.wagerResponse = wagerResponse;
        this.placeBetRequest = requestPlaceBetModel;
        this.selectionId = str;
        this.resultListener = resultListener;
        this.viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 20));
    }

    public final ParlayDialogBinding getBinding() {
        ParlayDialogBinding parlayDialogBinding = this.binding;
        if (parlayDialogBinding != null) {
            return parlayDialogBinding;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCancel(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        ((BetPreferences) this.viewModel.getValue()).removeKey("selectedParley");
        this.resultListener.onResult(false);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final int getTheme() {
        return R.style.BetSlipsDialog;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, because the dialog framework attaches the returned
        // root.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_parlay_jalvedor_success, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf\u2026ontainer, false\n        )");
        this.binding = (ParlayDialogBinding) inflate;
        View root = getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The header starts with the error tint and the warning text until showRejected or
        // showSuccess replaces both.
        getBinding().clJalveDorHeader.getBackground().setTint(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.n8sbk_jalvedor_top_error));
        ParlayDialogBinding binding = getBinding();
        UiHelper uiHelper = UiHelper.INSTANCE;
        String string = uiHelper.getString(R.string.n8sbk_jalvedor_dangerous);
        TextView textView = binding.tvJalvedor;
        textView.setText(string);
        uiHelper.hideKeyboard();
        List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = this.wagerResponse.getWagerSelectionInfos();
        // The response must carry wager selection infos; null throws here before the list is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(wagerSelectionInfos);
        RequestPlaceBetModel requestPlaceBetModel = this.placeBetRequest;
        this.parlayPlaceBetAdapter = new PlacedBetAdapter(wagerSelectionInfos, requestPlaceBetModel);
        ParlayDialogBinding binding2 = getBinding();
        RecyclerView recyclerView = binding2.rvContents;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PlacedBetAdapter placedBetAdapter = this.parlayPlaceBetAdapter;
        if (placedBetAdapter != null) {
            recyclerView.setAdapter(placedBetAdapter);
            ParlayDialogBinding binding3 = getBinding();
            String format = null;
            if (requestPlaceBetModel != null) {
                Iterable comboSelections = requestPlaceBetModel.getComboSelections();
                if (comboSelections != null) {
                    // The total stake is the sum of stake times number of combinations; for
                    // example, selections of 10 × 1 and 5 × 3 give 25, which is then formatted for
                    // display. Without a request or combo selections, the field is set to null.
                    double totalStake = 0.0;
                    for (ComboSelection selection : (Iterable<ComboSelection>) comboSelections) {
                        double noOfCombination = selection.getNoOfCombination();
                        totalStake += selection.getStakeAmount() * noOfCombination;
                    }
                    format = OddsFormatter.formatAmount(totalStake);
                }
            }
            TextView textView2 = binding3.betSubmission;
            textView2.setText(format);
            getBinding().tvToWin.setText(this.selectionId);
            ParlayDialogBinding binding4 = getBinding();
            // Index 0 goes on the close control, 1 on add-to-parlay and 2 on confirm-close;
            // ParlayClickListener decides each outcome.
            ParlayClickListener parlayClickListener = new ParlayClickListener(this, 0);
            binding4.llCloseDialog.setOnClickListener(parlayClickListener);
            getBinding().btnAddToParlay.setOnClickListener(new ParlayClickListener(this, 1));
            getBinding().btnConfirmClose.setOnClickListener(new ParlayClickListener(this, 2));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parlayPlaceBetAdapter");
        throw null;
    }

    public final void showRejected() {
        // Tints using the shared activity's resources; this throws if AppHelper has no shared
        // instance or activity, and it needs the binding from onCreateView.
        Drawable background = getBinding().clJalveDorHeader.getBackground();
        ToastManager activityHolder = AppHelper.getSharedInstance();
        Activity activity = activityHolder != null ? activityHolder.activity : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        background.setTint(androidx.core.content.ContextCompat.getColor(activity, R.color.n8sbk_jalvedor_top_insufficent_amt));
        ParlayDialogBinding binding = getBinding();
        String string = UiHelper.INSTANCE.getString(R.string.n8sbk_place_bet_rejected);
        TextView textView = binding.tvJalvedor;
        textView.setText(string);
    }

    public final void showSuccess(String wagerSelectionID) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wagerSelectionID, "wagerSelectionID");
        // Same steps as showRejected, with the success tint and message.
        Drawable background = getBinding().clJalveDorHeader.getBackground();
        ToastManager activityHolder = AppHelper.getSharedInstance();
        Activity activity = activityHolder != null ? activityHolder.activity : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        background.setTint(androidx.core.content.ContextCompat.getColor(activity, R.color.n8sbk_jalvedor_top_success));
        ParlayDialogBinding binding = getBinding();
        String string = UiHelper.INSTANCE.getString(R.string.n8sbk_jalvedor_place_bet_success);
        TextView textView = binding.tvJalvedor;
        textView.setText(string);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width, with height fitted to content; this is done in onStart, where the
            // dialog's window is available.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // A tap outside cancels the dialog, which reaches onCancel and so reports false.
            dialog2.setCanceledOnTouchOutside(true);
        }
    }
}
