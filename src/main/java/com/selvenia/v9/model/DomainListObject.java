/*
 * Holds one string of contents, which stays empty until setContents replaces it.
 */
package com.selvenia.v9.model;

public class DomainListObject {
    private String contents = "";

    public String getContents() {
        return contents;
    }
    public void setContents(String newContents) {
        contents = newContents;
    }
}
