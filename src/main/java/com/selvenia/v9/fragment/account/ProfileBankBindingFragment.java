/*
 * Shows a form for binding a bank account. onViewCreated requests the member profile when an SSO
 * token exists, and onSuccess tells responses apart by comparing the call with the stored Call
 * fields. The profile response fills or locks the account name and triggers the bank list request,
 * which fills the spinner. A successful bind response logs its timing, marks the bank as bound
 * and, once its dialog is confirmed, finishes the activity with RESULT_OK. The text watcher
 * enables submit only when the name passes its checks and province, city and branch are filled.
 * onClickSubmit checks all fields again and sends the bind request.
 */
package com.selvenia.v9.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.BankObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.MemberProfileObject;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class ProfileBankBindingFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.txtFullnameHint)
    TextView txtFullnameHint;
    @BindView(R.id.imgActive)
    ImageView imgActive;
    @BindView(R.id.imgInactive)
    ImageView imgInactive;
    @BindView(R.id.chooseBankName)
    Spinner spnChooseBankName;
    @BindView(R.id.edtBankAccountNumber)
    EditText edtBankAccountNumber;
    @BindView(R.id.edtBankAccountName)
    EditText edtBankAccountName;
    @BindView(R.id.edtBankProvince)
    EditText edtBankProvince;
    @BindView(R.id.edtBankAccountCity)
    EditText edtBankAccountCity;
    @BindView(R.id.edtBankBranch)
    EditText edtBankBranch;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * These fields identify which request a shared callback belongs to; the bank list and bind
     * calls are nulled once their response is handled.
     */
    private Call mFetchProfileCall;
    private Call mBankListCall;
    private Call mBankBindCall;
    private List<BankObject> mBankObjectList;
    private MemberProfileObject mMemberProfileObject;
    /**
     * A character class of ASCII and full-width punctuation; any match in the account name marks
     * it invalid.
     */
    private static final String REGEX = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]+";
    /**
     * Start time in milliseconds of the latest bind request, used to compute loading_time when the
     * response arrives.
     */
    private long mTimeAddBankAccount = 0;

    public static ProfileBankBindingFragment newInstance() {
        ProfileBankBindingFragment fragment = new ProfileBankBindingFragment();
        return fragment;
    }

    protected String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_profile_bankbinding;
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {
        // Progress stays up from the profile request through the bank list request and is
        // dismissed only here.
        if (call == mBankListCall) {
            dismissProgress();
            // Spinner positions map directly to indexes in this list, which onClickSubmit relies
            // on.
            mBankObjectList = APIHelper.jsonToList(response, BankObject.class);
            ArrayAdapter<BankObject> adapter = new ArrayAdapter(
                    getActivity(),
                    R.layout.listitem_profile_bankspinner,
                    R.id.text,
                    mBankObjectList);
            adapter.setDropDownViewResource(R.layout.listitem_spinner_dropdown);
            spnChooseBankName.setAdapter(adapter);
            mBankListCall = null;
        } else if (call == mBankBindCall) {
            dismissProgress();
            // A request sent at 1000 ms that succeeds at 1750 ms logs a loading_time of 750.
            long timeDurationAdd = System.currentTimeMillis() - mTimeAddBankAccount;
            Bundle b = new Bundle();
            b.putLong("loading_time", timeDurationAdd);
            FirebaseUtil.logEvent(getActivity(), "api_add_bank_account", b);
            Utility.showDialog(getActivity(), getString(R.string.errDefaultTitle), getString(R.string.profile_bankbinding_bindsuccess), getString(R.string.btn_ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The result is set and the activity finished only when the user taps the
                    // dialog's button, since the dialog is shown as not cancelable.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }, null, false);
            mBankBindCall = null;
            // 用以判断是否绑定银行卡
            DataManager.getInstance().setIsBindBank(true);
        } else if (call == mFetchProfileCall) {
            // The profile is saved to DataManager; onClickSubmit later reads the account id from
            // there.
            mMemberProfileObject = APIHelper.jsonToObject(response, MemberProfileObject.class);
            DataManager.getInstance().setMemberProfile(getActivity(), mMemberProfileObject);
            if (mMemberProfileObject != null) {
                // With both names empty the user must type the name; otherwise last and given name
                // are joined without a separator and locked, e.g. "Li" and "Wei" give "LiWei".
                if (mMemberProfileObject.getLastName().isEmpty() && mMemberProfileObject.getGivenName().isEmpty()) {
                    edtBankAccountName.setEnabled(true);
                } else {
                    edtBankAccountName.setText(mMemberProfileObject.getLastName() + mMemberProfileObject.getGivenName());
                    edtBankAccountName.setEnabled(false);
                }
                // The bank list is requested with the profile's website id and country code and
                // the stored currency code.
                mBankListCall = getApiRequestHelper().requestBankList(
                        mMemberProfileObject.getWebsiteId(),
                        1,
                        1,
                        DataManager.getInstance().getCurrencyCode(getActivity()),
                        mMemberProfileObject.getCountryCode()
                );
            }
        }
    }

    /**
     * A failed profile request only dismisses progress; the bank list stays null, so onClickSubmit
     * then does nothing.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        if (call == mBankListCall) {
            mBankListCall = null;
        } else if (call == mBankBindCall) {
            mBankBindCall = null;
        }
    }

    @Override
    public void onFailed(Call call, String message, String errorCode) {
        dismissProgress();
        if (call == mBankListCall) {
            mBankListCall = null;
        } else if (call == mBankBindCall) {
            mBankBindCall = null;

            // Only FAIL0001 gets a dialog; other bind failures just dismiss progress.
            if (errorCode.equals("FAIL0001")) {
                Utility.showDialog(getActivity(), null, getString(R.string.profile_manager_bankbinding_card_no_exist), getString(R.string.btn_ok), null, null, null, true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showProgress();

        ((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.profile_plus_bindbank));
        ((BaseActivity) getActivity()).showToolBar();

        String token = DataManager.getInstance().getSSOToken(getActivity());
        // Without a token no profile is fetched, so no bank list is loaded either.
        if (!token.isEmpty()) {
            showProgress();
            mFetchProfileCall = getApiRequestHelper().requestMemberProfile(getActivity());
        } else {
            dismissProgress();
        }

        // The active image starts selected, so bankType defaults to 1.
        imgActive.setSelected(true);
        imgInactive.setSelected(false);

        // The account number field is not watched, so typing in it does not change the button;
        // onClickSubmit checks it instead.
        edtBankAccountName.addTextChangedListener(this);
        edtBankProvince.addTextChangedListener(this);
        edtBankAccountCity.addTextChangedListener(this);
        edtBankBranch.addTextChangedListener(this);

        // Stays disabled until the text watcher finds every watched field valid.
        btnSubmit.setEnabled(false);
    }

    @OnClick({R.id.imgActive, R.id.imgInactive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgActive:
                imgActive.setSelected(true);
                imgInactive.setSelected(false);
                break;
            case R.id.imgInactive:
                imgActive.setSelected(false);
                imgInactive.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onClickSubmit() {
        // The selected position is -1 when the spinner has no items, and the method then does
        // nothing.
        if (mBankObjectList != null && spnChooseBankName.getSelectedItemPosition() >= 0) {
            showProgress();
            int pos = spnChooseBankName.getSelectedItemPosition();
            BankObject item = mBankObjectList.get(pos);
            if (item != null) {
                String accountNumber = edtBankAccountNumber.getText().toString();
                String accountName = edtBankAccountName.getText().toString();
                String provinceName = edtBankProvince.getText().toString();
                String cityName = edtBankAccountCity.getText().toString();
                String branchName = edtBankBranch.getText().toString();
                // The selected image decides the type: active sends 1 and inactive sends 2.
                int bankType = imgActive.isSelected() ? 1 : 2;

                if (accountName.length() > 0
                        && accountNumber.length() > 0
                        && provinceName.length() > 0
                        && cityName.length() > 0
                        && branchName.length() > 0) {
                    // Reads the profile stored by the profile response; if none was saved, the
                    // progress is dismissed and nothing is sent.
                    MemberProfileObject mo = DataManager.getInstance().getMemberProfile(getActivity());
                    if (mo != null) {
                        showProgress();
                        mTimeAddBankAccount = System.currentTimeMillis();
                        mBankBindCall = getApiRequestHelper().requestBindAccount
                                (mo.getAccountId(),
                                        accountNumber,
                                        accountName,
                                        item.getBankID(),
                                        provinceName,
                                        cityName,
                                        branchName,
                                        DataManager.getInstance().getSSOToken(getActivity()),
                                        bankType);
                    } else {
                        dismissProgress();
                    }
                } else {
                    // Any empty field, including the unwatched account number, shows the
                    // required-fields dialog.
                    dismissProgress();
                    Utility.showDialog(getActivity(), getString(R.string.errDefaultTitle), getString(R.string.profile_changepwd_err_filedrequiew), getString(R.string.profile_ok), null, null, null, true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Once these are null, late responses for the bank list or bind calls no longer match
        // their branches in the callbacks.
        mBankListCall = null;
        mBankBindCall = null;
        if (mBankObjectList != null) {
            mBankObjectList.clear();
            mBankObjectList = null;
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every watched field triggers this same check, which re-reads all fields rather than just
        // the one that changed.
        String mText = edtBankAccountName.getText().toString();
        // Any digit makes the name invalid, e.g. "Wei2" shows the hint and disables submit.
        Pattern pattern = Pattern.compile("\\d");
        Pattern p = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(mText);
        Matcher m = p.matcher(mText);
        if (edtBankAccountName.getText().length() == 0) {
            txtFullnameHint.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
        } else if (mText.startsWith(" ") || matcher.find() || m.find()) {
            txtFullnameHint.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
        } else {
            txtFullnameHint.setVisibility(View.GONE);
            if (edtBankProvince.getText().length() > 0
                    && edtBankAccountCity.getText().length() > 0
                    && edtBankBranch.getText().length() > 0)
                btnSubmit.setEnabled(true);
            else
                btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
