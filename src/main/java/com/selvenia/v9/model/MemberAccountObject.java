/*
 * Wraps the numeric account ID that MemberProfileObject.getAccountId reads.
 */
package com.selvenia.v9.model;

public class MemberAccountObject
{
    private long accountId;

    public long getAccountId() {
        return accountId;
    }
}
