/*
 * Single-method callback receiving the position of the item that was clicked.
 */
package com.selvenia.v9.fragment.statement;

public interface IOnItemClick {
    void onItemClick(int position);
}
