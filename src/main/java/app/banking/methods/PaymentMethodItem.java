/*
 * Binds one payment method to a row of the banking payment-method list. bind resets the shared
 * views first, because a row view can be reused for another method. It then applies four layers in
 * order: the tag badge, the terms link, the detail overlay (announcement and minimum amount) and
 * the disable-reason overlay, and it loads the method's image last. A later layer can override an
 * earlier one, so the maintenance branch hides detail texts that the detail branch made visible.
 */
package app.banking.methods;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.PaymentBaseBinding;





import app.ui.support.SingleClickKt;
import formatting.AmountFormatKt;

import kotlin.jvm.functions.Function1;

import app.sbk.util.SbkUtils;

import kotlin.Unit;

import app.dispatch3.SwitchDispatcher;

import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.domain.type.DisableReasonType;
import com.selvenia.v9.R;

public final class PaymentMethodItem extends BindableItem {
    /**
     * Callback given at construction; unlike paymentMethod it is not null-checked.
     */
    public final Function1 listener;
    public final PaymentMethod paymentMethod;

    public PaymentMethodItem(PaymentMethod paymentMethod, Function1 paymentMethodListCallback) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
        this.listener = paymentMethodListCallback;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int i2) {
        PaymentBaseBinding paymentBaseBinding = (PaymentBaseBinding) viewBinding;
        Intrinsics.checkNotNullParameter(paymentBaseBinding, "viewBinding");
        // The root is selected only for a recommended method; the same flag picks the badge
        // background below.
        paymentBaseBinding.getRoot().setSelected(this.paymentMethod.isRecommend());
        String tag = this.paymentMethod.getTag();
        V9TextView tvPreferred = paymentBaseBinding.tvPreferred;
        Unit tagResult;
        // A non-null tag, even an empty one, activates the root and shows the badge with the tag
        // as its text.
        if (tag != null) {
            paymentBaseBinding.getRoot().setActivated(true);
            Intrinsics.checkNotNullExpressionValue(tvPreferred, "tvPreferred");
            tvPreferred.setVisibility(View.VISIBLE);
            Context context = paymentBaseBinding.getRoot().getContext();
            // Recommended methods get bg_recommended, and all other tagged methods get
            // bg_preferred.
            int background = this.paymentMethod.isRecommend() ? R.drawable.bg_recommended : R.drawable.bg_preferred;
            // Loads the compat helper before the drawable lookup.
            tvPreferred.setBackground(androidx.core.content.ContextCompat.getDrawable(context, background));
            tvPreferred.setText(tag);
            tagResult = Unit.INSTANCE;
        } else {
            tagResult = null;
        }
        // tagResult is null only when there is no tag, so this clears the activated state and
        // hides a badge a reused view may still show.
        if (tagResult == null) {
            paymentBaseBinding.getRoot().setActivated(false);
            Intrinsics.checkNotNullExpressionValue(tvPreferred, "tvPreferred");
            tvPreferred.setVisibility(View.GONE);
        }
        View tncInfo = paymentBaseBinding.tvTnc;
        Intrinsics.checkNotNullExpressionValue(tncInfo, "");
        String tnc = this.paymentMethod.getTnc();
        // Terms text shows only when tnc is non-null and non-empty; "" and null both hide it.
        tncInfo.setVisibility(tnc != null && tnc.length() > 0 ? View.VISIBLE : View.GONE);
        SingleClickKt.setOnSingleClickListener(tncInfo, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(17, this));
        // The overlay is hidden and its three texts cleared before the branches below, so each
        // bind starts from a blank overlay.
        View constraintLayout = paymentBaseBinding.clOverlay;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clOverlay");
        constraintLayout.setVisibility(View.GONE);
        V9TextView tvDisableReason = paymentBaseBinding.tvMaintenance;
        String disableText = "";
        tvDisableReason.setText("");
        V9TextView tvAnnouncement = paymentBaseBinding.tvHint;
        tvAnnouncement.setText("");
        V9TextView tvMinAmount = paymentBaseBinding.tvMinAmount;
        tvMinAmount.setText("");
        // With showDetail, the overlay shows the announcement, with null treated as "", and the
        // formatted minimum amount with the currency.
        if (this.paymentMethod.isShowDetail()) {
            constraintLayout.setVisibility(View.VISIBLE);
            String announcement = this.paymentMethod.getAnnouncement();
            if (announcement == null) {
                announcement = "";
            }
            // On API 24 and later the flag-taking fromHtml is used, and older devices use the
            // one-argument form.
            tvAnnouncement.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(announcement, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(announcement));
            tvMinAmount.setText(paymentBaseBinding.getRoot().getContext().getString(R.string.payment_method_min,
                    AmountFormatKt.formatAmount(this.paymentMethod.getMinAmount()), this.paymentMethod.getCurrency()));
            tvAnnouncement.setVisibility(View.VISIBLE);
            tvMinAmount.setVisibility(View.VISIBLE);
        }
        int disableReason = this.paymentMethod.getDisableReason();
        // Maintenance wins over details: the reason becomes the maintenance-end text, plus a space
        // and the maintenance value when that is non-null, and the detail texts are hidden.
        if (disableReason == DisableReasonType.InMaintenance.getId()) {
            constraintLayout.setVisibility(View.VISIBLE);
            tvDisableReason.setText(paymentBaseBinding.getRoot().getContext().getString(R.string.banking_maintenance_end_desc)
                    + (this.paymentMethod.getMaintenance() != null ? " " + this.paymentMethod.getMaintenance() : ""));
            tvAnnouncement.setVisibility(View.GONE);
            tvMinAmount.setVisibility(View.GONE);
        } else if (disableReason == DisableReasonType.CountLimit.getId() || disableReason == DisableReasonType.AmountLimit.getId() || disableReason == DisableReasonType.OverallCountLimit.getId() || disableReason == DisableReasonType.OverallAmountLimit.getId()) {
            constraintLayout.setVisibility(View.VISIBLE);
            // The limit title is used only without details; with details disableText stays "", so
            // the reason line stays empty.
            if (!this.paymentMethod.isShowDetail()) {
                Context context = tvDisableReason.getContext();
                // The resource id comes from the type mapped from disableReason and its title
                // resource, staying 0 when either lookup yields null.
                DisableReasonType titleById = DisableReasonType.Companion.getTitleById(this.paymentMethod.getDisableReason());
                int titleResId = 0;
                if (titleById != null) {
                    Integer titleRes = titleById.getTitleRes();
                    if (titleRes != null) {
                        titleResId = titleRes;
                    }
                }
                disableText = context.getString(titleResId);
            }
            tvDisableReason.setText(disableText);
        }
        String imageUrl = this.paymentMethod.getImageUrl();
        ImageView ivPaymentMethod = paymentBaseBinding.ivPaymentMethod;
        Intrinsics.checkNotNullExpressionValue(ivPaymentMethod, "ivPaymentMethod");
        SbkUtils.loadImage(ivPaymentMethod, imageUrl);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_banking_payment_method_item;
    }
}
