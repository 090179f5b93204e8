package com.selvenia.v9.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.haibison.android.lockpattern.LockPatternActivity;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;

import retrofit2.Call;

/**
 * The security settings (the account's "Setting" tab and the left menu's security page): the lock pattern that guards
 * the app. Switching it on opens the pattern screen in create mode (the activity stores the result, request
 * REQ_CREATE_PATTERN); switching it off forgets the stored pattern.
 */
public class SettingFragment extends BaseFragment {

    private static final String KEY_TITLE = "key";

    private CompoundButton mSwitchLockPattern;

    public static SettingFragment newInstance(String title) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = view.findViewById(R.id.txtSettingTitle);
        String title = getArguments() != null ? getArguments().getString(KEY_TITLE) : null;
        txtTitle.setText(title != null ? title : getString(R.string.left_menu_security));
        mSwitchLockPattern = view.findViewById(R.id.switchLockPattern);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return: the pattern screen's result arrives while this page is paused.
        mSwitchLockPattern.setOnCheckedChangeListener(null);
        mSwitchLockPattern.setChecked(!DataManager.getInstance().getLockPatternKey(requireContext()).isEmpty());
        mSwitchLockPattern.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                requireActivity().startActivityForResult(new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null,
                        requireActivity(), LockPatternActivity.class), Constant.REQ_CREATE_PATTERN);
            } else {
                DataManager.getInstance().clearLockPattern(requireContext());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_setting;
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {

    }

    @Override
    public void onFailed(Call call, String resultCode, String resultMessage) {

    }
}
