/*
 * Holds the SDK version string and interceptors given at construction and returns them through
 * getters; neither value is checked or changed afterwards.
 */
package com.evdedex.infra.sdkstatemachine.init;

import com.evdedex.infra.Interceptors;

public class InfraInitData {
    String mSdkVersion;
    Interceptors mInterceptors = null;
    public InfraInitData(String sdkVersion, Interceptors interceptors){
        mSdkVersion = sdkVersion;
        mInterceptors = interceptors;
    }

    public String getSdkVersion() {
        return mSdkVersion;
    }

    public Interceptors getInterceptors() { return mInterceptors; }

}
