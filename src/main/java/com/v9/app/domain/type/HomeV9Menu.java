/*
 * Lists the home menu entries with fixed English titles held as plain strings rather than
 * resources. As a result, getTitle returns the same text in every locale.
 */
package com.v9.app.domain.type;

public enum HomeV9Menu {
    DEPOSIT("Deposit"),
    WITHDRAWAL("Withdrawal"),
    SAVECARD("Saved Card(s)"),
    REFERAFRIEND("Refer a friend"),
    AFFILIATE("Affiliate");

    private final String title;

    HomeV9Menu(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
