/*
 * Loading contract whose single method reports its MenuProfileObject result through the given
 * listener.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.base.BaseLoadListener;

public interface IMemberModel
{
    public void loadNewsData(BaseLoadListener<MenuProfileObject> targetItem);
}
