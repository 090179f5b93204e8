/*
 * Binds a picker row for choosing one of the member's bank accounts. setBankAccounts converts raw
 * BankingInfoResponse.BankAccount entries into MemberBankAccountDataResponse objects. It
 * preselects the entry whose ID matches the first account flagged as selected, then hands the
 * entries to a V9PickerView as MemberBankAccountItem rows, with the current choice marked.
 * setSelectedBankAccount stores a choice, shows its bank name and a masked account number, and
 * calls onBankAccountSelected. bind replays the saved selection before the saved list, so the
 * rebuilt rows are marked against it.
 */
package app.bankaccount.form;

import androidx.databinding.ViewDataBinding;

import app.banking3.BankFormAction;
import app.common.base.DataBindingItem;
import app.databinding2.PickerInputBinding;
import app.dispatch3.SwitchDispatcher;
import app.ui.selection.SelectableItem;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse;
import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.selvenia.v9.R;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class BankAccountPickerItem extends DataBindingItem {
    public static final int NO_SELECTION = 0;
    /**
     * Holds the raw list exactly as passed to setBankAccounts, not the converted one. Its elements
     * are cast to BankingInfoResponse.BankAccount each time it is used.
     */
    public List bankAccounts;
    public final Function0 onBankAccountSelected;
    public MemberBankAccountDataResponse selectedBankAccount;
    /**
     * Only the preselection in setBankAccounts writes this. setSelectedBankAccount leaves it
     * unchanged.
     */
    public Integer selectedBankAccountId;

    public BankAccountPickerItem(BankFormAction onBankAccountSelected) {
        Intrinsics.checkNotNullParameter(onBankAccountSelected, "onBankAccountSelected");
        this.onBankAccountSelected = onBankAccountSelected;
    }

    @Override
    public final void bind(ViewDataBinding binding, int i10) {
        PickerInputBinding pickerInputBinding = (PickerInputBinding) binding;
        Intrinsics.checkNotNullParameter(pickerInputBinding, "viewBinding");
        this.binding = pickerInputBinding;
        // Replaying the selection calls onBankAccountSelected once per bind whenever a selection
        // exists.
        MemberBankAccountDataResponse memberBankAccountDataResponse = this.selectedBankAccount;
        if (memberBankAccountDataResponse != null) {
            setSelectedBankAccount(memberBankAccountDataResponse);
        }
        List list = this.bankAccounts;
        if (list != null) {
            setBankAccounts(list);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_banking_member_bank_account_picker;
    }

    /**
     * Conversion runs even with no binding, but only the raw list is stored, so the next bind
     * converts it again.
     */
    public final void setBankAccounts(List list) {
        Object obj = null;
        Iterable responses;
        if (list != null) {
            // collectionSizeOrDefault gives the list's size for a List, so the ArrayList is sized
            // exactly.
            ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                converted.add(((BankingInfoResponse.BankAccount) it.next()).toMemberBankAccountDataResponse());
            }
            responses = CollectionsKt.toList(converted);
        } else {
            responses = null;
        }
        // This is stored before the binding check, so a call made while unbound is still replayed
        // by bind.
        this.bankAccounts = list;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            PickerInputBinding pickerInputBinding = (PickerInputBinding) viewDataBinding;
            // A null list skips preselection entirely, and the picker below receives an empty
            // list.
            if (responses != null) {
                // Find the converted account matching the one flagged as selected
                for (Object candidate : responses) {
                    // Each converted entry triggers a fresh scan of the raw list for its first
                    // account whose isSelected() is TRUE. Null and FALSE flags are skipped alike.
                    // If no account is flagged, found is null on every pass and nothing is
                    // preselected.
                    MemberBankAccountDataResponse response = (MemberBankAccountDataResponse) candidate;
                    Iterator it3 = list.iterator();
                    Object found;
                    do {
                        if (!it3.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it3.next();
                    } while (!Intrinsics.areEqual(((BankingInfoResponse.BankAccount) found).isSelected(), Boolean.TRUE));
                    BankingInfoResponse.BankAccount selectedAccount = (BankingInfoResponse.BankAccount) found;
                    // For example, if the flagged account's ID is 42, the first converted entry
                    // whose getMemberBankAccountID() is 42 becomes obj, and the loop stops.
                    if (selectedAccount != null && response.getMemberBankAccountID() == selectedAccount.getBankAccountId()) {
                        obj = candidate;
                        break;
                    }
                }
                MemberBankAccountDataResponse memberBankAccountDataResponse = (MemberBankAccountDataResponse) obj;
                if (memberBankAccountDataResponse != null) {
                    Integer currentId = this.selectedBankAccountId;
                    int memberBankAccountID = memberBankAccountDataResponse.getMemberBankAccountID();
                    // Reselection is skipped only when the same ID is already stored and a
                    // selection object exists. Rebinding with an unchanged list therefore does not
                    // fire onBankAccountSelected again. A null ID, a different ID or a null
                    // selectedBankAccount all reselect.
                    if (currentId == null || currentId.intValue() != memberBankAccountID || this.selectedBankAccount == null) {
                        this.selectedBankAccountId = Integer.valueOf(memberBankAccountDataResponse.getMemberBankAccountID());
                        setSelectedBankAccount(memberBankAccountDataResponse);
                    }
                }
            }
            V9InputView v9InputView = pickerInputBinding.etBank;
            Intrinsics.checkNotNullExpressionValue(v9InputView, "etBank");
            V9PickerView v9PickerView = pickerInputBinding.bankPickerView;
            Intrinsics.checkNotNullExpressionValue(v9PickerView, "bankPickerView");
            List arrayList;
            if (responses != null) {
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10));
                Iterator it4 = responses.iterator();
                while (it4.hasNext()) {
                    MemberBankAccountDataResponse memberBankAccountDataResponse2 = (MemberBankAccountDataResponse) it4.next();
                    SelectableItem memberBankAccountItem = new MemberBankAccountItem(memberBankAccountDataResponse2);
                    // areEqual falls back to the response's equals. After preselection, the
                    // matched entry is the very object stored in selectedBankAccount, so its row
                    // is marked.
                    memberBankAccountItem.selected = Intrinsics.areEqual(memberBankAccountDataResponse2, this.selectedBankAccount);
                    arrayList2.add(memberBankAccountItem);
                }
                arrayList = arrayList2;
            } else {
                // With no accounts, the picker gets an empty list rather than null.
                arrayList = EmptyList.INSTANCE;
            }
            // The picker is rebound on every call, so its rows are replaced with the list just
            // built. The dispatcher is built around this item and becomes the pick callback.
            V9InputView.bindPicker(v9InputView, v9PickerView, arrayList, false, Integer.valueOf(R.drawable.ic_arrow_drop_down_bank), false, (kotlin.jvm.functions.Function1) new SwitchDispatcher(19, this));
        }
    }

    /**
     * With no binding, only the field changes, and onBankAccountSelected still fires.
     */
    public final void setSelectedBankAccount(MemberBankAccountDataResponse memberBankAccountDataResponse) {
        this.selectedBankAccount = memberBankAccountDataResponse;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            PickerInputBinding pickerInputBinding = (PickerInputBinding) viewDataBinding;
            V9InputView v9InputView = pickerInputBinding.etBank;
            if (v9InputView != null) {
                // A null selection clears the bank name text.
                v9InputView.setInputText(memberBankAccountDataResponse != null ? memberBankAccountDataResponse.getBankName() : null, false);
            }
        }
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 != null) {
            PickerInputBinding pickerInputBinding2 = (PickerInputBinding) viewDataBinding2;
            V9InputView v9InputView2 = pickerInputBinding2.etBank;
            if (v9InputView2 != null) {
                // Show only the last four digits of the account number
                String bankAccountNo;
                String lastDigits;
                if (memberBankAccountDataResponse != null && (bankAccountNo = memberBankAccountDataResponse.getBankAccountNo()) != null) {
                    lastDigits = kotlin.text.StringsKt.takeLast(bankAccountNo, 4);
                } else {
                    lastDigits = null;
                }
                // For example, account "1234567890" shows "****7890". A number shorter than four
                // digits keeps all of them ("12" gives "****12"). A null account or null number
                // gives just "****".
                String str = "****" + (lastDigits != null ? lastDigits : "");
                v9InputView2.setEndValue(str, null);
            }
        }
        // This fires on every call, including the calls made from bind and from setBankAccounts.
        this.onBankAccountSelected.invoke();
    }
}
