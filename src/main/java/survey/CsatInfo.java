package survey;

import app.model2.CsatSurvey;

/**
 * The satisfaction survey (CSAT) state the server reports for a conversation (ConversationData.csatInfo, read by
 * ConversationManager2.getCsatState). Where the app received it is lost: not in the tree; nothing
 * sets it, so the state falls back to NOT_SHOWN.
 */
public final class CsatInfo {
    public CsatSurvey status;

    public CsatInfo(CsatSurvey status) {
        this.status = status;
    }
}
