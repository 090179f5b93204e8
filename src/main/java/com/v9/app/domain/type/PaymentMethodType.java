/*
 * Maps payment methods to ids, but declaration order differs from id order. The ordinal is
 * therefore not the id: QR has id 1 but ordinal 2.
 */
package com.v9.app.domain.type;

public enum PaymentMethodType {
    BankTransfer(0),
    DirectBankTransfer(2),
    QR(1),
    EWallet(3);

    private final int id;

    PaymentMethodType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
