/*
 * Validates a quick sign-up form of login name, password and email as the user types, and hands
 * the values to the hosting SimpleActivity's profile dialog once all three pass. Each text change
 * goes through onTextChanged to displayWarning for the field that last had a focus event, which
 * updates that field's hint and its slot in mInputStatus; the submit button is enabled only when
 * every slot is 1. A login name or email that passes the local checks is queued on mHandler for a
 * delayed server check, whose reply comes back through onSuccess and re-enters displayWarning in
 * API mode. A failed call marks every field and sets mNeedResetStatus, which the next
 * displayWarning call clears.
 */
package com.selvenia.v9.fragment.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.activity.WebviewActivity;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.model.CountryObject;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.RegisterObject;
import com.selvenia.v9.tool.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Listens to both text and focus changes of the three inputs, because the focus event is what
 * tells a text change which field it belongs to.
 */
public class QuickSignUpFragmentStep1 extends BaseFragment
        implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.inputLoginName)
    EditText inputLoginName;
    @BindView(R.id.txtLoginNameWarning)
    TextView txtLoginNameWarning;
    @BindView(R.id.inputPW)
    EditText inputPW;
    @BindView(R.id.btnPassword)
    ImageView btnPassword;
    @BindView(R.id.inputEmail)
    EditText inputEmail;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.txtEmailWarning)
    TextView txtEmailWarning;
    @BindView(R.id.layHintEmail)
    RelativeLayout layHintEmail;
    @BindView(R.id.layHintAccount)
    RelativeLayout layHintAccount;
    @BindView(R.id.txtPWWarning)
    TextView txtPWWarning;
    @BindView(R.id.layHintPW)
    RelativeLayout layHintPW;
    @BindView(R.id.txtTerms)
    TextView txtTerms;
    @BindView(R.id.txtPromote)
    TextView txtPromote;
    @BindView(R.id.bgLobby)
    ImageView bgLobby;

    /**
     * One flag per field, with index 0 for login name, 1 for password and 2 for email; 1 means the
     * field currently passes and 0 means it does not, and checkInputStatus sums them.
     */
    private int[] mInputStatus = new int[3];
    /**
     * These three Call references let onSuccess match a reply to its request by identity; each new
     * request overwrites the matching field.
     */
    private Call mCheckNameCall;
    private Call mCheckEmailCall;
    private Call mGetTnCUrl;
    /**
     * Set on both gaining and losing focus, so it holds the view of the latest focus event; while
     * it is null, typing is not validated.
     */
    private View mFocusEditView;
    private List<CountryObject> mCountryList = new ArrayList<>();
    /**
     * Raised by onFailed after it marks every field as an error; resetTheWarning lowers it and
     * undoes those marks on the next validation.
     */
    private boolean mNeedResetStatus = false;

    // Runs the delayed server-side duplicate check for the EditText carried in the message.
    private Handler mHandler = new Handler() {
        // The base class dispatches first; then any message carrying an EditText is treated as a
        // due server check, which displayWarning posts with a 1000 ms delay.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            if ((msg.obj) instanceof EditText) {
                EditText target = (EditText) msg.obj;
                checkUserDatas(target);
            }
        }
    };

    public static QuickSignUpFragmentStep1 newInstance() {
        return new QuickSignUpFragmentStep1();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_quick_singup_1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three fields share this fragment as text and focus listener, so onTextChanged relies
        // on mFocusEditView to know which one changed.
        inputLoginName.addTextChangedListener(this);
        inputLoginName.setOnFocusChangeListener(this);
        inputPW.addTextChangedListener(this);
        inputPW.setOnFocusChangeListener(this);
        inputEmail.addTextChangedListener(this);
        inputEmail.setOnFocusChangeListener(this);
        // The password starts masked; btnPassword switches between this and
        // HideReturnsTransformationMethod.
        inputPW.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Fills mCountryList for the current language before the names are copied out below.
        prepareCountryList();
        List<String> countryNameList = new ArrayList<>();

        for (int i = 0; i < mCountryList.size(); i++) {
            countryNameList.add((mCountryList.get(i)).getCountry());
        }

        // Makes the part of the terms text equal to register_terms_info_ex1 clickable and
        // coloured; a tap requests the terms URL, which onSuccess then opens in WebviewActivity.
        setExpColorSpan(txtTerms, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mGetTnCUrl = mApiRequestHelper.requestTnCUrl(getActivity());
            }
        },
                getString(R.string.register_terms_info),
                getString(R.string.register_terms_info_ex1));

        // Fields start not activated and submit disabled; displayWarning changes these states as
        // the user types.
        inputEmail.setActivated(false);
        inputPW.setActivated(false);
        inputLoginName.setActivated(false);
        txtSubmit.setEnabled(false);

        // The sign-up greeting is loaded only when a custom theme object exists for this activity.
        if ((DataManager.getInstance().getCustomThemeObject(getActivity())) != null) {
            Utility.loadGreetingMsg(getActivity(), CustomThemeObject.GreetingType.SignUp, txtPromote);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every keystroke: the focused field is revalidated locally with isAPICheck false,
     * then submit is recomputed from all three flags. A field never typed in keeps flag 0, so
     * submit stays disabled until every field has been edited and passes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mFocusEditView != null) {
            displayWarning(mFocusEditView, false, false);
            txtSubmit.setEnabled(checkInputStatus());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mFocusEditView = v;
    }

    /**
     * Routes a reply by the identity of its Call. For the two existence checks a true "body" makes
     * displayWarning show an error for that field and false marks it valid; for the terms request
     * a "body" string is opened as a web page, and a reply without "body" is ignored.
     */
    @Override
    public void onSuccess(Call call, JsonObject result) {
        dismissProgress();

        if (call == mCheckNameCall) {
            boolean isRepeatAccountName = result.get("body").getAsBoolean();
            displayWarning(inputLoginName, true, isRepeatAccountName);
        } else if (call == mCheckEmailCall) {
            boolean isRepeatEmail = result.get("body").getAsBoolean();
            displayWarning(inputEmail, true, isRepeatEmail);
        } else if (call == mGetTnCUrl) {
            if (result.has("body")) {
                String tncUrl = result.get("body").getAsString();
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("KEY_CONTENT", tncUrl);
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_URL.getValue());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
    }

    /**
     * Marks all three fields as errors and puts the message under the password field; the flag set
     * here makes the next displayWarning call undo the marks and hide that hint.
     */
    @Override
    public void onFailed(Call call, String failedMsg, String code) {
        dismissProgress();

        mNeedResetStatus = true;
        inputPW.setSelected(true);
        inputPW.setActivated(true);

        inputLoginName.setSelected(true);
        inputLoginName.setActivated(true);

        inputEmail.setSelected(true);
        inputEmail.setActivated(true);

        // The "General Integration Error" code shows the server's own text, three listed codes map
        // to string resources, and any other code falls back to errITGR9999.
        if (code.equals("General Integration Error")) {
            txtPWWarning.setText(failedMsg);
        } else {
            if (code.equals("FAIL0008")) {
                txtPWWarning.setText(getString(R.string.register_hint_4));
            } else if (code.equals("FAIL0009")) {
                txtPWWarning.setText(getString(R.string.register_hint_10));
            } else if (code.equals("FAIL0010")) {
                txtPWWarning.setText(getString(R.string.register_hint_11));
            } else {
                txtPWWarning.setText(getString(R.string.errITGR9999));
            }
        }
    }

    /**
     * btnClose and txtGoLogin both just finish the hosting activity.
     */
    @OnClick({R.id.btnClose, R.id.btnPassword, R.id.txtSubmit, R.id.txtGoLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.txtGoLogin:
                getActivity().finish();
                break;
            case R.id.txtSubmit:
                // The flags are checked again at the tap itself; submission goes ahead only when
                // all three are 1 and the host is a SimpleActivity, and display name and birth
                // date are passed as empty strings.
                if (checkInputStatus()) {
                    if (getActivity() instanceof SimpleActivity) {
                        RegisterObject userInfo = new RegisterObject();
                        userInfo.setLoginName(inputLoginName.getText().toString());
                        userInfo.setPassword(inputPW.getText().toString());
                        userInfo.setEmail(inputEmail.getText().toString());
                        userInfo.setDisplayName("");
                        userInfo.setDateOfBirth("");

                        bgLobby.setVisibility(View.VISIBLE);
                        ((SimpleActivity) getActivity()).showProfileDialog(userInfo);
                    }
                }
                break;
            case R.id.btnPassword:
                // The button's selected state records whether the password is shown: unselected
                // means masked, so a tap reveals the text and selects the button, and the next tap
                // reverses both.
                if (!view.isSelected()) {
                    inputPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    view.setSelected(true);
                } else {
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    inputPW.setTransformationMethod(method);
                    view.setSelected(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks a raw JSON country file by language code, parses it as an array of CountryObject and
     * appends each entry to mCountryList. The first entry's country and currency are replaced with
     * the register_country and register_currency strings, and nothing is added when the parsed
     * JSON is not an array.
     */
    private void prepareCountryList() {
        String strJSON = "";
        String dataLang = DataManager.getInstance().getLangCode(getActivity());

        switch (dataLang) {
            case "en-gb":
                strJSON = Utility.getJSONFromFile(getActivity(), R.raw.country);
                break;
            case "vi-vn":
                strJSON = Utility.getJSONFromFile(getActivity(), R.raw.country_vn);
                break;
            case "th-th":
                strJSON = Utility.getJSONFromFile(getActivity(), R.raw.country_th);
                break;
            case "km-kh":
                strJSON = Utility.getJSONFromFile(getActivity(), R.raw.country_kh);
                break;
            case "id-id":
                strJSON = Utility.getJSONFromFile(getActivity(), R.raw.country_id);
                break;
        }

        Gson gson = new Gson();
        JsonElement jsonElement = gson.fromJson(strJSON, JsonElement.class);

        if (jsonElement.isJsonArray()) {
            JsonArray array = jsonElement.getAsJsonArray();

            for (int i = 0; i < array.size(); i++) {
                CountryObject co = gson.fromJson(array.get(i), CountryObject.class);
                if (i == 0) {
                    co.setCountry(getString(R.string.register_country));
                    co.setCurrency(getString(R.string.register_currency));
                }
                mCountryList.add(co);
            }
        }
    }

    /**
     * Spans the first occurrence of targetStr in orgStr with both the click handler and the
     * colour; for orgStr "Read the terms" and targetStr "terms", start is 9 and end is 14. The
     * text is set as SPANNABLE so getText can be cast to Spannable and changed in place.
     */
    private void setExpColorSpan(TextView textView, ClickableSpan clickableSpan, String orgStr, String targetStr) {
        textView.setText(orgStr, TextView.BufferType.SPANNABLE);

        Spannable spans = (Spannable) textView.getText();
        int start = orgStr.indexOf(targetStr);
        int end = start + targetStr.length();
        spans.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(new ForegroundColorSpan(getColor(getResources(), R.color.register_terms_expends)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        MovementMethod movementMethod = textView.getMovementMethod();

        // A ClickableSpan only receives taps under LinkMovementMethod, so it is installed unless
        // the view already has it or links are turned off on the view.
        if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod))
                && textView.getLinksClickable()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * From API 23 (M) on, the theme-aware overload is used with a null theme; older versions use
     * the single-argument form.
     */
    public static int getColor(Resources res, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                res.getColor(id, null) :
                res.getColor(id);
    }

    /**
     * The sum equals the array length only when every flag is 1; for flags 1, 0, 1 the sum is 2
     * against a length of 3, so the form is invalid.
     */
    private boolean checkInputStatus() {
        boolean valid = false;
        int totalPoint = 0;

        for (int i = 0; i < mInputStatus.length; i++) {
            totalPoint += mInputStatus[i];
        }

        if (totalPoint == mInputStatus.length) {
            valid = true;
        }

        return valid;
    }

    /**
     * Sends the server existence check for the login name or email and stores the Call so
     * onSuccess can match the reply; any other id, such as the password field, sends nothing.
     */
    private void checkUserDatas(EditText editText) {
        switch (editText.getId()) {
            case R.id.inputLoginName:
                mCheckNameCall = getApiRequestHelper()
                        .reqestCheckAccountExist(editText.getText().toString());
                break;
            case R.id.inputEmail:
                mCheckEmailCall = getApiRequestHelper()
                        .reqestCheckEmailExist(editText.getText().toString());
                break;
        }
    }

    /**
     * Acts once after onFailed: clears the error marks on all fields, leaves them activated and
     * hides the password hint that carried the server message.
     */
    private void resetTheWarning() {
        if (mNeedResetStatus) {
            mNeedResetStatus = false;

            inputLoginName.setSelected(false);
            inputLoginName.setActivated(true);

            inputPW.setSelected(false);
            inputPW.setActivated(true);

            inputEmail.setSelected(false);
            inputEmail.setActivated(true);

            layHintPW.setVisibility(View.GONE);
        }
    }

    /**
     * Validates one field and updates its hint, padding, selected and activated states and
     * mInputStatus slot. With isAPICheck false the text is checked locally; with true the server
     * reply is applied, where checkValue true is an error. Each branch first shows the hint and
     * zeroes the slot, and only a passing result hides the hint and sets the slot to 1; selected
     * true goes with every error here, and activated false only with an empty field.
     */
    private void displayWarning(View editText, boolean isAPICheck, boolean checkValue) {
        resetTheWarning();

        String text = ((EditText) editText).getText().toString();

        Message msg = new Message();
        // Non-empty text gets a 45 dp start padding and empty text falls back to 12 dp.
        int paddingNor = Utility.convertDpToPixel(getActivity(), 12f);
        int paddingBtn = Utility.convertDpToPixel(getActivity(), 45f);

        switch (editText.getId()) {
            case R.id.inputLoginName:
                // Removes any pending check, so only a pause of 1000 ms after the last valid edit
                // sends a request. Only this field's message is removed, so a pending email check
                // stays.
                mHandler.removeMessages(0, inputLoginName);

                TextView targetLoginName = txtLoginNameWarning;
                layHintAccount.setVisibility(View.VISIBLE);
                // Zeroed before any test, so every failing branch leaves the login name invalid.
                mInputStatus[0] = 0;
                inputLoginName.setPadding(paddingBtn, 0, 0, 0);

                if (isAPICheck) {
                    if (checkValue) {
                        targetLoginName.setText(getString(R.string.register_hint_4));
                        inputLoginName.setSelected(true);
                        inputLoginName.setActivated(true);
                        txtSubmit.setEnabled(false);
                    } else {
                        layHintAccount.setVisibility(View.GONE);
                        mInputStatus[0] = 1;
                    }
                } else {
                    if (text.length() == 0) {
                        targetLoginName.setText(getString(R.string.hint_nodata));
                        inputLoginName.setSelected(true);
                        inputLoginName.setActivated(false);
                        txtSubmit.setEnabled(false);
                        inputLoginName.setPadding(paddingNor, 0, 0, 0);
                    } else if (!(text.matches(getString(R.string.check_regex_1)))
                            || !(text.matches(getString(R.string.check_regex_2)))) {
                        // The name must match both check_regex_1 and check_regex_2; failing either
                        // one shows register_hint_1.
                        targetLoginName.setText(getString(R.string.register_hint_1));
                        inputLoginName.setSelected(true);
                        inputLoginName.setActivated(true);
                        txtSubmit.setEnabled(false);
                    } else {
                        // After the local checks pass, the server check is scheduled 1000 ms later
                        // and the field counts as valid meanwhile; the server reply can still turn
                        // it invalid.
                        msg.what = 0;
                        msg.obj = editText;
                        mHandler.sendMessageDelayed(msg, 1000);

                        layHintAccount.setVisibility(View.GONE);
                        inputLoginName.setSelected(false);
                        inputLoginName.setActivated(true);
                        mInputStatus[0] = 1;
                    }
                }
                break;
            // The password has no server check: it must be non-empty, then match check_regex_3,
            // then check_regex_7, and the first failing test picks the hint.
            case R.id.inputPW:
                TextView targetPW = txtPWWarning;
                layHintPW.setVisibility(View.VISIBLE);
                mInputStatus[1] = 0;
                inputPW.setPadding(paddingBtn, 0, 0, 0);

                if (text.length() == 0) {
                    targetPW.setText(getString(R.string.hint_nodata));
                    inputPW.setSelected(true);
                    inputPW.setActivated(false);
                    txtSubmit.setEnabled(false);
                    inputPW.setPadding(paddingNor, 0, 0, 0);
                } else if (!(text.matches(getString(R.string.check_regex_3)))) {
                    targetPW.setText(getString(R.string.register_hint_3));
                    inputPW.setSelected(true);
                    inputPW.setActivated(true);
                    txtSubmit.setEnabled(false);
                } else if (!(text.matches(getString(R.string.check_regex_7)))) {
                    targetPW.setText(getString(R.string.register_hint_6));
                    inputPW.setSelected(true);
                    inputPW.setActivated(true);
                    txtSubmit.setEnabled(false);
                } else {
                    layHintPW.setVisibility(View.GONE);
                    inputPW.setSelected(false);
                    inputPW.setActivated(true);
                    mInputStatus[1] = 1;
                }
                break;
            case R.id.inputEmail:
                // Same debounce as the login name. A pending login-name check is kept.
                mHandler.removeMessages(0, inputEmail);

                TextView targetMail = txtEmailWarning;
                layHintEmail.setVisibility(View.VISIBLE);
                mInputStatus[2] = 0;
                // Unlike the other two fields, email also keeps 12 dp of end padding.
                inputEmail.setPadding(paddingBtn, 0, paddingNor, 0);

                if (isAPICheck) {
                    if (checkValue) {
                        targetMail.setText(getString(R.string.register_hint_11));
                        inputEmail.setSelected(true);
                        inputEmail.setActivated(true);
                        txtSubmit.setEnabled(false);
                    } else {
                        layHintEmail.setVisibility(View.GONE);
                        mInputStatus[2] = 1;
                    }
                } else {
                    if (text.length() == 0) {
                        targetMail.setText(getString(R.string.hint_nodata));
                        inputEmail.setSelected(true);
                        inputEmail.setActivated(false);
                        txtSubmit.setEnabled(false);
                        inputEmail.setPadding(paddingNor, 0, paddingNor, 0);
                    } else {
                        // The format is checked with Utility.validateEmailAddress before any
                        // server call is scheduled.
                        if (!(Utility.validateEmailAddress(text))) {
                            targetMail.setText(getString(R.string.hint_email_format_wrong));
                            inputEmail.setSelected(true);
                            inputEmail.setActivated(true);
                            txtSubmit.setEnabled(false);
                        } else {
                            // Same delayed server check and interim valid flag as for the login
                            // name.
                            msg.what = 0;
                            msg.obj = editText;
                            mHandler.sendMessageDelayed(msg, 1000);

                            layHintEmail.setVisibility(View.GONE);
                            inputEmail.setSelected(false);
                            inputEmail.setActivated(true);
                            mInputStatus[2] = 1;
                        }
                    }
                }
                break;
        }
    }
}
