package conversation;

import org.json.JSONObject;

import util.ResultCodeUtils;

public final class CobrowseDialogData extends DialogInfo
{
    public final String metaData2;

    public CobrowseDialogData(String convId1, JSONObject dialogJson) {
        super(convId1, dialogJson);

        if (!ResultCodeUtils.areEqual(2, channelType)) {
            throw new IllegalArgumentException("Channel passed to CobrowseDialogData was not ChannelType.COBROWSE!");
        }

        JSONObject metaData = dialogJson.optJSONObject("metaData");
        metaData2 = metaData != null ? metaData.toString() : null;
    }
}
