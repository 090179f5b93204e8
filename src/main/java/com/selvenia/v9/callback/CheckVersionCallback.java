/*
 * Reports a version check as success with a flag, a permission flag, or failure.
 */
package com.selvenia.v9.callback;

public interface CheckVersionCallback {

    void onCheckSuccess(boolean isAvailabe);
    void onCheckPermission(boolean isCanCheck);
    void onCheckFailed();

}
