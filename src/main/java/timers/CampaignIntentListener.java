/*
 * Forwards a received broadcast to the campaign helper, choosing the helper method by the kind
 * fixed at construction.
 */
package timers;

import android.content.Context;
import android.content.Intent;

import campaign.CampaignHelper;
import infra.IntentListener;

/**
 * The conversation screen's campaign broadcasts: kind 0 BROADCAST_UPDATE_CONVERSATION_TTR (the TTR notice), kind 1
 * BROADCAST_UPDATE_CONVERSATION_OFF_HOURS.
 */
public final class CampaignIntentListener implements IntentListener {
    public final CampaignHelper helper;
    public final int kind;

    public CampaignIntentListener(CampaignHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every kind other than 0 goes to updateOffHours, and only that path leaves out the
        // context.
        if (kind == 0) {
            helper.showTtr(context, intent);
        } else {
            helper.updateOffHours(intent);
        }
    }
}
