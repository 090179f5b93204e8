/*
 * Greets the user by the login name from a RegisterObject passed in the arguments and opens the
 * host activity's profile dialog with the same object. newInstance is the way to create it, since
 * onViewCreated reads the object from the arguments bundle; the three API callbacks do nothing.
 */
package com.selvenia.v9.fragment.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.RegisterObject;

import retrofit2.Call;

public class QuickSignUpFragmentStep2 extends BaseFragment {
    private final static String KEY_REGISTER_DARA = "register_data";

    @BindView(R.id.txtGreeting)
    TextView txtGreeting;

    /**
     * Stores the object as a Serializable under KEY_REGISTER_DARA, where onViewCreated reads it
     * back.
     */
    public static QuickSignUpFragmentStep2 newInstance(RegisterObject data) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REGISTER_DARA, data);

        QuickSignUpFragmentStep2 fragment = new QuickSignUpFragmentStep2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_quick_singup_2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RegisterObject data = (RegisterObject) getArguments().getSerializable(KEY_REGISTER_DARA);
        // home_greeting is formatted with the login name as its argument; the host is then cast to
        // SimpleActivity without a check, so it must be one.
        txtGreeting.setText(getString(R.string.home_greeting, data.getLoginName()));

        ((SimpleActivity) getActivity()).showProfileDialog(data);
    }

    @Override
    public void onSuccess(Call call, JsonObject result) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onFailed(Call call, String failedMsg, String code) {

    }
}
