package com.v9.app.common.lib.kefu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quanetix.chat.api.model.Information;

/**
 * The app's KF chat screen, opened by MainActivity.openCustomerService with the visitor's Information in the
 * "kf_bundle_information" bundle (key "kf_bundle_info"); it keeps that Information for the KF SDK's chat fragment it
 * hosts (com.quanetix.chat.conversation.KFChatFragment, not in the tree yet, so the screen stays empty).
 */
public class V9KFChatActivity extends AppCompatActivity {
    public static int initState;
    public Information information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("kf_bundle_information");
        information = bundle != null ? (Information) bundle.getSerializable("kf_bundle_info") : null;
    }
}
