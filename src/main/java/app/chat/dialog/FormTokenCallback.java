/*
 * Handles the reply to a secure form's request for one-time keys. onSuccess casts the result to
 * UploadToken and copies its read and write keys into the form held in the repository's form map.
 * It then looks the form up again with getForm and builds the form page URL from its tokenizer
 * host, site id, keys, language, invitation id, hide-logo flag and a URL-encoded font JSON. The
 * URL, the form id and the title go out in a local broadcast. onError logs the failure and sets
 * status 4 on the form when one is found.
 */
package app.chat.dialog;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import app.jalvedor.net.CommonUtils2;
import app.request.UploadToken;
import controller.AppComponent;
import forms.FormRepository;
import infra.DialogCallback;
import logging.Logger;

/**
 * The upload token reply of a secure form (was eventlog.ResponseHandler kind 3; FormUploadClickListener asks it):
 * the form's one-time keys are stored and the form's URL is broadcast (BROADCAST_UPDATE_FORM_URL); on a failure the
 * form is marked ERROR.
 */
public final class FormTokenCallback implements DialogCallback {
    public final AppComponent component;
    public final String formId;

    public FormTokenCallback(AppComponent component, String formId) {
        this.component = component;
        this.formId = formId;
    }

    @Override
    public void onError(Throwable error) {
        Logger.logError("Messaging", "an error during generating OTK", error);
        // lost: the store's updateFormStatus(form, ERROR) body is not in the tree; only the status is set.
        Form form = component.repository.forms.getForm(formId);
        if (form != null) {
            form.setFormStatus(4);
        }
    }

    @Override
    public void onSuccess(Object result) {
        FormRepository forms = component.repository.forms;
        UploadToken uploadToken = (UploadToken) result;
        String readOtk = uploadToken.readOtk;
        String writeOtk = uploadToken.writeOtk;
        HashMap formMap = forms.formMap;
        // When the form is missing from the map, the new keys are not stored, yet the code still
        // goes on to build the URL.
        if (formMap != null && formMap.containsKey(formId)) {
            Form storedForm = (Form) formMap.get(formId);
            storedForm.readOtk = readOtk;
            storedForm.writeOtk = writeOtk;
        } else {
            Logger.logDebug("FormsManager", "form with id: " + formId + " could not be found in map ");
        }

        Logger.logDebug("FormsManager", "form update1 with id: " + formId + " map size: " + formMap.size());
        // The URL reads its keys from the form getForm returns, not from uploadToken.
        Form form = component.repository.forms.getForm(formId);
        if (form == null) {
            Logger.logDebug("Messaging", "no form was found ");
            return;
        }
        // For example, fontName "Arial" gives {"1":{"f":"Arial"}}, which encodes to
        // %7B%221%22%3A%7B%22f%22%3A%22Arial%22%7D%7D.
        String fontJson = String.format("{\"1\":{\"f\":\"%1$s\"}}", form.fontName);
        String css;
        try {
            css = URLEncoder.encode(fontJson, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logErrorCodeThrowable("Form", 164, "Unsupported URL encoding format.", e);
            css = "";
        }

        StringBuilder url = new StringBuilder("https://");
        String tokenizer = form.tokenizer;
        url.append(tokenizer);
        url.append("/pcigw/pci_dynamic_le.jsp?siteid=");
        String siteId = form.siteId;
        CommonUtils2.appendStrings(url, siteId, "&redirect=https://", tokenizer, "/pcigw/pci_dynamic_submitted_le.html&otk=");
        url.append(form.writeOtk);
        url.append("&lang=");
        url.append(form.lang);
        url.append("&formOtk=");
        // otkJson is the site id, a colon and the invitation id; site "s1" with invitation "i9"
        // gives s1:i9.
        CommonUtils2.appendStrings(url, form.readOtk, "&otkJson=", siteId, ":");
        String formUrl = url.append(form.invitationId).append("&hideLogo=").append(form.hideLogo).append("&css=").append(css)
                .toString();
        Logger.logDebug("Messaging", "url = " + Logger.sanitize(formUrl));
        Bundle bundle = new Bundle();
        bundle.putString("url", formUrl);
        // The bundle's invitation_id carries formId, not form.invitationId.
        bundle.putString("invitation_id", formId);
        String formTitle = form.formTitle;
        bundle.putString("form_title", formTitle);
        Logger.logDebug("Messaging",
                "Sending PCI update invitationId = " + Logger.sanitize(formId) + " form title : " + Logger.sanitize(formTitle));
        com.evdedex.infra.utils.LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_FORM_URL");
    }
}
