/*
 * Full conversation details built on the shared history parsing, adding brand id, manual ETTR,
 * profile details and an optional timed delay. It also checks whether the server supports multiple
 * dialogs and caches that answer.
 */
package conversation;


import infra.AppSingleton;

import java.util.Arrays;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import profile.ProfileDetails;

import restriction.TimedRestriction;

public final class ConversationDetails extends ConversationHistoryDetails {

    public final long manualETTR;

    public final String brandId;

    // conversation details
    public ProfileDetails details;
    public TimedRestriction delay;

    public ConversationDetails(String convId, JSONObject jsonConversation) throws JSONException {
        super(convId, jsonConversation);

        jsonConversation.optLong("metaDataLastUpdateTs", -1);

        // The presence of a stage field is read as multi-dialog support. When it disagrees with
        // the cached flag, the static flag is updated and saved to shared preferences, so later
        // runs start with the new value.
        boolean supportingDialogs = stage != null;
        if (DialogsSupport.isSupportingDialogs() != supportingDialogs) {
            String s = supportingDialogs ? "Communicating with UMS that has multi-dialog support!" :
                    "Communicating with UMS that HAS NO multi-dialog support!";
            Logger.log("AmsDialogs", 1, s);
            DialogsSupport.supportingDialogs = supportingDialogs;
            AppSingleton.instance.context.getSharedPreferences("LP_COMPATIBILITY", 0).edit()
                    .putBoolean("IS_SUPPORTING_DIALOGS", supportingDialogs).apply();
        }

        // Details
        details = null;
        JSONObject jDetails = jsonConversation.optJSONObject("");
        if (jDetails != null) {
            details = new ProfileDetails(jDetails);
        }

        // Delay
        delay = null;
        // The delay restriction exists only when the JSON has a delay object; otherwise it stays
        // null.
        JSONObject jsonDelay = jsonConversation.optJSONObject("delay");
        if (jsonDelay != null) {
            delay = new TimedRestriction(jsonDelay);
        }

        brandId = jsonConversation.optString("brandId");
        // -1 means the server sent no manual ETTR.
        manualETTR = jsonConversation.optLong("manualETTR", -1);
    }

    @Override
    public final String toString() {
        // Prints only the dialog array, not the conversation fields.
        return Arrays.toString(dialogs);
    }
}
