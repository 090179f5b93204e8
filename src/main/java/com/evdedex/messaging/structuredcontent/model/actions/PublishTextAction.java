/*
 * Button action that, when clicked, sends a fixed text through the messaging controller and
 * carries the click metadata as delivery status info.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.infra.log.LPMobileLog;
import controller.AppComponent;
import com.evdedex.messaging.MessagingFactory;
import visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishTextAction extends BaseAction {
    public static final String TAG = "PublishTextAction";
    private String mText;
    private JSONArray mMetadata;

    public PublishTextAction(JSONObject json, JSONArray metadata) throws JSONException {
        super(json);
        // "text" is mandatory: getString throws JSONException when it is absent, which fails the
        // constructor.
        mText = json.getString("text");
        mMetadata = metadata;
    }

    @Override
    public OnActionClickListener getOnClickListener(final Context context, final String brandId) {
        return new OnActionClickListener() {
            @Override
            public void onClick() {
                LPMobileLog.d(TAG, "onClick: sending text: " + mText + " with metadata: " + mMetadata);
                // The controller is fetched from the factory singleton at click time, not at
                // construction, and brandId is passed as both of the first two arguments.
                AppComponent controller = MessagingFactory.getInstance().getController();
                controller.sendMessage(brandId, brandId, mText, new DeliveryStatusUpdateInfo(mMetadata));
            }
        };
    }

    @Override
    public String toString() {
        // Produces only the simple class name, an opening bracket and a newline; the text and
        // metadata are not included.
        String stringToPrint = getClass().getSimpleName() + "(\n";
        return stringToPrint;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        // Nothing to do for actions
    }
}
