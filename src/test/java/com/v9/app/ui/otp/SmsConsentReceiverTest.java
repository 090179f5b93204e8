/*
 * A plain Robolectric test feeds SmsConsentReceiver hand-built SMS Retriever broadcasts and
 * records what its callback is given. deliver builds a fresh receiver on each call, but every
 * callback writes into the shared received field. A value therefore shows up there only when some
 * receiver passes an intent on.
 */
package com.v9.app.ui.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;


import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsConsentReceiverTest {
    private Intent received;

    private void deliver(int statusCode) {
        SmsConsentReceiver receiver = new SmsConsentReceiver();
        // The callback has a Kotlin function type, so the Java lambda must return
        // kotlin.Unit.INSTANCE.
        receiver.callback = intent -> { received = intent; return kotlin.Unit.INSTANCE; };
        Intent broadcast = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        broadcast.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        // The consent intent carries the action consent, so the assertion can recognise it.
        broadcast.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("consent"));
        receiver.onReceive(RuntimeEnvironment.getApplication(), broadcast);
    }

    @Test
    public void handsOnTheConsentIntentOnlyWhenAnSmsWasRetrieved() {
        // The timeout broadcast must leave received null. The success broadcast then shows that
        // the same extras are passed on for SUCCESS.
        deliver(CommonStatusCodes.TIMEOUT);
        assertNull(received);
        deliver(CommonStatusCodes.SUCCESS);
        assertEquals("consent", received.getAction());
    }
}
