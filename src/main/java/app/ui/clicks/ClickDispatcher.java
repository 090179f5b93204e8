/*
 * Routes one click to one of many screen actions, picked by an integer kind that is fixed at
 * construction together with two captured objects. onClick switches on kind, casts secondary and
 * primary to the types that branch expects, and then calls callbacks, view models, dialogs or
 * views on them. Each instance is bound to one kind, so the same class serves rows in swipe lists,
 * league headers, settings, mail, profile and banking screens. Apart from what the casts reach,
 * state is shared only through the captured objects, such as fragment fields, item flags and
 * lists, which the branches read and change in place.
 */
package app.ui.clicks;

import app.ui.items.MultiItem;
import com.v9.app.data.services.model.response.BankingTransaction;
import app.databinding2.MessagesBinding;
import app.databinding2.ComposeTicketBase;
import app.databinding2.CompleteProfileBaseBinding;
import app.profile2.FooterItem;
import app.databinding2.SettingsBindingBase;
import app.databinding2.ProfileCompletionBinding;
import app.ui.multitype.MultiTypeItem;
import app.banking.ui.ReceiptUploadItem;
import app.mail2.MailUploadAttachmentItem;
import app.statement3.ExpandableSectionItem;
import app.databinding2.MarketLineBindingBase;
import app.databinding2.IconTitleSubtitleAmountBinding;
import app.databinding2.TransactionDetailBase;
import app.wager.WagerTransactionHeaderItem;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.AnimationUpdateListener;










import app.util.ClipboardUtils;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse;
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse;
import com.v9.app.domain.entity.ReceiptToUpload;
import com.v9.app.ui.memberprofile.EditPersonalInformationFragment;
import com.v9.app.ui.messages.MailDetailsFragment;
import com.v9.app.ui.messages.compose.ComposeMailFragment;
import com.v9.app.ui.norranix.NorraNixFragment;
import com.selvenia.v9.R;




import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Group;
import com.xwray.groupie.Section;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.Alerts;
import app.util.Views;



import app.mail.MailDetailsViewModel;




import app.norranix.NorraNixUpdateAction;
import app.norranix.NorraNixViewModel;
import app.norranix.NorraNixSubmitCoroutineKt;





import androidx.lifecycle.ViewModelKt;




import app.databinding.LeagueHeaderBaseBinding;

import app.lobby.events.LeagueHeaderItem;



import jalvedor.ParlayJalveDorFragment;
import app.velderio.ui.SelectedTeamViewHolder2;

import jalvedor.SwipeItemViewHolder;


import app.jalvedor.ui.WagerSelectionViewHolder;



/**
 * Click listener shared by several screens; {@code kind} selects which action runs for the
 * captured {@code secondary} and {@code primary} values.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. A value with no case of its own falls to the default branch,
     * which expects an IconTitleSubtitleAmountBinding and a WagerTransactionHeaderItem.
     */
    public final int kind;
    /**
     * Holder, item, binding, fragment or callback that the chosen branch casts first; a kind
     * paired with the wrong types throws ClassCastException when clicked, not when built.
     */
    public final Object secondary;
    /**
     * Second captured value, such as a view, a response, a receipt or a binding, that the branch
     * casts and acts on together with secondary.
     */
    public final Object primary;

    /**
     * Stores the view as primary and the holder as secondary, the reverse of the parameter order,
     * which matches cases 5 and 6: they read the view from primary and the view holder from
     * secondary.
     */
    public ClickDispatcher(View view, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.primary = view;
        this.secondary = holder;
    }

    /**
     * General constructor for the other kinds; the arguments are stored as given, with no null or
     * type check until onClick runs.
     */
    public ClickDispatcher(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final void onClick(View v) {
        // Any kind without its own case, including 0 to 4 and the gaps, runs the default branch
        // and its clipboard copy.
        switch (kind) {
            case 5: {
                SelectedTeamViewHolder2 binding = (SelectedTeamViewHolder2) secondary;
                View view = (View) primary;

                // A nonzero scroll offset means the row is swiped open; a click on a closed row
                // does nothing.
                if (view.getScrollX() != 0) {
                    View itemView2 = binding.itemView;
                    // The animation starts from the item view's own scroll offset, not from the
                    // checked view's, and runs down to 0 over 300 ms, for example from 240 to 0.
                    ValueAnimator animator = ValueAnimator.ofInt(itemView2.getScrollX(), 0);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new AnimationUpdateListener(5, itemView2));
                    animator.start();
                    // The swipe helper is reached only through the owner's listener; with no
                    // listener the row still scrolls back, but other pending rows stay open.
                    ParlayJalveDorFragment listener = binding.owner.listener;
                    if (listener != null) {
                        SwipeItemViewHolder swipeHelper = listener.swipeHelper;
                        swipeHelper.closePendingItems();
                    }
                }
                break;
            }
            case 6: {
                WagerSelectionViewHolder adapter2 = (WagerSelectionViewHolder) secondary;
                View view2 = (View) primary;

                // Same test as case 5: only a swiped-open row reacts to the click.
                if (view2.getScrollX() != 0) {
                    View itemView3 = adapter2.itemView;
                    ValueAnimator animator = ValueAnimator.ofInt(itemView3.getScrollX(), 0);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new AnimationUpdateListener(5, itemView3));
                    animator.start();
                    // The collapse callback fires as soon as the animation starts, not when it
                    // ends.
                    // The slip adapter's second callback is the collapse one: it closes the swiped rows.
                    adapter2.owner.outrightClickListener.invoke();
                }
                break;
            }
            case 7: {
                LeagueHeaderItem headerItem = (LeagueHeaderItem) secondary;
                LeagueHeaderBaseBinding headerBinding = (LeagueHeaderBaseBinding) primary;

                // Without an expandable group the toggle is skipped, and the state read below
                // comes out null.
                ExpandableGroup expandCollapseHelper = headerItem.itemBridge;
                if (expandCollapseHelper != null) {
                    // Groupie's toggle reports only the difference of the visible counts: collapsing
                    // from 5 visible to 1 removes 4 items starting at position 1.
                    expandCollapseHelper.onToggleExpanded();
                }
                ExpandableGroup expandCollapseHelper2 = headerItem.itemBridge;
                Boolean isExpanded;
                if (expandCollapseHelper2 != null) {
                    isExpanded = expandCollapseHelper2.isExpanded();
                } else {
                    isExpanded = null;
                }
                boolean expanded;
                // A null state counts as expanded: only an explicit FALSE gives false, so a header
                // with no group always shows its separator and ends with its league id cleared.
                if (isExpanded != null && !Intrinsics.areEqual(isExpanded, Boolean.TRUE)) {
                    expanded = false;
                } else {
                    expanded = true;
                }
                // Views.showIf gets the new expanded state, so the separator follows the header's
                // state after the toggle.
                View separator = headerBinding.headerSeparator;
                Views.showIf(separator, expanded);
                SportBookLobbyFragment lobby = headerItem.lobbyFragment;
                int clickedCateId = headerItem.leagueId;
                // The collapsed league ids are kept per selected group in the lobby fragment; with
                // no list for the current group, the click changes no record.
                List collapsedIds = (List) lobby.collapsedGroups.get(lobby.selectedGroupId);
                if (expanded) {
                    if (collapsedIds != null) {
                        // Removes every copy of the league id, so even a repeated entry is fully
                        // cleared on expand.
                        CollectionsKt.removeAll(collapsedIds, id -> Integer.valueOf(clickedCateId).equals(id));
                    }
                } else if (collapsedIds != null) {
                    // Appends the id without checking whether it is already present; with
                    // removeAll above, one expand still clears it.
                    collapsedIds.add(Integer.valueOf(clickedCateId));
                }
                // Runs after the list change, so the lobby works from the updated collapsed ids.
                lobby.updateExpandArrow();
                // Expanded headers turn the arrow to 180 degrees; collapsed ones reset it to 0.
                float rotation = !expanded ? -0.0f : 180.0f;
                headerBinding.arrowIcon.setRotation(rotation);
                break;
            }
            case 12: {
                MultiTypeItem sessionItem = (MultiTypeItem) secondary;
                ActiveSessionListResponse activeSession = (ActiveSessionListResponse) primary;

                // Dialog text comes from the clicked view's context; the arguments are message,
                // title, confirm label, confirm action, then cancel label.
                Context viewContext = v.getContext();
                String message = v.getContext().getString(R.string.settings_log_out_device_desc);
                String title = v.getContext().getString(R.string.setting_log_out_device);
                String confirmText = v.getContext().getString(R.string.alert_btn_yes);
                String cancelText = v.getContext().getString(R.string.alert_btn_cancel);
                // Confirming hands the session to the item's callback, which logs that device out.
                Alerts.showAlertDialog(viewContext, message, title, confirmText,
                        dialog -> sessionItem.callback.invoke(activeSession), cancelText);
                break;
            }
            case 13: {
                ReceiptUploadItem receiptAdapter = (ReceiptUploadItem) secondary;
                ReceiptToUpload receipt = (ReceiptToUpload) primary;

                // The row only reports the receipt to its delete callback; removing it from the
                // list is left to that callback.
                receiptAdapter.onDeleteClick.invoke(receipt);
                break;
            }
            case 15: {
                EditPersonalInformationFragment eip = (EditPersonalInformationFragment) secondary;
                ProfileCompletionBinding personalInfoBinding = (ProfileCompletionBinding) primary;

                String eipContent = eip.getResources().getString(R.string.member_full_name_reminder);
                String eipTitle = eip.getResources().getString(R.string.code_note_title);
                String eipCancel = eip.getResources().getString(R.string.alert_btn_cancel);
                String eipBtn1 = eip.getResources().getString(R.string.alert_btn_confirm);
                // The confirm action is a DobFullNameHandler built from the fragment and the
                // profile binding; the trailing null and true are passed straight to Alerts.
                Alerts.showAlertDialog(eip, eipContent, eipTitle, eipBtn1,
                        new app.profile.DobFullNameHandler(eip, personalInfoBinding), eipCancel, null, true);
                break;
            }
            case 16: {
                FooterItem secondaryLanguageAdapter = (FooterItem) secondary;
                SettingsBindingBase languageBinding = (SettingsBindingBase) primary;

                // The flag is flipped before anything reads it, so both the callback and the list
                // visibility get the new value.
                secondaryLanguageAdapter.showList = !(secondaryLanguageAdapter.showList);
                // The first option is sent along; an empty options list throws here, after the
                // flag is already flipped.
                Object firstLanguage = secondaryLanguageAdapter.options.get(0);
                Boolean falseFlag = Boolean.FALSE;
                Boolean expandedFlag = secondaryLanguageAdapter.showList;
                // Arguments are the first option, a fixed FALSE, and whether the list is now
                // shown.
                secondaryLanguageAdapter.onLanguageClick.invoke(firstLanguage, falseFlag, expandedFlag);
                RecyclerView recyclerView = languageBinding.rvLanguage;
                Views.showIf(recyclerView, secondaryLanguageAdapter.showList);
                break;
            }
            case 17: {
                MessagesBinding binding1 = (MessagesBinding) secondary;
                MailDetailsFragment mdf = (MailDetailsFragment) primary;

                AppCompatEditText txt = binding1.etMsgInput;
                // A reply is sent if there is typed text or at least one attachment; with neither,
                // the click does nothing.
                if ((String.valueOf(txt.getText()).length() > 0) || !mdf.getViewModel()
                        .getAttachments().isEmpty()) {
                    MailDetailsViewModel viewModel = mdf.getViewModel();
                    // The text is read before the coroutine starts, so later edits do not change
                    // what is sent.
                    String reply = String.valueOf(txt.getText());
                    // The send runs in the view model's coroutine scope, so it is tied to the view
                    // model, not to this click or view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> new app.mail.SendMessageReplyAction(viewModel, reply).send(continuation));
                    // The keyboard is hidden through the fragment's current binding; if that
                    // binding is null, null goes to setKeyboardVisible.
                    MessagesBinding currentBinding = mdf.getBinding();
                    MailDetailsFragment.setKeyboardVisible(currentBinding != null ? currentBinding.etMsgInput : null,
                            false);
                }
                break;
            }
            case 18: {
                ComposeMailFragment composeFragment = (ComposeMailFragment) secondary;
                ComposeTicketBase composeBinding = (ComposeTicketBase) primary;

                // Sending needs a nonzero category id and a non-empty subject and message; if any
                // check fails, nothing is sent.
                if (composeFragment.selectedCategoryId != 0) {
                    String subject = composeBinding.etSubject.getValue();
                    if (subject != null && subject.length() != 0) {
                        String content = composeBinding.etMessage.getValue();
                        if (content != null && content.length() != 0) {
                            // The values checked above come from the captured binding, but the
                            // ones sent are read again from the fragment's current binding; with
                            // no current binding nothing is sent.
                            ComposeTicketBase binding = composeFragment.getBinding();
                            if (binding != null) {
                                String attachmentIds = composeFragment.getDraftId();
                                // An empty draft id is sent as null, meaning no attachments; any
                                // other value is passed unchanged.
                                String attachments = attachmentIds.length() == 0 ? null : attachmentIds;
                                composeFragment.getViewModel().sendMessage(composeFragment.selectedCategoryId, attachments,
                                        false, binding.etSubject.getValue(), binding.etMessage.getValue());
                            }
                        }
                    }
                }
                break;
            }
            case 19: {
                MailUploadAttachmentItem receiptAdapter = (MailUploadAttachmentItem) secondary;
                ReceiptToUpload receipt = (ReceiptToUpload) primary;

                // Same delete path as case 13, for mail attachments.
                receiptAdapter.onDeleteClick.invoke(receipt);
                break;
            }
            case 20: {
                CompleteProfileBaseBinding norraNixBinding = (CompleteProfileBaseBinding) secondary;
                NorraNixFragment pbf = (NorraNixFragment) primary;

                View fullNameField = norraNixBinding.etFullName;
                // A shown full-name field asks for confirmation instead of proceeding.
                if (fullNameField.getVisibility() == View.VISIBLE) {
                    String norranixContent = pbf.getResources().getString(R.string.member_full_name_reminder);
                    String norranixTitle = pbf.getResources().getString(R.string.code_note_title);
                    String norranixCancel = pbf.getResources().getString(R.string.alert_btn_cancel);
                    String norranixBtn1 = pbf.getResources().getString(R.string.alert_btn_confirm);
                    Alerts.showAlertDialog(pbf, norranixContent, norranixTitle, norranixBtn1,
                            new NorraNixUpdateAction(pbf, 14), norranixCancel, null, true);
                    break;
                }
                NorraNixViewModel viewModel = pbf.getViewModel();
                // With the full-name field not visible, the profile submit starts at once in the
                // view model's scope, with no dialog.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> NorraNixSubmitCoroutineKt.submitNorraNix(viewModel, continuation));
                break;
            }
            case 22: {
                Function1 onMarketLineClicked = (Function1) secondary;
                SportLiveMatchResponse response = (SportLiveMatchResponse) primary;

                // The captured callback gets the live match response, with no checks before it.
                onMarketLineClicked.invoke(response);
                break;
            }
            case 23: {
                MultiItem transactionHolder = (MultiItem) secondary;
                BankingTransaction transaction = (BankingTransaction) primary;

                // The item's extra holds the callback; null skips the click, and a non-null value
                // that is not a Function1 makes the cast throw.
                Function1 callback = (Function1) transactionHolder.extra;
                if (callback != null) {
                    callback.invoke(transaction);
                }
                break;
            }
            case 24: {
                TransactionDetailBase statusBinding = (TransactionDetailBase) secondary;
                BankingTransaction transaction = (BankingTransaction) primary;

                Context context = statusBinding.getRoot().getContext();
                View rootView = statusBinding.getRoot().getRootView();
                // The transaction's reference id is copied using the binding's context and its
                // root view.
                ClipboardUtils.copyText(context, rootView, transaction.getRefId());
                break;
            }
            case 26: {
                ExpandableSectionItem chatAdapter = (ExpandableSectionItem) secondary;
                MarketLineBindingBase showMoreBinding = (MarketLineBindingBase) primary;

                // Adjust dataList when user click show more message
                if (!chatAdapter.loading) {
                    // Flips the expanded flag in place and keeps the new value, so the callback
                    // below gets the state after the click.
                    Boolean showMore = chatAdapter.expanded ^= true;
                    Function2 onExpandChanged = chatAdapter.onExpandChanged;
                    String groupId = chatAdapter.queryKey;
                    onExpandChanged.invoke(groupId, showMore);
                    // Check condition when show more widget is first clicked
                    Collection dataList = chatAdapter.items;
                    // With no loaded items the click starts a load instead of changing the rows;
                    // the group key tells the listener what to fetch.
                    if (dataList == null || dataList.isEmpty()) {
                        // While loading stays true, this whole branch is skipped, so repeated
                        // clicks do not start more loads.
                        chatAdapter.loading = true;
                        View lav = showMoreBinding.loadingAnimation;
                        lav.setVisibility(View.VISIBLE);
                        Function1 callback = chatAdapter.listener;
                        if (callback != null) {
                            callback.invoke(groupId);
                        }
                    } else {
                        Group parentGroup = chatAdapter.parent;
                        Section section;
                        // Only a Section parent can be updated; under any other parent just the
                        // flag and the callback change.
                        if (parentGroup instanceof Section) {
                            section = (Section) parentGroup;
                        } else {
                            section = null;
                        }
                        List allData;
                        if (section != null) {
                            // Works on a copy of the section's groups, so the section changes only
                            // through update below.
                            allData = CollectionsKt.toMutableList((java.util.Collection) new ArrayList<>(section.getGroups()));
                        } else {
                            allData = null;
                        }
                        boolean expanded = chatAdapter.expanded;
                        EmptyList emptyList = EmptyList.INSTANCE;
                        if (expanded) {
                            if (allData != null) {
                                // Inserts the items at the header's own index, which puts them
                                // just before it: groups [A, H, B] with items [x, y] become [A, x,
                                // y, H, B]. The header must be in the list, since an index of -1
                                // makes addAll throw.
                                allData.addAll(allData.indexOf(chatAdapter), dataList == null ? emptyList : dataList);
                            }
                        } else if (allData != null) {
                            // Collapsing removes every group equal to one of the items, wherever
                            // it sits in the section.
                            allData.removeAll(dataList == null ? emptyList : dataList);
                        }
                        if (section != null) {
                            // Update takes the full new list and replaces the section's contents
                            // with it.
                            section.update(allData == null ? emptyList : allData);
                        }
                    }
                }
                break;
            }
            default: {
                IconTitleSubtitleAmountBinding parlayBinding = (IconTitleSubtitleAmountBinding) secondary;
                WagerTransactionHeaderItem parlayHolder = (WagerTransactionHeaderItem) primary;

                Context context = parlayBinding.getRoot().getContext();
                View rootView = parlayBinding.getRoot().getRootView();
                // Copies the bet id of the header's sport transaction, using the row binding's
                // context and root view.
                ClipboardUtils.copyText(context, rootView, parlayHolder.sportTransaction.getBetId());
                break;
            }
        }
    }

}
