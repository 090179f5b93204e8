package com.quanetix.chat.api;

import android.content.Context;

public class KFApiFactory {
    /**
     * create KFInterfaceApi instance, just create once please
     * @param context
     * @return KFInterfaceApi object for Application Scope
     */
    public static KFInterfaceApi createApi(Context context){
        if(null == context){
            throw new IllegalArgumentException("The context can not be null");
        }
        // Each call builds a new instance; the application context keeps an Activity from being
        // held.
        return new KFApiImpl(context.getApplicationContext());
    }
}
