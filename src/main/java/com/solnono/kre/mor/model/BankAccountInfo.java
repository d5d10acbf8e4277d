/*
 * Holds the bank and account number for a loan's payout and checks both before the step is
 * submitted; checkData works on the raw strings, so it can run before an instance exists.
 */
package com.solnono.kre.mor.model;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

/**
 * The bank account the loan is paid into: the opening bank and the account number.
 */
public class BankAccountInfo {

    private String bank_name;

    private String bank_number;

    /**
     * Returns 0 when both are filled, otherwise the string resource id of the prompt for the first
     * empty one. Only emptiness is tested, as in the other profile steps.
     */
    public static int checkData(String bank_name, String bank_number) {
        // Bank is checked first, so with both empty the caller gets the opening-bank prompt; for
        // example ("", "123") gives please_select_opening_bank.
        if (StringUtils.isEmpty(bank_name)) {
            return R.string.please_select_opening_bank;
        }
        if (StringUtils.isEmpty(bank_number)) {
            return R.string.please_input_bank_account;
        }
        // Android resource ids are never 0, so 0 safely means that neither field was empty.
        return 0;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }
}
