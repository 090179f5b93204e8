/*
 * Counts bind calls so that onAppResume fires when the count goes from zero to one and onAppPause
 * when it drops back to zero. Every unbind must pair with an earlier bind.
 */
package com.selvenia.v9;

import androidx.multidex.MultiDexApplication;

public abstract class AbstractAppPauseApplication extends MultiDexApplication {
    private int mBoundCount = 0;

    protected void bind() {
        if (mBoundCount == 0) {
            onAppResume();
        }
        mBoundCount++;
    }

    protected void unbind() {
        mBoundCount--;
        if (mBoundCount == 0) {
            onAppPause();
        }
    }

    protected abstract void onAppPause();

    protected abstract void onAppResume();
}
