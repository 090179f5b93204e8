/*
 * Builds a source-of-wealth form from a bundled JSON table chosen by app language, collects the
 * answers into one UpdateSOWBean and submits it through the activity-scoped ProfileVM. init()
 * turns each JSON category into either checkboxes plus one free-text field (total wealth sources)
 * or a spinner adapter (industry, position, years, monthly income), and every widget listener
 * writes straight into mUpdateBean. Five filled flags, set by the spinner listeners and the job
 * title text, gate the submit button together with the confirmation checkbox through
 * isAllfilled(). The EditTexts share one TextWatcher, which tells them apart by the view that last
 * reported a focus change. Submitting shows a confirm dialog and sends the bean, and the observed
 * result shows an outcome dialog.
 */
package com.selvenia.v9.fragment.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.ObjectSpinnerAdapter;
import com.selvenia.v9.bean.SWOItemBean;
import com.selvenia.v9.bean.UpdateSOWBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentProfileSowBinding;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.ProfileVM;

import java.util.ArrayList;

public class ProfileSOWFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener {


    private ViewFragmentProfileSowBinding mBinding;
    private ProfileVM mProfileVM;
    /**
     * Accumulates every answer as the user edits; the same instance is reused on each submit, so
     * values stay across attempts.
     */
    private UpdateSOWBean mUpdateBean = new UpdateSOWBean();
    /**
     * Last view passed to onFocusChange; onTextChanged compares against it to decide which bean
     * field the text belongs to.
     */
    private View mFocusView;

    /**
     * Each flag turns true once its input gets a real value; only the job title flag can go back
     * to false, when its text is emptied.
     */
    private boolean mIsIndustryFilled = false;
    private boolean mIsPositionFilled = false;
    private boolean mIsJobTitleFilled = false;
    private boolean mIsYOEFilled = false;
    private boolean mIsMGIFilled = false;

    public static ProfileSOWFragment newInstance() {
        return new ProfileSOWFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_fragment_profile_sow, container, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        // Scoped to the activity, so this fragment gets the same ProfileVM instance as any other
        // fragment of that activity asking for it.
        mProfileVM = new ViewModelProvider(getActivity(), factory).get(ProfileVM.class);
        observeViewModel(mProfileVM);

    }

    private void observeViewModel(ProfileVM vm) {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again if the view is recreated.
        vm.getCreateSOWResult().observe(getViewLifecycleOwner(), new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {

                String alertMsg = "";

                // Case-insensitive match: a body of "Success" or "SUCCESS" counts as success; any
                // other text shows the failure message.
                if (stringApiResponse.body.toLowerCase().equals("success")) {
                    alertMsg = getString(R.string.profile_verification_submit_success);


                }else {
                    alertMsg = getString(R.string.statement_deposit_Failed);
                }

                Utility.showDialog(getActivity(), getString(R.string.version_check_title), alertMsg, getString(R.string.alertOK), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only on success does the OK tap leave the screen, by forwarding a back
                        // press to the activity; on failure the form stays as it is.
                        if (stringApiResponse.body.toLowerCase().equals("success")) {
                            getActivity().onBackPressed();
                        }
                    }
                }, null, false);

            }
        });
    }

    private void init() {

        EventHandlers handler = new EventHandlers();
        mBinding.setVariable(31, handler);

        // All four fields share this fragment as TextWatcher; onTextChanged gets no view, which is
        // why the focus listener is registered below.
        mBinding.inputCompanyName.addTextChangedListener(this);
        mBinding.inputJobTitle.addTextChangedListener(this);
        mBinding.inputComment.addTextChangedListener(this);
        mBinding.inputOtherIndustry.addTextChangedListener(this);

        mBinding.inputCompanyName.setOnFocusChangeListener(this);
        mBinding.inputJobTitle.setOnFocusChangeListener(this);
        mBinding.inputComment.setOnFocusChangeListener(this);
        mBinding.inputOtherIndustry.setOnFocusChangeListener(this);

        String jsonTxt;

        // "vi-vn" and "th-th" load their own tables; every other language code falls back to the
        // default table.
        if (DataManager.getInstance().getLangCode(getActivity()).equals("vi-vn")) {
            jsonTxt = Utility.getJSONFromFile(getActivity(), R.raw.sow_table_vi);
        } else if (DataManager.getInstance().getLangCode(getActivity()).equals("th-th")) {
            jsonTxt = Utility.getJSONFromFile(getActivity(), R.raw.sow_table_th);
        } else {
            jsonTxt = Utility.getJSONFromFile(getActivity(), R.raw.sow_table);
        }

        JsonParser parser = new JsonParser();
        // The table is an array of category objects, each holding a "Type" string and an "Item"
        // array that Gson maps to SWOItemBean.
        JsonArray array = parser.parse(jsonTxt).getAsJsonArray();

        Gson gson = new Gson();

        for (int i = 0; i < array.size(); i++) {

            JsonObject categoryObj = array.get(i).getAsJsonObject();
            JsonArray itemArray = categoryObj.get("Item").getAsJsonArray();
            // Holds the items of a spinner category; stays empty for the total-wealth category,
            // whose items become widgets instead.
            ArrayList<SWOItemBean> beans = new ArrayList<>();

            for (int j = 0; j < itemArray.size(); j++) {

                SWOItemBean item = gson.fromJson(itemArray.get(j), SWOItemBean.class);
                if (categoryObj.get("Type").getAsString().equals("SOW_TotalWealth")) {

                    // entry "13" is entered as free text instead of a radio button
                    if (item.getValue().equals("13")) {

                        // Inflated with attachToParent true, so the free-text row sits in
                        // laySource in table order among the checkboxes; its text goes through the
                        // shared watcher and, not being one of the four named fields, ends up in
                        // setOther.
                        ViewDataBinding bind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_sow_edittext, mBinding.laySource, true);
                        EditText editText = bind.getRoot().findViewById(R.id.inputOther);
                        editText.addTextChangedListener(this);
                        editText.findViewById(R.id.inputOther).setOnFocusChangeListener(this);
                        bind.setVariable(3, item);
                    } else {

                        CheckBox button = new CheckBox(getActivity());
                        button.setText(item.getText());
                        // Fixed height of 40dp converted to pixels for the current screen density;
                        // the width wraps the label.
                        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utility.convertDpToPixel(getActivity(), 40)));
                        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                                // Values "0" to "12" each map to one boolean on the bean that
                                // mirrors the checked state, so unchecking clears it again; any
                                // other value is ignored.
                                switch (item.getValue()) {

                                    case "0":
                                        mUpdateBean.setSalary(isChecked);
                                        break;
                                    case "1":
                                        mUpdateBean.setPension(isChecked);
                                        break;

                                    case "2":
                                        mUpdateBean.setRentalIncome(isChecked);
                                        break;

                                    case "3":
                                        mUpdateBean.setSavings(isChecked);
                                        break;

                                    case "4":
                                        mUpdateBean.setAllowance(isChecked);
                                        break;

                                    case "5":
                                        mUpdateBean.setCommision(isChecked);
                                        break;

                                    case "6":
                                        mUpdateBean.setInvest(isChecked);
                                        break;

                                    case "7":
                                        mUpdateBean.setSoP(isChecked);
                                        break;

                                    case "8":
                                        mUpdateBean.setTP(isChecked);
                                        break;

                                    case "9":
                                        mUpdateBean.setLoan(isChecked);
                                        break;

                                    case "10":
                                        mUpdateBean.setLottery(isChecked);
                                        break;

                                    case "11":
                                        mUpdateBean.setInheritance(isChecked);
                                        break;

                                    case "12":
                                        mUpdateBean.setRoyalties(isChecked);
                                        break;

                                }

                            }
                        });
                        // Each button is added straight to laySource, which is not a RadioGroup,
                        // so several sources can be checked at once. Tapping a button again
                        // unchecks it.
                        mBinding.laySource.addView(button);
                    }


                } else {
                    beans.add(item);
                }

            }

            // Only spinner categories get an adapter; a type not listed in the switch builds one
            // that is never attached.
            if (!categoryObj.get("Type").getAsString().equals("SOW_TotalWealth")) {

                ObjectSpinnerAdapter adapter = new ObjectSpinnerAdapter(getContext(), android.R.layout.simple_spinner_item, beans);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                switch (categoryObj.get("Type").getAsString()) {

                    case "SOW_Industry":
                        mBinding.spinnerIndustry.setAdapter(adapter);
                        // Selecting position getCount() starts the spinner on the placeholder; the
                        // listeners skip that position, so the field stays unfilled until the user
                        // picks a real entry.
                        mBinding.spinnerIndustry.setSelection(adapter.getCount());
                        break;

                    case "SOW_Position":
                        mBinding.spinnerPosition.setAdapter(adapter);
                        mBinding.spinnerPosition.setSelection(adapter.getCount());
                        break;

                    case "SOW_YearsEmployment":
                        mBinding.spinnerYears.setAdapter(adapter);
                        mBinding.spinnerYears.setSelection(adapter.getCount());
                        break;

                    case "SOW_MonthlyIncome_THB":

                        // Both income tables are read, but only the one matching the account
                        // currency is attached; with currency "VND" the THB table is dropped, and
                        // with any other currency this spinner gets no adapter here.
                        if (DataManager.getInstance().getCurrencyCode(getActivity()).equals("THB")) {
                            mBinding.spinnerMonthGross.setAdapter(adapter);
                            mBinding.spinnerMonthGross.setSelection(adapter.getCount());
                        }


                        break;


                    case "SOW_MonthlyIncome_VND":

                        if (DataManager.getInstance().getCurrencyCode(getActivity()).equals("VND")) {
                            mBinding.spinnerMonthGross.setAdapter(adapter);
                            mBinding.spinnerMonthGross.setSelection(adapter.getCount());
                        }


                        break;
                }


            }


            // Set inside the category loop, so each pass replaces it with an equivalent listener
            // and the one from the last pass stays.
            mBinding.spinnerIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Skipping the placeholder position also ignores the callback caused by the
                    // initial setSelection.
                    if (position != mBinding.spinnerIndustry.getAdapter().getCount()) {

                        mIsIndustryFilled = true;
                        mBinding.txtHint1.setVisibility(View.GONE);

                        SWOItemBean item = (SWOItemBean) mBinding.spinnerIndustry.getAdapter().getItem(position);
                        mUpdateBean.setIndustry(item.getValue());

                        // Choosing the entry whose value is "Others" shows the free-text industry
                        // field; picking another entry hides it, while the bean keeps any text
                        // already entered there.
                        if (((SWOItemBean) mBinding.spinnerIndustry.getAdapter().getItem(position)).getValue().equals("Others")) {
                            mBinding.inputOtherIndustry.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.inputOtherIndustry.setVisibility(View.GONE);
                        }

                        // Re-checks the five flags so submit can turn on as soon as the last field
                        // is chosen.
                        isAllfilled();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mBinding.spinnerPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position != mBinding.spinnerPosition.getAdapter().getCount()) {

                        mIsPositionFilled = true;
                        mBinding.txtHint2.setVisibility(View.GONE);

                        SWOItemBean item = (SWOItemBean) mBinding.spinnerPosition.getAdapter().getItem(position);
                        mUpdateBean.setPosition(item.getValue());

                        isAllfilled();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mBinding.spinnerYears.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position != mBinding.spinnerYears.getAdapter().getCount()) {

                        mIsYOEFilled = true;
                        mBinding.txtHint4.setVisibility(View.GONE);

                        SWOItemBean item = (SWOItemBean) mBinding.spinnerYears.getAdapter().getItem(position);
                        mUpdateBean.setYOE(item.getValue());

                        isAllfilled();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mBinding.spinnerMonthGross.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position != mBinding.spinnerMonthGross.getAdapter().getCount()) {

                        mIsMGIFilled = true;
                        mBinding.txtHint5.setVisibility(View.GONE);

                        SWOItemBean item = (SWOItemBean) mBinding.spinnerMonthGross.getAdapter().getItem(position);
                        // The chosen monthly income value goes into the bean as IOM, whichever
                        // currency table is attached.
                        mUpdateBean.setIOM(item.getValue());

                        isAllfilled();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });



        }



        // With all five flags set, submit follows the checkbox; otherwise submit is left as it is
        // and a hint shows under each missing field, e.g. ticking the box with only the job title
        // empty shows txtHint3 alone.
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mIsIndustryFilled &&
                        mIsPositionFilled &&
                        mIsJobTitleFilled &&
                        mIsYOEFilled &&
                        mIsMGIFilled) {

                    mBinding.btnSubmit.setEnabled(isChecked);
                } else {

                    if (!mIsIndustryFilled) {
                        mBinding.txtHint1.setVisibility(View.VISIBLE);
                    }

                    if (!mIsPositionFilled) {
                        mBinding.txtHint2.setVisibility(View.VISIBLE);
                    }

                    if (!mIsJobTitleFilled) {
                        mBinding.txtHint3.setVisibility(View.VISIBLE);
                    }

                    if (!mIsYOEFilled) {
                        mBinding.txtHint4.setVisibility(View.VISIBLE);
                    }

                    if (!mIsMGIFilled) {
                        mBinding.txtHint5.setVisibility(View.VISIBLE);
                    }
                }


            }
        });

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Utility.showDialog(getActivity(), getString(R.string.profile_verification_submit_title), getString(R.string.profile_verification_submit_msg), getString(R.string.profile_verification_submit_ok), getString(R.string.profile_verification_submit_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Credentials are read at confirm time, just before the call, so the bean
                        // carries the current login name and SSO token.
                        mUpdateBean.setLoginName(DataManager.getInstance().getLoginName(getActivity()));
                        mUpdateBean.setSsoToken(DataManager.getInstance().getSSOToken(getActivity()));
                        mProfileVM.crateSOW(mUpdateBean);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking fires the checkbox listener, which disables submit when all
                        // fields are filled, so the user must tick again to resubmit.
                        mBinding.checkbox.setChecked(false);
                    }
                }, false);
            }
        });

    }

    /**
     * Turns the button on or off to match the checkbox when everything is filled, and disables
     * submit otherwise, so clearing the job title turns the button off.
     */
    private void isAllfilled() {

        if (mIsIndustryFilled && mIsPositionFilled && mIsJobTitleFilled && mIsYOEFilled && mIsMGIFilled) {
            mBinding.btnSubmit.setEnabled(mBinding.checkbox.isChecked());
        } else {
            mBinding.btnSubmit.setEnabled(false);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Compared by reference with the last focused view; the job title is the only text field
        // that drives a filled flag.
        if (mFocusView == mBinding.inputJobTitle) {
            mUpdateBean.setJobTitle(s.toString());
            // An empty string clears the flag and shows txtHint3 again; text made only of spaces
            // still counts as filled.
            mIsJobTitleFilled = s.length() != 0;

            if (mIsJobTitleFilled) {
                mBinding.txtHint3.setVisibility(View.GONE);
            } else {
                mBinding.txtHint3.setVisibility(View.VISIBLE);
            }
            isAllfilled();
        } else if (mFocusView == mBinding.inputOtherIndustry) {
            mUpdateBean.setOtherIndustry(s.toString());
        } else if (mFocusView == mBinding.inputCompanyName) {
            mUpdateBean.setCompanyName(s.toString());
        } else if (mFocusView == mBinding.inputComment) {
            mUpdateBean.setComments(s.toString());
        } else {
            // Any other source, including the free-text wealth field inflated in init(), is stored
            // as the other wealth source; this also takes text changed while mFocusView is still
            // null.
            mUpdateBean.setOther(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Recorded whether the view gains or loses focus; routing in onTextChanged assumes the
        // last reported view is the one being typed into.
        mFocusView = v;

    }
}
