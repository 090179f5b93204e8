// Stands in for Firebase Instance ID (com.google.firebase:firebase-iid, not served): the push service is not rebuilt;
// the token is the device's one push token, the one the messaging stand-in (FirebaseMessaging) holds.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = getToken();
        return Tasks.forResult(() -> token);
    }

    public String getToken() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }
}
