/*
 * Holds the identifiers of one dialog form together with its display settings. The constructor
 * copies the ids it is given and takes a snapshot of the current language, the hide-logo flag and
 * the font name from LocaleManager and AppConfig, so later changes there do not reach an existing
 * Form. After construction, only formStatus, submissionId, readOtk and writeOtk can change; the
 * last three start null and are set by code that holds the form.
 */
package app.chat.dialog;

import com.selvenia.v9.R;

import app.jalvedor.net.CommonUtils2;
import app.messaging.util.AppConfig;
import locale.LocaleManager;
import logging.Logger;

public final class Form {
    public final String dialogId, ownerId, invitationId, formId, formTitle, tokenizer,
            siteId, eventId, lang, fontName;
    public final int seqId;
    public final boolean hideLogo;
    public int formStatus;

    public String submissionId, readOtk, writeOtk;

    public Form(int seqId, String dialogId, @SuppressWarnings("SameParameterValue") String ownerId, String invitationId, String formId, String formTitle, String tokenizer, String siteId, String eventId) {

        this.dialogId = dialogId;
        this.ownerId = ownerId;
        this.invitationId = invitationId;
        this.formId = formId;
        this.formTitle = formTitle;
        this.tokenizer = tokenizer;
        this.siteId = siteId;
        this.seqId = seqId;
        // initial status value of a newly created form
        this.formStatus = 1;
        this.eventId = eventId;
        lang = LocaleManager.getInstance().getLanguage();
        hideLogo = AppConfig.getBooleanConfig(R.bool.pci_form_hide_logo);
        fontName = AppConfig.getStringConfig(R.string.pci_form_font_name);

        // This runs after every final field is set, so submissionId and the two Otk fields still
        // print as null here.
        Logger.debug("Form", "New form was created: " + this);
    }

    public void setFormStatus(int formStatus) {
        // Logs the new status name with the invitation id before storing it.
        Logger.debug("Form", "alex setFormStatus: " + CommonUtils2.statusNameOrNull(formStatus) + " invId: " + invitationId);
        this.formStatus = formStatus;
    }

    @Override
    public String toString() {
        // fontName and hideLogo are left out of this text.
        return "Form {" +
                "mDialogId='" + dialogId + '\'' +
                ", mInvitationId='" + invitationId + '\'' +
                ", mSubmissionId='" + submissionId + '\'' +
                ", mReadOTK='" + readOtk + '\'' +
                ", mWriteOTK='" + writeOtk + '\'' +
                ", mFormId='" + formId + '\'' +
                ", mEventId='" + eventId + '\'' +
                ", mSeqId=" + seqId +
                ", mSiteId='" + siteId + '\'' +
                ", mFormTitle='" + formTitle + '\'' +
                ", mFormStatus=" + CommonUtils2.statusNameOrNull(formStatus) +
                ", mTokenizer='" + tokenizer + '\'' +
                ", mLang='" + lang + '\'' +
                '}';
    }
}
