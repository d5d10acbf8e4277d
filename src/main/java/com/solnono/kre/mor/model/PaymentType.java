/*
 * Pairs one pay_type string with a list of bank_type strings.
 */
package com.solnono.kre.mor.model;

import java.util.List;

public class PaymentType {

    private String pay_type;

    private List<String> bank_type;

    /**
     * The accessor names drop the underscore: getBankType and setBankType read and write
     * bank_type, and getPayType and setPayType use pay_type.
     */
    public List<String> getBankType() {
        return bank_type;
    }

    public String getPayType() {
        return pay_type;
    }

    public void setBankType(List<String> bank_type) {
        this.bank_type = bank_type;
    }

    public void setPayType(String pay_type) {
        this.pay_type = pay_type;
    }
}
