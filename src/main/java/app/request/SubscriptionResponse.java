package app.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Payload containing the subscription ID.
 */
public final class SubscriptionResponse extends SocketResponse {

	/** The subscriptionId. */
	public final ListJoiner subscription;
	
	/**
	 * Receives the individual body of the query response.
	 */
	public SubscriptionResponse(JSONObject json) throws JSONException {
		super(json);
        subscription = new ListJoiner();
		String subscriptionId = json.getJSONObject("body").getString("subscriptionId");
        // The id is held in the joiner's separator field.
        subscription.separator = subscriptionId;
		// An empty id is rejected like a missing one, so a built response always has a non-empty
		// id.
		if(TextUtils.isEmpty(subscriptionId)) {
			throw new JSONException("no subscription id");
		}
	}
}
