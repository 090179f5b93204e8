package com.selvenia.v9.bean;

import java.io.Serializable;

/**
 * One document row of the KYC verification summary: its document type (1, 2, 4, 5 are uploads, 3 is the
 * source-of-wealth form).
 */
public class ProfileVerificationDataBean implements Serializable {
    private int docType;

    public int getDocType() {
        return docType;
    }
}
