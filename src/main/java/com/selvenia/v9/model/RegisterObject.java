/*
 * Holds the quick sign-up fields, which step 1 fills through the setters. Only the login name can
 * be read back here. Every field starts as an empty string rather than null.
 */
package com.selvenia.v9.model;

import java.io.Serializable;

/** What quick sign-up step 1 collects and hands to step 2 (through the arguments Bundle). */
public class RegisterObject implements Serializable {
    private String loginName = "";
    private String password = "";
    private String email = "";
    private String displayName = "";
    /**
     * Kept as the text the caller passes; nothing here parses or checks the date.
     */
    private String dateOfBirth = "";

    public String getLoginName() {
        return loginName;
    }

    /**
     * The setters do no checks, so a null passed in replaces the empty default.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}
