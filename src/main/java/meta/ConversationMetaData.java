package meta;

import org.json.JSONObject;

/** The meta-data a conversation's JSON carries under "metaData" (as its dialogs do: DialogInfo, CobrowseDialogData), kept as text. */
public final class ConversationMetaData {
    public final String json;

    public ConversationMetaData(JSONObject jsonConversation) {
        JSONObject metaData = jsonConversation.optJSONObject("metaData");
        json = metaData != null ? metaData.toString() : null;
    }
}
