/*
 * Builds the body of a request, of type "cm.ConsumerRequestConversation", that asks to start a
 * conversation for a brand and skill. writeBody first looks up a stored outbound message for the
 * current conversation id. When there is no conversation id and the outbound config flag is set,
 * it looks one up by the brand's outbound id instead. A flagged, unexpired message replaces the
 * campaign given to the constructor and sets usingOutbound, campaignToken and hasCampaignMeta. The
 * public fields therefore describe the outbound choice only after writeBody has run. It then
 * writes campaign ids, a conversation context, the language, the app id, the TTR definition name,
 * the brand and the skill.
 */
package app.request;

import android.text.TextUtils;

import com.selvenia.v9.R;

import app.messaging.util.AppConfig;


import app.model2.TtrType;

import accounts.LinkUtils;

import infra.CampaignInfo;

import message.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import locale.LocaleManager;

import logging.Logger;

/**
 * ConsumerRequestConversation
 */
public final class ConversationRequest extends RequestMessage {
    public final String appId;
    public final String brandId;
    public final String skillId;
    public final TtrType ttrDefinition;
    /**
     * Becomes true only inside writeBody, when a stored outbound message is taken.
     */
    public boolean usingOutbound = false;
    public boolean hasCampaignMeta = false;
    public String campaignToken;
    /**
     * Starts as the constructor argument; writeBody may overwrite it with the outbound message's
     * attachment before it is serialised.
     */
    public CampaignInfo campaign;

    public ConversationRequest(final String appId, final TtrType ttrDef, final String brandId, final String skillId, final CampaignInfo campaign) {
        super();
        this.ttrDefinition = ttrDef;
        this.appId = appId;
        this.brandId = brandId;
        this.skillId = skillId;
        this.campaign = campaign;
    }

    @Override
    public final void writeBody(final JSONObject param) throws JSONException {
        final JSONObject context = new JSONObject();
        context.put("APP_ID", appId);
        final JSONObject conversationContext = new JSONObject();
        String conversationID = LinkUtils.getConversationId();
        // The outbound id is used only when no conversation id exists and the
        // show_outbound_in_app_message setting is on.
        if (TextUtils.isEmpty(conversationID) && AppConfig.getBooleanConfig(R.bool.show_outbound_in_app_message)) {
            conversationID = LinkUtils.getOutboundId(brandId);
        }

        if (!TextUtils.isEmpty(conversationID)) {
            ChatMessage chatMessage = LinkUtils.getChatMessage(conversationID, brandId);

            // A null message or an unflagged attachment is skipped with no log; only an expired
            // message is logged.
            if (chatMessage != null && chatMessage.attachment.flag && !chatMessage.isExpired()) {
                Logger.info("ConsumerRequestConversation", "useOutboundCampaignIfAvailable: We have a valid outbound Campaign Info. Use it for consumer's conversation request.");
                usingOutbound = true;
                campaign = chatMessage.attachment;
                campaignToken = chatMessage.source;
                if (chatMessage.extra != null) {
                    hasCampaignMeta = true;
                }
                // Called only after the message's fields have been copied, and only on the branch
                // that uses the message.
                LinkUtils.consumeCampaign(brandId, conversationID);
            } else if (chatMessage != null && chatMessage.isExpired()) {
                Logger.info("ConsumerRequestConversation", "useOutboundCampaignIfAvailable: Outbound campaign has expired...");
            }
        }

        final JSONObject body = this.body;
        // Both campaignId and engagementId must be non-null. For example, a campaign whose
        // engagementId is null adds no campaignInfo, and the context type falls back to
        // MobileAppContext.
        if (campaign != null && campaign.mCampaignId != null && campaign.mEngagementId != null) {
            final JSONObject campaignInfo = new JSONObject();
            campaignInfo.put("campaignId", campaign.mCampaignId);
            campaignInfo.put("engagementId", campaign.mEngagementId);
            body.put("campaignInfo", campaignInfo);
            // A campaign taken from an outbound message always has flag set, because that was
            // checked above, so it gets MobileAppContext. Only a constructor campaign without the
            // flag gets SharkContext.
            if (campaign.flag) {
                conversationContext.put("type", "MobileAppContext");
            } else {
                conversationContext.put("type", "SharkContext");
            }

            if (!TextUtils.isEmpty(campaign.mContextId)) {
                conversationContext.put("interactionContextId", campaign.mContextId);
            }

            if (campaign.mSessionId != null) {
                conversationContext.put("sessionId", campaign.mSessionId);
            }

            if (campaign.mVisitorId != null) {
                conversationContext.put("visitorId", campaign.mVisitorId);
            }

        } else {
            conversationContext.put("type", "MobileAppContext");
        }

        conversationContext.put("lang", LocaleManager.getInstance().getLanguage());

        body.put("conversationContext", conversationContext);
        body.put("context", context);
        body.put("ttrDefName", ttrDefinition.name());
        body.put("brandId", brandId);
        // An empty or null skillId sends the numeric value -1, not a string.
        if (TextUtils.isEmpty(skillId)) {
            body.put("skillId", -1);
        } else {
            body.put("skillId", skillId);
        }

        // The filled body goes under the "body" key of the envelope passed in.
        param.put("body", body);
    }

    @Override
    public final String getType() {
        return "cm.ConsumerRequestConversation";
    }
}
