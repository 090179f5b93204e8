/*
 * Pairs a URL with an orientation code that defaults to 1.
 */
package com.selvenia.v9.model;

public class WebURLObject {
    public String url        = "";
    public int    orintation = 1;
}
