/*
 * Acts as one callback class for several unrelated request flows, chosen by switchingField:
 * event-log upload, report upload, site-settings lookup, form token generation with form URL
 * building, and SelectionViewHolder state. onSuccess and onError dispatch on the same value and
 * sometimes route into handleResponse or handleError. owner and argument must therefore have the
 * types each branch casts them to. For example, value 0 expects an EventLogger owner and a brand
 * id argument, and value 2 expects a SiteSettingsRequest owner and a URL string. Other values hand
 * the result or error, with an owner list, to a DispatchRunnable on a background thread.
 */
package eventlog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.request.UploadToken;

import app.transport.AppointmentFontStyler;

import app.dialog.SelectionViewHolder;

import app.model2.EventType;

import controller.AppComponent;
import app.messaging.events.AppContainer;

import app.chat.dialog.DispatchRunnable;
import app.chat.dialog.Form;

import app.reporting.ReportCallback;

import threading.SdkExecutor;

import app.jalvedor.net.CommonUtils2;

import kotlin.jvm.internal.Intrinsics;

import banking.LogKeys;
import banking.LogPreferences;

import infra.DialogCallback;

import app.requests.SiteSettingsRequest;

import forms.FormRepository;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements DialogCallback {
    public final Object argument;
    public final Object owner;

	// Selects which of the callback behaviours this handler performs
	public final int switchingField;

	/**
	 * The two constructors differ only in parameter order. Using the wrong one swaps owner and
	 * argument, and the casts in the branches then fail.
	 */
	public ResponseHandler(Object owner, int switchingField, Object argument) {
		this.switchingField = switchingField;
		this.owner = owner;
		this.argument = argument;
	}

	public ResponseHandler(Object argument, Object owner, int switchingField) {
		this.switchingField = switchingField;
		this.argument = argument;
		this.owner = owner;
	}

	/**
	 * onError forwards here for every value except 1 and 3. Value 2 reports the failure to the
	 * site-settings request's own callback.
	 */
	public final void handleError(final Exception error) {
		switch(this.switchingField) {
			case 0:
				Logger.logErrorCode("EventManagerService", 348, "sendLogsToEventManager: Failed to send logs to event manager. {" + error + "}");
				break;
			case 2:
				Logger.logError("CSDSRequest", "CSDS failed! url = " + (String)this.argument + ". error: ", error);
				((SiteSettingsRequest)this.owner).callback.onError(error);
				break;
			case 4:
				((SelectionViewHolder)this.owner).updateState(Boolean.FALSE, false);
				break;
			default:
				final List list = (List)this.owner;
				// Any other value forwards the error and the owner list to a DispatchRunnable on a
				// background thread.
				SdkExecutor.runOnBackground(new DispatchRunnable(this, error, 3, list));
				break;
		}

	}

	/**
	 * onSuccess calls this for values 0, 1 and 2; value 2 falls into the default branch, which
	 * parses the site-settings response.
	 */
	public final void handleResponse(String response) {
		switch(this.switchingField) {
			case 0: {
				Logger.logInfo("EventManagerService", "sendLogsToEventManager: Successfully " + response + " events by event manager. Clear events from cache");
				LogPreferences logStore = ((EventLogger)this.owner).logStore;
				String brandId = (String)this.argument;
				Intrinsics.checkNotNullParameter(brandId, "brandId");
				// The whole in-memory list is cleared, but only this brand's key is removed from
				// preferences; apply() writes the removal asynchronously.
				logStore.logs.clear();
				String key = LogKeys.keyFor(brandId);
				Intrinsics.checkNotNullParameter(key, "key");
				Logger.logDebug("LogPreferences", "Clear logs from preferences for a key: {" + key + "}");
				SharedPreferences prefs = logStore.prefs;
				if (prefs != null) {
					SharedPreferences.Editor editor = prefs.edit();
					if (editor != null) {
						SharedPreferences.Editor removed = editor.remove(key);
						if (removed != null) {
							removed.apply();
						}
					}
				}
				break;
			}
			case 1:
				Logger.logInfo("LoggosUploader", "Successfully uploaded report to Loggos.");
				break;
			default:
				if (!TextUtils.isEmpty(response)) {
					try {
						// A response without a non-empty baseURIs array is treated as an unknown
						// brand. For example, {"baseURIs":[]} produces an error naming the request
						// URL.
						JSONArray baseUris = (new JSONObject(response)).optJSONArray("baseURIs");
						StringBuilder message;
						if (baseUris == null || baseUris.length() == 0) {
							message = new StringBuilder("CSDS response: Brand not found. url = ");
							message.append((String)this.argument);
							response = message.toString();
							((SiteSettingsRequest)this.owner).callback.onError(new Exception(response));
						} else {
							// The array is turned into a domain map by the request's parser and
							// handed to its callback.
							HashMap domains = SiteSettingsRequest.parseBaseUris((SiteSettingsRequest)this.owner, baseUris);
							((SiteSettingsRequest)this.owner).callback.onSuccess(domains);
						}
					} catch (JSONException e) {
						((SiteSettingsRequest)this.owner).callback.onError(e);
					}
				} else {
					((SiteSettingsRequest)this.owner).callback.onError(new Exception("CSDS response: csdsString is empty"));
				}
		}

	}

	@Override
	public void onError(Throwable error) {
		switch(this.switchingField) {
			case 1: {
				Logger.logError("LoggosUploader", "Error uploading report to Loggos.", error);
				ReportCallback callback = (ReportCallback)this.owner;
				// The owner may be null for report uploads; in that case the failure is only
				// logged.
				if (callback != null) {
					((AppointmentFontStyler)callback).onReportFailed(error);
				}
				break;
			}
			case 3: {
				Logger.logError("Messaging", "an error during generating OTK", error);
				FormRepository forms = ((AppComponent)AppContainer.getInstance().component).repository.forms;
				String formId = (String)this.argument;
				// The form's status is set to 4, and the repository is then told of an ERROR event
				// for the same form.
				forms.getForm(formId).updateStatus(4);
				((AppComponent)AppContainer.getInstance().component).repository.updateFormStatus(
						((AppComponent)AppContainer.getInstance().component).repository.forms.getForm(formId), EventType.ERROR);
				break;
			}
			default:
				this.handleError((Exception)error);
		}
	}

	@Override
	public void onSuccess(Object result) {
		switch(this.switchingField) {
			case 0:
			case 1:
			case 2:
				this.handleResponse((String)result);
				break;
			case 3: {
				AppComponent component = (AppComponent)this.owner;
				FormRepository forms = component.repository.forms;
				String formId = (String)this.argument;
				UploadToken uploadToken = (UploadToken)result;
				String readOtk = uploadToken.readOtk;
				String writeOtk = uploadToken.writeOtk;
				HashMap formMap = forms.formMap;
				// The tokens must be stored on the mapped form first, because the URL below reads
				// them back from the form that getForm returns.
				if (formMap != null && formMap.containsKey(formId)) {
					Form storedForm = (Form)formMap.get(formId);
					storedForm.readOtk = readOtk;
					storedForm.writeOtk = writeOtk;
				} else {
					Logger.logDebug("FormsManager", "form with id: " + formId + " could not be found in map ");
				}

				Logger.logDebug("FormsManager", "form update1 with id: " + formId + " map size: " + formMap.size());
				Form form = component.repository.forms.getForm(formId);
				if (form == null) {
					Logger.logDebug("Messaging", "no form was found ");
				} else {
					// Example: fontName Arial gives {"1":{"f":"Arial"}}, which is URL-encoded into
					// the css parameter. If encoding fails, css is empty.
					String fontJson = String.format("{\"1\":{\"f\":\"%1$s\"}}", form.fontName);
					String css;
					try {
						css = URLEncoder.encode(fontJson, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						Logger.logErrorCodeThrowable("Form", 164, "Unsupported URL encoding format.", e);
						css = "";
					}

					// The URL targets the form's tokenizer host and carries the site id, a
					// redirect to the same host, the write token as otk, the language, and the
					// read token as formOtk. It also carries otkJson as siteId:invitationId, plus
					// hideLogo and css.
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
					CommonUtils2.appendStrings(url, form.readOtk, "&otkJson=", siteId, ":");
					String formUrl = url.append(form.invitationId).append("&hideLogo=").append(form.hideLogo).append("&css=").append(css)
							.toString();
					// The URL carries both tokens, and it is logged only through Logger.sanitize.
					Logger.logDebug("Messaging", "url = " + Logger.sanitize(formUrl));
					Bundle bundle = new Bundle();
					bundle.putString("url", formUrl);
					bundle.putString("invitation_id", formId);
					String formTitle = form.formTitle;
					bundle.putString("form_title", formTitle);
					Logger.logDebug("Messaging",
							"Sending PCI update invitationId = " + Logger.sanitize(formId) + " form title : " + Logger.sanitize(formTitle));
					// Listeners receive the URL, the form id and the title under
					// BROADCAST_UPDATE_FORM_URL.
					com.evdedex.infra.utils.LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_FORM_URL");
				}
				break;
			}
			// The error path sets the same state to FALSE.
			case 4:
				((SelectionViewHolder)this.owner).updateState(Boolean.TRUE, false);
				break;
			default:
				SdkExecutor.runOnBackground(new DispatchRunnable(this, (ArrayList)result, 4, (List)this.owner));
		}

	}
}
