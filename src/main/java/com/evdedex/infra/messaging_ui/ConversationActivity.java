package com.evdedex.infra.messaging_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evdedex.infra.messaging_ui.toolbar.AgentToolBar;
import com.evdedex.infra.messaging_ui.toolbar.CaptionPreviewToolBar;
import com.selvenia.v9.R;

/**
 * The SDK's conversation screen (MessagingUi.showConversation): hosts the conversation fragment
 * built from the intent's extras (brand_id, auth_key, view_params) under one of its tool bars.
 * An intent with the conversation action CLOSE_ACTION (MessagingUi.hideConversation) closes it.
 */
public class ConversationActivity extends AppCompatActivity {
    static final int CLOSE_ACTION = 17771;
    /** The hosted fragment, made by the fragment manager's factory as it does on a restore. */
    static final String CONVERSATION_FRAGMENT = "app.ui.clicks.ConversationFragment";

    /** The bars, one visible at a time (ToolbarUpdateTask, ActionTask kind 0). */
    public Toolbar conversationToolbar;
    public AgentToolBar agentToolbar;
    public CaptionPreviewToolBar captionPreviewToolbar;
    public Toolbar messagePreviewToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isCloseIntent(getIntent())) {
            finish();
            return;
        }
        setContentView(R.layout.lpmessaging_ui_conversation_activity);
        conversationToolbar = findViewById(R.id.lpui_conversation_toolbar);
        agentToolbar = findViewById(R.id.lpui_agent_toolbar);
        captionPreviewToolbar = findViewById(R.id.lpui_caption_preview_toolbar);
        messagePreviewToolbar = findViewById(R.id.lpui_message_preview_toolbar);
        setSupportActionBar(conversationToolbar);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), CONVERSATION_FRAGMENT);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lpui_conversation_container, fragment).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isCloseIntent(intent)) {
            finish();
        }
    }

    private static boolean isCloseIntent(Intent intent) {
        return intent != null && intent.getIntExtra("conversation action", 0) == CLOSE_ACTION;
    }
}
