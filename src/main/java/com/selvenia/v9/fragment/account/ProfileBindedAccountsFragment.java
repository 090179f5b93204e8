/*
 * Shows the user's bound bank accounts in a filterable list and lets them switch an account's
 * status or make it the default for deposits or withdrawals. Each server request's handle is kept
 * in one of four fields, and the shared callbacks tell responses apart by comparing the incoming
 * call with those fields by reference, clearing the one that matches. The list is fetched when the
 * view is created, when the add-account screen returns, and after a default change succeeds.
 * Activating an account takes two steps: the list is refetched, then the pending account is
 * activated only if fewer than three are active.
 */
package com.selvenia.v9.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.adapter.BindedAccountAdapter;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.BindedAccountObject;
import com.selvenia.v9.tool.Utility;

import java.util.List;

import retrofit2.Call;

public class ProfileBindedAccountsFragment extends BaseFragment implements
        TextWatcher, IOnItemClick, IOnTypeClick {

    // --------------------------------------
    // Constants
    // --------------------------------------

    public static final int REQUEST_BINDING_ACCOUNT = 10006;

    // --------------------------------------
    // Instance Variables
    // --------------------------------------

    @BindView(R.id.listview) RecyclerView listview;
    @BindView(R.id.editcontent) EditText editcontent;
    @BindView(R.id.btnAddBankAccount) View btnAddBankAccount;

    /**
     * Holds the list rows, the text filter and the position of the account awaiting a status
     * change; null after onDestroyView.
     */
    private BindedAccountAdapter mBindedAccountAdapter;

    /**
     * A non-null handle means that request's response is still awaited; onDestroyView nulls all
     * four.
     */
    private Object mFetchCall;
    private Object mFetchBeforeUpdateCall;
    private Object mUpdateCall;
    private Object mChangeDefaultCall;

    // --------------------------------------
    // Activity / Fragment callbacks
    // --------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_profile_bankbindlist;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is reloaded even when the add-account screen was cancelled.
        showProgress();
        mFetchCall = getApiRequestHelper().requestBindedAccount(getActivity());
    }

    protected String getTitle() {
        return null;
    }

    @Override
    public void onSuccess(Call call, JsonObject result) {
        // Progress is dismissed for every response before dispatch; only the change-default branch
        // shows it again for its follow-up fetch.
        dismissProgress();

        if (mFetchCall == call) {
            mFetchCall = null;
            updateContent(result);
        } else if (mFetchBeforeUpdateCall == call) {
            mFetchBeforeUpdateCall = null;
            updateContent(result);
            // The count comes from the list refreshed on the line above, not the one shown when
            // the user tapped. Example: with two accounts active the pending one is activated;
            // with three, the limit dialog is shown instead.
            if (getBindedAccountAdapter().getActiveCount() < 3) {
                excActiveAccount();
            } else {
                NotifyDialogFragment notifyDialogFragment = NotifyDialogFragment.newInstance();
                notifyDialogFragment.setTitle(getString(R.string.errDefaultTitle));
                notifyDialogFragment.setContent(getString(R.string.profile_bankbinding_activiemax));
                notifyDialogFragment.setPositiveButton(getString(R.string.btn_ok), null);
                notifyDialogFragment.show(getFragmentManager(), "INFO");
            }
        } else if (mUpdateCall == call) {
            mUpdateCall = null;
            BindedAccountAdapter adapter = getBindedAccountAdapter();
            if (adapter != null) {
                // A confirmed status change only refreshes the row status views; the list is not
                // refetched.
                adapter.updateStatusView();
            }
        } else if (mChangeDefaultCall == call) {
            mChangeDefaultCall = null;
            showProgress();
            // After a default change the whole list is reloaded so both default flags match the
            // server.
            mFetchCall = getApiRequestHelper().requestBindedAccount(getActivity());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        // Failures only clear the matching handle; no error dialog is shown here.
        if (mFetchCall == call) {
            mFetchCall = null;
        } else if (mFetchBeforeUpdateCall == call) {
            mFetchBeforeUpdateCall = null;
        } else if (mUpdateCall == call) {
            mUpdateCall = null;
        }
    }

    @Override
    public void onFailed(Call call, String errorCode, String errorMessage) {
        dismissProgress();
        if (mFetchCall == call) {
            mFetchCall = null;
        } else if (mFetchBeforeUpdateCall == call) {
            mFetchBeforeUpdateCall = null;
        } else if (mUpdateCall == call) {
            mUpdateCall = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);

        // The fragment itself is handed to the adapter twice; it implements both click interfaces
        // whose callbacks appear below.
        mBindedAccountAdapter = new BindedAccountAdapter(this, this);
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setAdapter(mBindedAccountAdapter);

        showProgress();
        mFetchCall = getApiRequestHelper().requestBindedAccount(getActivity());
        // The filter listener is attached after the adapter exists, because afterTextChanged uses
        // the adapter without a null check.
        editcontent.addTextChangedListener(this);

        btnAddBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SimpleActivity picks the add-account form from the activity_type extra; its
                // result comes back through onActivityResult.
                Intent it = new Intent(getActivity(), SimpleActivity.class);
                it.putExtra("activity_type", BaseActivity.ActivityType.BINDING_ACCOUNT.getValue());
                startActivityForResult(it, REQUEST_BINDING_ACCOUNT);
            }
        });
    }

    // --------------------------------------
    // Public Methods
    // --------------------------------------

    public static ProfileBindedAccountsFragment newInstance() {
        return new ProfileBindedAccountsFragment();
    }

    /**
     * Returns null once onDestroyView has run.
     */
    public BindedAccountAdapter getBindedAccountAdapter() {
        return mBindedAccountAdapter;
    }

    // --------------------------------------
    // Inherited Methods
    // --------------------------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit replaces the adapter's filter with the whole current text; a cleared box
        // passes an empty string.
        mBindedAccountAdapter.setFilter(s.toString());
    }

    @Override
    public void onItemClick(int pos) {
        triggerUpdateStatus(pos);
    }

    @Override
    public void onDestroyView() {
        // The text listener is removed before the adapter is nulled, so a text change during
        // teardown cannot reach a null adapter.
        editcontent.removeTextChangedListener(this);

        if (mBindedAccountAdapter != null) {
            mBindedAccountAdapter.clear();
            mBindedAccountAdapter = null;
        }

        // With the handles nulled, a response arriving after the view is gone matches no branch in
        // onSuccess and never touches the released adapter.
        mUpdateCall = null;
        mFetchCall = null;
        mFetchBeforeUpdateCall = null;
        mChangeDefaultCall = null;

        super.onDestroyView();
    }

    @Override
    public void onItemClick(int type, int pos) {
        BindedAccountObject item = getBindedAccountAdapter().getItem(pos);
        ApiRequestHelper apiRequestHelper = getApiRequestHelper();
        // Type 0x01 changes the default deposit account and 0x02 the default withdrawal account;
        // any other type sends nothing. Both share one handle, so only the latest change is
        // tracked.
        if (type == 0x01) {
            mChangeDefaultCall = apiRequestHelper.requestChangeDefaultDeposit(getActivity(), item.getBankAccountId());
        } else if (type == 0x02) {
            mChangeDefaultCall = apiRequestHelper.requestChangeDefaultWithdrawal(getActivity(), item.getBankAccountId());
        }
    }

    // --------------------------------------
    // Helper Methods
    // --------------------------------------

    private void updateContent(JsonObject result) {
        // A null result leaves the current list untouched.
        if (result != null) {
            List<BindedAccountObject> list = APIHelper.jsonToList(result, BindedAccountObject.class);
            mBindedAccountAdapter.setContent(list);
        }
    }

    /**
     * Sends status 1 for the adapter's pending account and returns false; returns true without a
     * request when nothing is pending.
     */
    private boolean excActiveAccount() {
        BindedAccountObject item = getBindedAccountAdapter().getPendingItem();
        if (item != null) {
            mUpdateCall = getApiRequestHelper().requestUpdateAccountStatus(
                    getActivity(), item.getBankAccountId(), 1);
            return false;
        }
        return true;
    }

    private void triggerUpdateStatus(final int pos) {
        ApiRequestHelper apiRequestHelper = getApiRequestHelper();
        BindedAccountAdapter adapter = getBindedAccountAdapter();
        BindedAccountObject bindedAccountObject = adapter.getItem(pos);

        // Status 1 accounts are sent status 2 unless they are a default deposit or withdrawal
        // account, which only shows a hint dialog. Any other status refetches the list first so
        // the three-account limit is checked on fresh data in onSuccess.
        if (bindedAccountObject.getAccountStatus() == 1) {
            if (bindedAccountObject.getIsDefaultDeposit() == 1
                    || bindedAccountObject.getIsDefaultWithdrawal() == 1) {
                Utility.showDialog(getActivity(), getString(R.string.reconnect_dialog_title),
                        getString(R.string.profile_bindbank_default_account_hint),
                        getString(R.string.alertOK), null, null, null, false);
            } else {
                showProgress();
                // Recording the position lets the adapter report which account the pending update
                // is for when the response arrives.
                adapter.setPendingPos(pos);
                mUpdateCall = apiRequestHelper.requestUpdateAccountStatus(getActivity(), bindedAccountObject.getBankAccountId(), 2);
            }
        } else {
            showProgress();
            adapter.setPendingPos(pos);
            mFetchBeforeUpdateCall = apiRequestHelper.requestBindedAccount(getActivity());
        }
    }

}
