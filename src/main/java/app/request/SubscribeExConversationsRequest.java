/*
 * Builds the cqm.SubscribeExConversations request. The constructor stores the filters, and
 * writeBody copies them into the inherited body object and then puts that object under "body" on
 * the outgoing json. Time bounds of -1 and a non-positive maxETTR become JSON null, while the id
 * and state arrays are copied element by element.
 */
package app.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to subscribe to conversation updates.
 */
public final class SubscribeExConversationsRequest extends RequestMessage {

	public final String consumerId;
	public final long maxLastUpdatedTime;
	public final long minLastUpdatedTime;
	public final String[] agentIds;
    public final String brandId;
    public final int maxETTR;
	public final String[] convState;
	/**
     * Constructor for conversation update subscription.
     */
    public SubscribeExConversationsRequest(final String consumerId, final long maxLastUpdated, final long minLastUpdated, final String[] agentIds, final String brandId, final String[] stage){
        super();
        this.consumerId = consumerId;
        this.maxLastUpdatedTime = maxLastUpdated;
        this.minLastUpdatedTime = minLastUpdated;
        this.agentIds = agentIds;
        this.brandId = brandId;
        // This is fixed at 0, so writeBody always sends maxETTR as null.
        this.maxETTR = 0;
        this.convState = stage;
    }
    
    /**
     * Fills the request body with the subscription filters.
     */
     @Override
    public final void writeBody(JSONObject json) throws JSONException {
        JSONObject body = this.body;
        // -1 marks an unset bound; for example, minLastUpdated -1 with maxLastUpdated 500 sends
        // min as null and max as 500.
        body.put("maxLastUpdatedTime", maxLastUpdatedTime != -1L ? maxLastUpdatedTime : JSONObject.NULL);
        body.put("minLastUpdatedTime", minLastUpdatedTime != -1L ? minLastUpdatedTime : JSONObject.NULL);
        final JSONArray agentIdArray = new JSONArray();
        // Both agentIds and convState must be non-null; an empty array is sent as [].
        for (String agentId : agentIds) {
            agentIdArray.put(agentId);
        }
        body.put("agentIds", agentIdArray);
        body.put("consumerId", consumerId);
        body.put("brandId", brandId);
        body.put("maxETTR", maxETTR>0? maxETTR : JSONObject.NULL);
        JSONArray stateFilterArray = new JSONArray();
        for(String stage : convState) {
            stateFilterArray.put(stage);
        }
        body.put("convState", stateFilterArray);
		// The same JSONArray instance is written under both keys.
		body.put("stage", stateFilterArray);
        json.put("body", body);
    }

    @Override
    public final String getType() {
        return "cqm.SubscribeExConversations";
    }
}
