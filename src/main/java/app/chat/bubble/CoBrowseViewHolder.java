/*
 * Shows a co-browse invitation row that builds on the agent holder but replaces its styling, name
 * and avatar handling. The constructor looks up the join and reject buttons, the card and a
 * separate message TextView. bindContent reads that TextView and agentName2, not the inherited
 * messageText and agentName. restoreState reloads the avatar and rebuilds the description, and
 * setPreviewVisible either collapses the row or gives it a fixed height.
 */
package app.chat.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selvenia.v9.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import app.chat.dialog.MessagingChatMessage;


public final class CoBrowseViewHolder extends AgentBubbleViewHolder {
    public static final int VIEW_TYPE2 = 0;
    public final CardView cardView;
    public final ImageView iconView;
    public final ImageView joinIcon;
    public final CardView joinContainer;
    public final TextView messageTextView;
    public final ImageView rejectIcon;
    public final CardView rejectContainer;
    /**
     * Looks up the same view id as the inherited avatarView, so both fields refer to one
     * ImageView.
     */
    public final ImageView avatarView2;

    /**
     * Written by the overriding setAgentName; the inherited agentName stays unset by this class.
     */
    public String agentName2;

    public CoBrowseViewHolder(View itemView) {
        // The base constructor runs first and already attaches its listeners to messageText when
        // that view exists.
        super(itemView);
        this.avatarView2 = (ImageView) itemView.findViewById(R.id.lpui_agent_bubbleAvatar);
        avatarView2.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar);
        this.joinIcon = (ImageView) itemView.findViewById(R.id.btn_join);
        this.rejectIcon = (ImageView) itemView.findViewById(R.id.btn_reject);
        this.rejectContainer = (CardView) itemView.findViewById(R.id.btn_reject_container);
        this.joinContainer = (CardView) itemView.findViewById(R.id.btn_join_container);
        this.messageTextView = (TextView) itemView.findViewById(R.id.message_text);
        this.iconView = (ImageView) itemView.findViewById(R.id.image_icon);
        this.cardView = (CardView) itemView.findViewById(R.id.cardview);
    }

    @Override
    public final void restoreState(final Bundle state, final MessagingChatMessage message) {
        // The super call reaches this class's loadAvatar, since the method is overridden.
        // bindContent runs here only when a saved avatar exists.
        super.restoreState(state, message);
        String avatar = state.getString("EXTRA_AGENT_AVATAR", null);
        if (avatar != null) {
            loadAvatar(avatar);
            bindContent();
        }
    }

    @Override
    public final void onPrepare() {
        // no-op
    }

    @Override
    public final void setAgentName(String name) {
        // Stores into agentName2, which only this class's bindContent reads.
        this.agentName2 = name;
    }

    public final void setPreviewVisible(boolean visible) {
        // Hidden sets the row height to 0, collapsing it; visible sets a fixed 200dp.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        int height;
        if (visible) {
            // 200dp is 400px at density 2.0 and 525px at 2.625. It uses system
            // display metrics, not the view's context.
            float heightPx = 200.0F;
            float dp200 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightPx, Resources.getSystem().getDisplayMetrics());
            height = Math.round(dp200);
        } else {
            height = 0;
        }
        params.height = height;
        itemView.setLayoutParams(params);
    }

    @Override
    public final void applyStyle() {
        // no-op
    }

    @Override
    public final void bindContent() {
        // Takes the context straight from itemView. Gives "<agent label> <name>: <text>, <received
        // label> <timestamp>" with no link label, and uses an empty name when agentName2 is null
        // or empty.
        String agentLabel = itemView.getContext().getString(R.string.lp_accessibility_agent);
        String receivedLabel = getReceivedLabel();
        TextView bubble = this.messageTextView;
        CharSequence messageText = bubble.getText();
        StringBuilder builder = new StringBuilder(agentLabel).append(" ");
        String name = "";
        if (!TextUtils.isEmpty(agentName2)) {
            name = agentName2;
        }
        builder.append(name).append(": ").append(messageText).append(", ");
        builder.append(receivedLabel).append(" ").append(timestampText);
        String result = builder.toString();
        setAccessibleDescription(result);
    }

    @Override
    public final void loadAvatar(String avatarUrl) {
        ImageView avatar = this.avatarView2;
        if (TextUtils.isEmpty(avatarUrl)) {
            avatar.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar);
            Context context = itemView.getContext();
            int color = androidx.core.content.ContextCompat.getColor(context, R.color.agent_avatar_icon_color);
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            avatar.setColorFilter(color, mode);
        } else {
            avatar.setColorFilter(null);
            avatar.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar);
            avatar.getContext();
            Picasso picasso = Picasso.get();
            RequestCreator request = picasso.load(avatarUrl);
            request.noPlaceholder();
            CircleAvatarTransformation transformation = new CircleAvatarTransformation();
            request.transform(transformation);
            request.into(avatar, null);
        }
    }
}
