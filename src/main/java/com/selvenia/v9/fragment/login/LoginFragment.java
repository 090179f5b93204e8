/*
 * Runs a login screen with two modes: a normal form with account and password fields, and a quick
 * form, shown when DataManager has a stored profile, where the account name is shown masked and
 * only a password is typed. Every edit in any of the three fields runs the same validation, which
 * sets warning hints, selected/activated states and padding, and enables the login button only
 * when one mode's fields pass. Each login request is kept in one Call field; onSuccess matches
 * against it, stores the returned user data, registers the Firebase instance token and routes on
 * the response code. Credential failures show an error hint, and every third one also highlights
 * the forgot-password link.
 */
package com.selvenia.v9.fragment.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.HomeActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;
import com.selvenia.v9.view.spotlight.PreferencesManager;
import com.selvenia.v9.view.spotlight.SpotlightConfig;
import com.selvenia.v9.view.spotlight.SpotlightView;

import retrofit2.Call;

/**
 * The fragment is itself the TextWatcher for all three inputs, so any keystroke in any field
 * reaches the same onTextChanged and re-validates.
 */
public class LoginFragment extends BaseFragment implements TextWatcher{

    @BindView(R.id.txtGreeting)
    TextView txtGreeting;
    @BindView(R.id.inputAccount)
    EditText inputAccount;
    @BindView(R.id.txtAccountWarning)
    TextView txtAccountWarning;
    @BindView(R.id.layHintAccount)
    RelativeLayout layHintAccount;
    @BindView(R.id.txtPWWarning)
    TextView txtPWWarning;
    @BindView(R.id.layHintPw)
    RelativeLayout layHintPw;
    @BindView(R.id.txtQuickPWWarning)
    TextView txtQuickPWWarning;
    @BindView(R.id.layQuickHintPw)
    RelativeLayout layQuickHintPw;
    @BindView(R.id.txtForgetPW)
    TextView txtForgetPW;
    @BindView(R.id.txtLogin)
    TextView txtLogin;
    @BindView(R.id.txtSignUp)
    TextView txtSignUp;
    @BindView(R.id.inputPW)
    EditText inputPW;
    @BindView(R.id.inputQuickPW)
    EditText inputQuickPW;
    @BindView(R.id.btnPassword)
    ImageView btnPassword;
    @BindView(R.id.btnQuickPassword)
    ImageView btnQuickPassword;
    @BindView(R.id.layNormalLogin)
    LinearLayout layNormalLogin;
    @BindView(R.id.layQuickLogin)
    LinearLayout layQuickLogin;
    @BindView(R.id.userGem)
    ImageView userGem;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.userGemGray)
    ImageView userGemGray;

    /**
     * Set to true after a credential error so that the next displayWarning call first clears the
     * error highlighting and hints on all fields; resetInputData and displayWarning set it back to
     * false.
     */
    private boolean mNeedResetStatus = false;
    /**
     * Counts failures with the two credential-error codes in onFailed; it drops back to zero when
     * it reaches 3.
     */
    private int mErrorTime = 0;

    /**
     * Most recent login request; onSuccess compares the incoming call against it by identity, so
     * responses to any other request only dismiss the progress indicator.
     */
    private Call mLoginCall;
    /**
     * Start time in milliseconds, set just before each login request; onSuccess subtracts it to
     * report the login duration to analytics.
     */
    private long mTimeLogin = 0;

    private boolean mIsViewCreate = true;

    private AutofillManager mAutofillManager;
    private AutofillManager.AutofillCallback mAutofillCallback;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields start unactivated and the login button starts disabled; only a passing validation
        // in onTextChanged enables it.
        inputAccount.addTextChangedListener(this);
        inputPW.addTextChangedListener(this);
        // Both password fields start masked; btnPassword and btnQuickPassword toggle this in
        // onClick.
        inputPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
        inputQuickPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
        inputQuickPW.addTextChangedListener(this);
        inputAccount.setActivated(false);
        inputPW.setActivated(false);
        inputQuickPW.setActivated(false);
        txtLogin.setEnabled(false);

        if(DataManager.getInstance().getCustomThemeObject(getActivity()) != null) {
            Utility.loadGreetingMsg(getActivity(), CustomThemeObject.GreetingType.Login, txtGreeting);
        }
        // The two closure checks are independent: either one, when its flag and its region or
        // language check match, hides the sign-up link.
        if (DataManager.getInstance().isIndoClose() && (Utility.isIndonesia() || Utility.isLangCodeIndonesia(getActivity()))) {
            txtSignUp.setVisibility(View.GONE);
        }
        if(DataManager.getInstance().isKHClose() && (Utility.isCambodian() || Utility.isLangCodeCambodian(getActivity()))) {
            txtSignUp.setVisibility(View.GONE);
        }

        // A stored profile switches the screen to quick mode: the normal form is hidden, the gray
        // gem is swapped for the colored one, and the stored login name is shown masked.
        if(DataManager.getInstance().getMuneProfile(getActivity()) != null){
            layQuickLogin.setVisibility(View.VISIBLE);
            layNormalLogin.setVisibility(View.GONE);
            userGemGray.setVisibility(View.GONE);
            userGem.setVisibility(View.VISIBLE);

            String userName = DataManager.getInstance().getLoginName(getActivity());
            MemberInfoBean userData = DataManager.getInstance().getMuneProfile(getActivity());

            int dp50 = Utility.convertDpToPixel(getActivity(), 50);
            // A name containing '@' counts as an email: it gets the email background and a masking
            // that keeps the domain visible.
            if(userName.contains("@")){
                txtAccount.setBackgroundResource(R.drawable.bg_quick_email);
                txtAccount.setText(hideEmailString(userName));
                txtAccount.setPadding(dp50, 0, 0, 0);
            }else{
                txtAccount.setText(hideString(userName));
                txtAccount.setBackgroundResource(R.drawable.bg_quick_username);
                txtAccount.setPadding(dp50, 0, 0, 0);
            }

            // VIP 等級勳章
            if(userData.getVIPLevelID() != 0){
                // The mipmap is found by a name built from a format string and the VIP level id;
                // if no bitmap can be decoded, the gem keeps its current image.
                String resource = getString(R.string.home_user_gem_image_name, userData.getVIPLevelID());
                int drawableId = getResources().getIdentifier(resource, "mipmap", getActivity().getPackageName());
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawableId);
                if(bmp!=null){
                    float height = Utility.convertDpToPixel(getActivity(), 50);
                    // Scales to a 50dp height while keeping the aspect ratio: a 100x200 bitmap
                    // with a 150px target height gives 200/150 = 1.333 and 100/1.333 = 75, so
                    // 75x150; the int cast truncates the width.
                    float width = (int) (bmp.getWidth() / (bmp.getHeight() / height));
                    bmp = Bitmap.createScaledBitmap(bmp, (int) width, (int) height, true);

                    userGem.setImageBitmap(bmp);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAutofillManager != null){
            mAutofillManager.unregisterCallback(mAutofillCallback);
        }
    }

    // 名字隱碼
    private String hideString(String str) {
        // Keeps only the first and last characters: "alice" becomes "a***e". Strings of one or two
        // characters come back unchanged, and an empty string is returned as it is.
        if(!str.isEmpty()){
            StringBuffer newStr = new StringBuffer();
            for(int i = 0; i < str.length(); i++){
                if(i == 0 || i == str.length()-1){
                    newStr.append(str.charAt(i));
                }else{
                    newStr.append('*');
                }
            }
            str = newStr.toString();
        }
        return str;
    }

    // 名字隱碼
    private String hideEmailString(String str) {
        if(!str.isEmpty()){
            StringBuffer newStr = new StringBuffer();
            for(int i = 0; i < str.length(); i++){
                if(i == 0 || i >= str.indexOf("@")-1){
                    newStr.append(str.charAt(i));
                }else{
                    newStr.append('*');
                }
            }
            str = newStr.toString();
        }
        return str;
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {
        dismissProgress();
        if (call == mLoginCall) {
            // 登入總時間
            long time = System.currentTimeMillis() - mTimeLogin;
            Bundle bundle = new Bundle();
            bundle.putLong("loading_time", time);
            FirebaseUtil.logEvent(getActivity(), "api_login", bundle);

            // The code is read first, but the body is stored, the login name remembered and device
            // registration started whatever the code is; only the navigation below depends on it.
            String code = response.get("code").getAsString();
            DataManager.getInstance().setUserData(getActivity(), response.get("body"));
            // 記住帳號
            DataManager.getInstance().setUserName(getActivity(), DataManager.getInstance().getUserData(getActivity()).getLoginName());
            // register device id
            String ssoToken = DataManager.getInstance().getSSOToken(getActivity());

            // The token arrives asynchronously; the callback uses the SSO token read above, not
            // one read at callback time.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                SelveniaLog.w("getInstanceId failed" + task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            String deviceId = task.getResult().getToken();
                            getApiRequestHelper().requestRegisterDeviceID(getActivity(), ssoToken, deviceId);
                        }
                    });

            // Success opens the home screen and finishes the hosting activity. LOGN0001 clears
            // both inputs and opens the password-change screen without finishing. Any other code
            // does nothing further here.
            if (code.equals("COMM0000")) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
            } else if(code.equals("LOGN0001")){ // 重設密碼
                inputAccount.setText("");
                inputPW.setText("");
                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                intent.putExtra("activity_type", BaseActivity.ActivityType.CHANGE_PW.getValue());
                startActivity(intent);
            }
        }
    }

    private void showSpotlight(){
        SpotlightConfig config = new SpotlightConfig();
        config.setRevealAnimationEnabled(false);
        config.setShowTargetArc(false);
        config.setPadding(10);
        PreferencesManager preferencesManager = new PreferencesManager(getActivity());
        // Stored spotlight preferences are cleared before each show.
        preferencesManager.resetAll();
        new SpotlightView.Builder(getActivity())
                .performClick(true)
                .maskColor(Color.parseColor("#b3000000"))
                .target(txtForgetPW)
                .dismissOnTouch(true)
                .dismissOnBackPress(true)
                .setConfiguration(config)
                .show();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport failures only hide the progress indicator; they neither count as errors nor
        // show hints.
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String msg, String code) {
        dismissProgress();
        // Only these two codes count as credential errors; any other failure code just dismisses
        // the progress indicator.
        if(code.equals("LOGN0006") || code.equals("FAIL0001")) {
            mErrorTime++;
            // 輸入次數達3次 顯示新手教學
            if(mErrorTime == 3){
                mErrorTime = 0;
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputPW.getWindowToken(),0);
                showSpotlight();
            }

            mNeedResetStatus = true;
            // The visible form decides which fields are highlighted: in normal mode both account
            // and password are marked, in quick mode only the quick password. mNeedResetStatus
            // lets the next keystroke clear these marks.
            if(layNormalLogin.getVisibility() == View.VISIBLE) {
                inputPW.setSelected(true);
                inputPW.setActivated(true);
                inputAccount.setSelected(true);
                inputAccount.setActivated(true);
                layHintPw.setVisibility(View.VISIBLE);
                txtPWWarning.setText(getString(R.string.login_account_pw_error));
            }else{
                inputQuickPW.setSelected(true);
                inputQuickPW.setActivated(true);
                layQuickHintPw.setVisibility(View.VISIBLE);
                txtQuickPWWarning.setText(getString(R.string.login_account_pw_error));
            }
        }
    }

    @OnClick({R.id.txtForgetPW, R.id.txtLogin, R.id.txtSignUp, R.id.btnPassword, R.id.btnQuickPassword,
    R.id.btnSwitch})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txtForgetPW:{
                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                intent.putExtra("activity_type", BaseActivity.ActivityType.FORGET_PASSWORD.getValue());
                startActivity(intent);
            }break;
            case R.id.txtLogin:{
                // Shows the empty-field hint for whichever of account or password is blank.
                if(inputAccount.length() == 0){
                    displayWarning(inputAccount);
                }
                if(inputPW.length() == 0){
                    displayWarning(inputPW);
                }

                // 登入時間
                mTimeLogin = System.currentTimeMillis();

                // The visible form picks the credentials: normal mode sends the typed account,
                // quick mode sends the stored profile's member name with the quick password. Both
                // assign mLoginCall so onSuccess can match the response.
                if(layNormalLogin.getVisibility() == View.VISIBLE) {
                    showProgress();
                    String account = inputAccount.getText().toString();
                    String password = inputPW.getText().toString();
                    mLoginCall = getApiRequestHelper().reqestLoginByAccount(getActivity(), account, password);
                }else{
                    showProgress();
                    String account = DataManager.getInstance().getMuneProfile(getActivity()).getMemberName();
                    String password = inputQuickPW.getText().toString();
                    mLoginCall = getApiRequestHelper().reqestLoginByAccount(getActivity(), account, password);
                }
            }break;
            case R.id.txtSignUp:{
                // Analytics Sign Up Link click
                FirebaseUtil.logEvent(getActivity(), "signUpLink_click");
                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                intent.putExtra("activity_type", BaseActivity.ActivityType.QUICKSIGNUP1.getValue());
                // Request code 1003 is matched in onActivityResult, where the returned credentials
                // trigger a login.
                startActivityForResult(intent, 1003);
            }break;
            case R.id.btnPassword:{
                // The button's selected state tracks whether the password is shown in plain text.
                if(!view.isSelected()) {
                    inputPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    view.setSelected(true);
                }else{
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    inputPW.setTransformationMethod(method);
                    view.setSelected(false);
                }
            }break;
            case R.id.btnQuickPassword:{
                if(!view.isSelected()) {
                    inputQuickPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    view.setSelected(true);
                }else{
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    inputQuickPW.setTransformationMethod(method);
                    view.setSelected(false);
                }
            }break;
            case R.id.btnSwitch:{
                // Leaves quick mode for the normal form.
                resetInputData();
            }break;
        }
    }

    /** 切換快速登入與一般登入 */
    private void resetInputData(){
        mNeedResetStatus = false;
        // setText fires onTextChanged, which runs displayWarning and can show hints and change
        // states and padding; the resets below come after the clears so they undo those effects.
        inputAccount.setText("");
        inputPW.setText("");
        inputQuickPW.setText("");
        int dp12 = Utility.convertDpToPixel(getActivity(), 12);
        inputAccount.setPadding(dp12, 0, dp12, 0);
        inputPW.setPadding(dp12, 0, dp12, 0);
        inputQuickPW.setPadding(dp12, 0, dp12, 0);
        inputAccount.setSelected(false);
        inputAccount.setActivated(false);
        inputPW.setSelected(false);
        inputPW.setActivated(false);
        inputQuickPW.setSelected(false);
        inputQuickPW.setActivated(false);
        layHintAccount.setVisibility(View.GONE);
        layHintPw.setVisibility(View.GONE);
        layQuickHintPw.setVisibility(View.GONE);

        layNormalLogin.setVisibility(View.VISIBLE);
        layQuickLogin.setVisibility(View.GONE);
        userGemGray.setVisibility(View.VISIBLE);
        userGem.setVisibility(View.GONE);
        // Calls setMenuProfile with null and setLoginName with an empty string, and restores the
        // gray gem image.
        DataManager.getInstance().setMenuProfile(getActivity(), null);
        DataManager.getInstance().setLoginName(getActivity(), "");
        userGem.setImageResource(R.mipmap.gem_gray);
    }

    /**
     * Validates one EditText, updates its hint, padding and states, and returns true only when it
     * passes. Empty fields get the no-data hint, selected true and activated false; invalid fields
     * get selected and activated true; valid fields hide the hint and get selected false and
     * activated true.
     */
    private boolean displayWarning(View view){
        // After a credential error, every field is cleared of the error look before this field is
        // checked; fields are left activated rather than deactivated.
        if(mNeedResetStatus){
            mNeedResetStatus = false;
            inputAccount.setSelected(false);
            inputAccount.setActivated(true);
            inputPW.setSelected(false);
            inputPW.setActivated(true);
            inputQuickPW.setSelected(false);
            inputQuickPW.setActivated(true);
            layHintPw.setVisibility(View.GONE);
            layQuickHintPw.setVisibility(View.GONE);
            layHintAccount.setVisibility(View.GONE);
        }
        // The cast requires the view to be an EditText; the only callers pass the three input
        // fields.
        String str = ((EditText)view).getText().toString();
        int padding12 = Utility.convertDpToPixel(getActivity(), 12);
        switch (view.getId()){
            case R.id.inputAccount:{
                layHintAccount.setVisibility(View.VISIBLE);
                int padding50 = Utility.convertDpToPixel(getActivity(), 50);
                inputAccount.setPadding(padding50, 0, padding12, 0);
                if(str.length() == 0) {
                    txtAccountWarning.setText(getString(R.string.hint_nodata));
                    inputAccount.setSelected(true);
                    inputAccount.setActivated(false);
                    inputAccount.setPadding(padding12, 0, padding12, 0);
                    return false;
                }else if (str.contains("@")) {
                    inputAccount.setBackgroundResource(R.drawable.bg_login_email);
                    if (!Patterns.EMAIL_ADDRESS.matcher(str).matches()) {
                        txtAccountWarning.setText(getString(R.string.hint_email_format_wrong));
                        inputAccount.setSelected(true);
                        inputAccount.setActivated(true);
                        return false;
                    }
                } else {
                    inputAccount.setBackgroundResource(R.drawable.bg_login_username);
                    if (!str.matches(getString(R.string.check_regex_2))) {
                        txtAccountWarning.setText(getString(R.string.register_hint_1));
                        inputAccount.setSelected(true);
                        inputAccount.setActivated(true);
                        return false;
                    }
                }
                layHintAccount.setVisibility(View.GONE);
                inputAccount.setSelected(false);
                inputAccount.setActivated(true);
                return true;
            }
            case R.id.inputPW:{
                layHintPw.setVisibility(View.VISIBLE);
                int padding50 = Utility.convertDpToPixel(getActivity(), 50);
                inputPW.setPadding(padding50, 0, 0, 0);
                if(str.length() == 0) {
                    txtPWWarning.setText(getString(R.string.hint_nodata));
                    inputPW.setSelected(true);
                    inputPW.setActivated(false);
                    inputPW.setPadding(padding12, 0, padding12, 0);
                    return false;
                }else if(!str.matches(getString(R.string.check_regex_3))){
                    txtPWWarning.setText(getString(R.string.register_hint_3));
                    inputPW.setSelected(true);
                    inputPW.setActivated(true);
                    return false;
                }else if(!str.matches(getString(R.string.check_regex_7))){
                    txtPWWarning.setText(getString(R.string.register_hint_6));
                    inputPW.setSelected(true);
                    inputPW.setActivated(true);
                    return false;
                }
                layHintPw.setVisibility(View.GONE);
                inputPW.setSelected(false);
                inputPW.setActivated(true);
                return true;
            }
            case R.id.inputQuickPW:{
                layQuickHintPw.setVisibility(View.VISIBLE);
                int padding50 = Utility.convertDpToPixel(getActivity(), 50);
                inputQuickPW.setPadding(padding50, 0, padding12, 0);
                if(str.length() == 0) {
                    txtQuickPWWarning.setText(getString(R.string.hint_nodata));
                    inputQuickPW.setSelected(true);
                    inputQuickPW.setActivated(false);
                    inputQuickPW.setPadding(padding12, 0, padding12, 0);
                    return false;
                }else if(!str.matches(getString(R.string.check_regex_3))){
                    txtQuickPWWarning.setText(getString(R.string.register_hint_3));
                    inputQuickPW.setSelected(true);
                    inputQuickPW.setActivated(true);
                    return false;
                }else if(!str.matches(getString(R.string.check_regex_7))){
                    txtQuickPWWarning.setText(getString(R.string.register_hint_6));
                    inputQuickPW.setSelected(true);
                    inputQuickPW.setActivated(true);
                    return false;
                }
                layQuickHintPw.setVisibility(View.GONE);
                inputQuickPW.setSelected(false);
                inputQuickPW.setActivated(true);
                return true;
            }
        }
        // A view with any other id does not pass.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Sign-up returns account and password extras; filling the fields fires the text watcher,
        // and the login is sent at once without waiting for the button to be enabled.
        if(requestCode == 1003 && resultCode == Activity.RESULT_OK){
            String account = data.getStringExtra("account");
            String password =  data.getStringExtra("password");
            inputAccount.setText(account);
            inputPW.setText(password);
            // 登入時間
            mTimeLogin = System.currentTimeMillis();
            mLoginCall = getApiRequestHelper().reqestLoginByAccount(getActivity(), account, password);
            showProgress();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled when the normal account and password both pass, or when txtAccount
        // has text, which onViewCreated sets only in quick mode, and the quick password passes.
        // Because of short-circuiting, the password is not validated while the account fails, and
        // the quick check is skipped once the first pair passes.
        if(    ( displayWarning(inputAccount) && displayWarning(inputPW) )
            || ( !txtAccount.getText().toString().isEmpty() && displayWarning(inputQuickPW) )){
            txtLogin.setEnabled(true);
        }else{
            txtLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
