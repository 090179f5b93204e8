/*
 * Single-method callback that hands the int position of a clicked item to its listener.
 */
package com.selvenia.v9.fragment.statement;

public interface IOnItemCancelClick {
    void onItemClick(int position);
}
