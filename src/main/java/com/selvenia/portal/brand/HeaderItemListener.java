/*
 * Callback that receives the HeaderItemDef id of a clicked header item.
 */
package com.selvenia.portal.brand;

public interface HeaderItemListener {
    void onClicked(@HeaderItemDef int itemId);
}
