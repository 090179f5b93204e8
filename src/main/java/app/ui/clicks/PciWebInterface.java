/*
 * JavaScript bridge for a secured form page. The page sends JSON messages whose "state" field is
 * stored on the fragment and then drives it. A submit records the returned token on the stored
 * form and resends it. Error and aborted set a form status and close the form, and any other state
 * also closes it.
 */
package app.ui.clicks;

import android.webkit.JavascriptInterface;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.model2.EventType;
import app.ui.clicks.OrientationRestoreTask;
import org.json.JSONException;
import org.json.JSONObject;
import logging.Logger;
import securedform.SecuredFormFragment;

public final class PciWebInterface {

    public final SecuredFormFragment fragment;

    public PciWebInterface(SecuredFormFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void onPCIMessage(String pciMessage) {
        try {
            String state;
            // Malformed JSON or a missing "state" throws before the fragment is touched, so only a
            // log entry results and the form stays open.
            JSONObject pciMessageObj = new JSONObject(pciMessage);
            state = pciMessageObj.getString("state");
            fragment.state = state;
            Logger.debug("WebAppInterface", "the state is: " + this.fragment.state);

            if (fragment.state.equalsIgnoreCase("viewed")) {
                fragment.onViewed();
            }

            else if (fragment.state.equalsIgnoreCase("submit")) {
                //This is the only state where we need to parse another string called as Token
                String formSubmissionId = pciMessageObj.getString("token");
                ((AppComponent) AppContainer.get().component).repository.forms.getForm(fragment.formKey).submissionId = formSubmissionId;
                ((AppComponent) AppContainer.get().component).resendForm(fragment.formKey, null);
                // JavaScript interface methods run off the main thread, so the fragment work is
                // posted to the UI thread.
                fragment.requireActivity().runOnUiThread(new OrientationRestoreTask(fragment));
            }

            else if (fragment.state.equalsIgnoreCase("error")) {
                AppComponent appComponent = (AppComponent) AppContainer.get().component;
                // Error sets status 4 and aborted below sets status 5; both then close the form
                // through onDone.
                appComponent.repository.forms.getForm(fragment.formKey).setFormStatus(4);
                // lost: the store's updateState(form, EventType.ERROR) body is not in the tree.
                fragment.onDone();
            }

            else if (fragment.state.equalsIgnoreCase("aborted")) {
                AppComponent appComponent = (AppComponent) AppContainer.get().component;
                appComponent.repository.forms.getForm(fragment.formKey).setFormStatus(5);
                // lost: the store's updateState(form, EventType.ABORTED) body is not in the tree.
                fragment.onDone();
            }

            else {
                // An unknown state is logged and still closes the form, like error and aborted.
                Logger.warn("WebAppInterface", "Couldn't parse the response");
                fragment.onDone();
            }
        } catch (JSONException e) {
            Logger.error("WebAppInterface", 231, "Exception while parsing json.", e);
        }
    }
}
