// Stands in for GCM's InstanceID (com.google.android.gms:play-services-iid, not served): the push service is not
// rebuilt, so a token is an id made once per sender and scope.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class InstanceID {

    private static final InstanceID INSTANCE = new InstanceID();

    private final Map<String, String> tokens = new HashMap<>();

    public static InstanceID getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        String key = authorizedEntity + "/" + scope;
        String token = tokens.get(key);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.put(key, token);
        }
        return token;
    }
}
