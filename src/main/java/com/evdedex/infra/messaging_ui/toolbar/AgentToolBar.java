package com.evdedex.infra.messaging_ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The conversation screen's bar while an agent is assigned: the agent's name is shown in its own
 * text view, beside the (cleared) title.
 */
public class AgentToolBar extends Toolbar {
    private final TextView agentName;

    public AgentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        agentName = new TextView(context);
        addView(agentName, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAgentName(String name) {
        agentName.setText(name);
    }
}
