/*
 * A header that reports clicks on its items to one listener.
 */
package com.selvenia.portal.brand;

public interface IBrandHeader {
    void setHeaderItemListener(HeaderItemListener listener);
}
