package com.v9.app.common.lib.kefu;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.conversation.KFChatFragment;
import com.quanetix.chat.widget.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.selvenia.v9.R;

import app.kefu.FragmentAttachListener;

/**
 * The app's KF chat screen, opened by MainActivity.openCustomerService with the visitor's Information in the
 * "kf_bundle_information" bundle (key "kf_bundle_info"); it keeps that Information and shows the KF SDK's chat
 * fragment (KFChatFragment) with that bundle as its arguments. Once the fragment is attached, ChatPanelBinder keeps
 * it, its panel and its message list here (FragmentAttachListener).
 */
public class V9KFChatActivity extends AppCompatActivity {
    public static int initState;
    public Information information;
    public KFChatFragment chatFragment;
    public KPSwitchPanelLinearLayout panel;
    public View listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kf_chat_act);
        Bundle bundle = getIntent().getBundleExtra("kf_bundle_information");
        information = bundle != null ? (Information) bundle.getSerializable("kf_bundle_info") : null;
        getSupportFragmentManager().addFragmentOnAttachListener(new FragmentAttachListener(findViewById(R.id.kf_contentFrame), this));
        if (savedInstanceState == null) {
            KFChatFragment fragment = new KFChatFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.kf_contentFrame, fragment).commit();
        }
    }
}
