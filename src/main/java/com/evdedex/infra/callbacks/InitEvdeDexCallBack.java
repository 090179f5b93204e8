package com.evdedex.infra.callbacks;

/**
 * Told when the SDK's init has finished or failed.
 */
public interface InitEvdeDexCallBack {
    void onInitSucceed();

    void onInitFailed(Exception e);
}
