package forms;

import java.util.HashMap;

import app.chat.dialog.Form;

/**
 * The secure forms the conversation was invited to, by invitation id (the messages store's
 * {@code forms}): a re-sent or submitted form is looked up here and takes its submission id.
 */
public final class FormRepository {
    public final HashMap formMap = new HashMap();

    public Form getForm(String invitationId) {
        return (Form) formMap.get(invitationId);
    }

    /** Records the submission of the form invited under invitationId; an unknown id changes nothing. */
    public void updateForm(String invitationId, String submissionId) {
        Form form = getForm(invitationId);
        if (form != null) {
            form.submissionId = submissionId;
        }
    }
}
