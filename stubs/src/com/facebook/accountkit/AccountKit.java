// Stand-in for com.facebook.accountkit.AccountKit (Facebook Account Kit sign-in). Plain stand-in:
// the app never signs in through Account Kit, so there is no Account Kit session to end.
package com.facebook.accountkit;

public final class AccountKit {

    private AccountKit() {
    }

    public static void logOut() {
        // No Account Kit session is ever opened here, so there is nothing to clear.
    }
}
