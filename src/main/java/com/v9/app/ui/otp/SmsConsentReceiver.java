package com.v9.app.ui.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the SMS Retriever's SMS_RETRIEVED broadcast; when an SMS was found it hands the
 * user-consent intent to callback (the OTP screen starts it and reads the message from its
 * result).
 */
public final class SmsConsentReceiver extends BroadcastReceiver {
    public Function1<Intent, Unit> callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        if (consentIntent != null && callback != null) {
            callback.invoke(consentIntent);
        }
    }
}
