/*
 * Declares a callback that reports an item's type and status.
 */
package com.selvenia.v9.fragment.account;

public interface IOnTypeClick {
    void onItemClick(int type, int status);
}
