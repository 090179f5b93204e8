/*
 * A dialog record for cobrowse channels that also keeps the dialog's raw metaData JSON as a
 * string.
 */
package conversation;

import org.json.JSONObject;

public final class CobrowseDialogData extends DialogInfo
{
    public final String metaData2;

    public CobrowseDialogData(String convId1, JSONObject dialogJson) {
        super(convId1, dialogJson);

        // Rejects any dialog whose parsed channel type is not 2.
        if (channelType != 2) {
            throw new IllegalArgumentException("Channel passed to CobrowseDialogData was not ChannelType.COBROWSE!");
        }

        JSONObject metaData = dialogJson.optJSONObject("metaData");
        // Stays null when metaData is absent.
        metaData2 = metaData != null ? metaData.toString() : null;
    }
}
