package com.selvenia.v9.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.model.RegisterObject;
import com.selvenia.v9.tool.Utility;

import retrofit2.Call;

/**
 * The content of quick sign-up's profile dialog: the member adds a display name and a date of birth to what step 1
 * collected, and the account is registered (api/Member/registermemberv9, the sign-up's fields as RegisterObject names
 * them). The dialog can't be closed by back or outside taps: a registration closes it and the sign-up screen (back to
 * the login), a failure shows the server's message and keeps it open.
 */
public class DialogQucikSignUp extends LinearLayout implements IApiCallback {

    private final RegisterObject mRegisterObject;
    private final EditText mInputDisplayName;
    private final EditText mInputDateOfBirth;
    private final ApiRequestHelper mApiRequestHelper;

    public DialogQucikSignUp(Context context, RegisterObject registerObject) {
        super(context);
        mRegisterObject = registerObject;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_dialog_quick_sign_up, this, true);
        mInputDisplayName = findViewById(R.id.inputDisplayName);
        mInputDateOfBirth = findViewById(R.id.inputDateOfBirth);
        TextView txtSubmit = findViewById(R.id.txtSubmit);
        mApiRequestHelper = new ApiRequestHelper(context, this);
        txtSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        mRegisterObject.setDisplayName(mInputDisplayName.getText().toString().trim());
        mRegisterObject.setDateOfBirth(mInputDateOfBirth.getText().toString().trim());
        Utility.showProgress(getContext());
        mApiRequestHelper.reqestRegisterMemberAccount(getContext(), new Gson().toJsonTree(mRegisterObject).getAsJsonObject());
    }

    @Override
    public void onSuccess(Call call, JsonObject jsonObject) {
        Utility.dismissProgress();
        FragmentActivity activity = (FragmentActivity) getContext();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("BaseDialogWithBlur");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utility.dismissProgress();
        Utility.showDialog(getContext(), null, t.getMessage(), getContext().getString(R.string.btn_ok), null, null, null, true);
    }

    @Override
    public void onFailed(Call call, String errorMessage, String errorCode) {
        Utility.dismissProgress();
        Utility.showDialog(getContext(), null, errorMessage, getContext().getString(R.string.btn_ok), null, null, null, true);
    }
}
