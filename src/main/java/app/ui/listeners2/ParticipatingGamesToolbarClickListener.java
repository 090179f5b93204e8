/*
 * One View.OnClickListener serves many screens: type selects a branch, and target is the object
 * that branch acts on, cast to that branch's class. Branches dismiss dialogs, call fragment
 * methods, or forward the click to callbacks stored on list items. One branch also gathers unread
 * notification ids into the view model's lists and launches a sync in viewModelScope. Nothing is
 * kept between clicks apart from what the branches write to their targets.
 */
package app.ui.listeners2;

import android.view.View;

import bankaccount.ManageBankCardDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse;
import com.v9.app.domain.entity.Notification;
import com.v9.app.domain.entity.OTPJourneyValue;
import com.v9.app.domain.type.MailCategoryType;
import com.v9.app.domain.type.PageType;
import com.v9.app.ui.contactus.ContactUsFragment;
import com.v9.app.ui.memberprofile.ProfileFragment;
import com.v9.app.ui.otp.OtpMethodInputFragment;

import kotlin.jvm.functions.Function0;

import app.inbox.items.MailMessageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mail.SyncPendingDrafts;
import app.mail.NotificationFragment;
import app.mail.NotificationViewModel;

import app.matchdetails.adapter.DetailsBindingItem;

import app.ui.multitype.MultiTypeItem;

import app.profile2.ReferAFriendPreLoginItem;

import app.promotion.detail.ParticipatingGamesDialogFragment;
import app.promotion.detail.PromotionClaimDialog;

import app.referafriend.ReferAFriendQrDialog;

import androidx.lifecycle.ViewModelKt;

import statement.BaseStatementDetailFragment;

import app.statement.ui.JalroToTransactionItem;

import kotlin.jvm.internal.Intrinsics;

import app.terms.TermsAndConditionsDialog;

public final class ParticipatingGamesToolbarClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 14 each have a case, and any other value falls to the terms dialog.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen case casts to, or onClick throws
     * ClassCastException; a null target fails the checkNotNullParameter call.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    ContactUsFragment fragment = (ContactUsFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Passes the fixed page key contact_us_page.
                    fragment.navigationToRightPage("contact_us_page");
                    return;
                }
            case 1:
                {
                    ManageBankCardDialog dialog = (ManageBankCardDialog) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Dismissing is all this branch does, as in cases 9, 10, 11 and the default.
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    ProfileFragment fragment = (ProfileFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only hides the soft keyboard; the fragment stays open.
                    fragment.hideKeyboard();
                    return;
                }
            case 3:
                {
                    DetailsBindingItem item = (DetailsBindingItem) target;
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    // The action is optional; a null auxiliary makes the click do nothing.
                    Function0 action = (Function0) item.auxiliary;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 4:
                {
                    ReferAFriendPreLoginItem item = (ReferAFriendPreLoginItem) target;
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    ReferAFriendRewardsResponse rewardsResponse = item.rewardsResponse;
                    // Terms are opened only when both the rewards response and its TnC text exist;
                    // otherwise the click is ignored.
                    if (rewardsResponse != null) {
                        String promotionTnC = rewardsResponse.getPromotionTnC();
                        if (promotionTnC != null) {
                            item.onTermsClick.invoke(promotionTnC);
                        }
                    }
                    return;
                }
            case 5:
                {
                    NotificationFragment fragment = (NotificationFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NotificationViewModel viewModel = fragment.getViewModel();
                    // The current value may be null before the first load, in which case no ids
                    // are gathered but the sync still launches.
                    Map map = (Map) viewModel.notifications.getValue();
                    Iterable iterable;
                    if (map != null) {
                        // Only the list stored under PageType.None's key is scanned.
                        iterable = (List) map.get(PageType.None.getType());
                    } else {
                        iterable = null;
                    }
                    if (iterable != null) {
                        // collect the ids of all unread notifications, split by announcement type
                        for (Notification notification : (Iterable<Notification>) iterable) {
                            // Read notifications never enter either list.
                            if (!notification.isRead()) {
                                ArrayList ids;
                                // Type 1 ids go to selectedItems; every other type, including 0,
                                // goes to pendingItems.
                                if (notification.getAnnouncementType() == 1) {
                                    ids = viewModel.selectedItems;
                                    // Ids already present are skipped, so repeated clicks add
                                    // nothing twice; for example, unread A (type 1), B (type 2)
                                    // and A again give selectedItems [A] and pendingItems [B].
                                    if (ids.contains(notification.getAnnouncementId())) {
                                        continue;
                                    }
                                } else {
                                    ids = viewModel.pendingItems;
                                    if (ids.contains(notification.getAnnouncementId())) {
                                        continue;
                                    }
                                }
                                ids.add(notification.getAnnouncementId());
                            }
                        }
                    }
                    // The sync coroutine runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than the view's; true is passed to
                    // SyncPendingDrafts.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SyncPendingDrafts(viewModel, true).invoke((kotlin.coroutines.Continuation) continuation));
                    return;
                }
            case 6:
                {
                    MultiTypeItem item = (MultiTypeItem) target;
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    // The item's data is handed to its callback as a MailCategoryType.
                    MailCategoryType category = (MailCategoryType) item.data;
                    item.callback.invoke(category);
                    return;
                }
            case 7:
                {
                    MailMessageItem item = (MailMessageItem) target;
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    // The callback receives the item itself, so the list's listener can tell which
                    // row was clicked.
                    item.onItemClick.invoke(item);
                    return;
                }
            case 8:
                {
                    OtpMethodInputFragment fragment = (OtpMethodInputFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    OTPJourneyValue currentJourneyValue = fragment.currentJourneyValue;
                    if (currentJourneyValue == null) {
                        // An unset journey is treated like an uninitialized lateinit property and
                        // throws.
                        Intrinsics.throwUninitializedPropertyAccessException("currentJourneyValue");
                        throw null;
                    }
                    OTPJourneyValue value;
                    // switch between the email and the mobile journey
                    if (currentJourneyValue instanceof OTPJourneyValue.Email) {
                        value = new OTPJourneyValue.Mobile();
                        fragment.setCurrentJourneyValue(value);
                    } else if (currentJourneyValue instanceof OTPJourneyValue.Mobile) {
                        value = new OTPJourneyValue.Email();
                        fragment.setCurrentJourneyValue(value);
                    }
                    // setupViews runs even when the value is of neither kind and stays unchanged,
                    // so the screen is rebuilt for the current journey.
                    fragment.setupViews();
                    return;
                }
            case 9:
                {
                    ParticipatingGamesDialogFragment dialog = (ParticipatingGamesDialogFragment) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
            case 10:
                {
                    PromotionClaimDialog dialog = (PromotionClaimDialog) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
            case 11:
                {
                    ReferAFriendQrDialog dialog = (ReferAFriendQrDialog) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
            case 12:
                {
                    BaseStatementDetailFragment fragment = (BaseStatementDetailFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Back handling is left to the fragment.
                    fragment.handleBackClick();
                    return;
                }
            case 13:
                {
                    DetailsBindingItem item = (DetailsBindingItem) target;
                    // This case reads the action from data rather than auxiliary.
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    ((Function0) item.data).invoke();
                    return;
                }
            case 14:
                {
                    JalroToTransactionItem item = (JalroToTransactionItem) target;
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    Function0 onItemClick = item.onClick;
                    // A null onClick leaves the click without effect.
                    if (onItemClick != null) {
                        onItemClick.invoke();
                    }
                    return;
                }
            default:
                {
                    // Every unmatched type ends here, so the target must be a
                    // TermsAndConditionsDialog.
                    TermsAndConditionsDialog dialog = (TermsAndConditionsDialog) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Stores the branch and its target; nothing ties the two together at construction.
     */
    public ParticipatingGamesToolbarClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
