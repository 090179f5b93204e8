package accounts;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import message.ChatMessage;

/**
 * The outbound-campaign push messages kept per brand (the SDK's push message store): the conversation request
 * takes the clicked or latest campaign of the brand and consumes it; a logout clears the brand's entries.
 * Lost: the push handling that stores the messages and the clicked id is not in the tree; nothing
 * adds here yet.
 */
public final class LinkUtils {
    private static final Map<String, ChatMessage> messages = new HashMap<>();
    private static final Map<String, String> latestIdByBrand = new HashMap<>();
    private static String clickedId;
    /**
     * The push store's preferences (the conversation screen reads "is_push_notification_clicked" and the encrypted
     * "message::<id>::<brand>"/"transactionId::<id>::<brand>" from them). Lost: the push handling that opens and
     * fills them is not in the tree; null, which the screen reads as no push click and no stored text.
     */
    public static SharedPreferences preferences;

    private LinkUtils() {
    }

    private static String key(String id, String brandId) {
        return brandId + "|" + id;
    }

    /** The id of the campaign push the user opened, or null. */
    public static synchronized String getConversationId() {
        return clickedId;
    }

    /** The id of the brand's latest campaign push, or null. */
    public static synchronized String getOutboundId(String brandId) {
        return latestIdByBrand.get(brandId);
    }

    public static synchronized ChatMessage getChatMessage(String id, String brandId) {
        return messages.get(key(id, brandId));
    }

    /** A used campaign is dropped so a later conversation request does not pick it up again. */
    public static synchronized void consumeCampaign(String brandId, String id) {
        messages.remove(key(id, brandId));
        if (id.equals(latestIdByBrand.get(brandId))) {
            latestIdByBrand.remove(brandId);
        }
        if (id.equals(clickedId)) {
            clickedId = null;
        }
    }

    public static synchronized void clearBrandLinks(String brandId) {
        messages.keySet().removeIf(k -> k.startsWith(brandId + "|"));
        String latest = latestIdByBrand.remove(brandId);
        if (latest != null && latest.equals(clickedId)) {
            clickedId = null;
        }
    }
}
