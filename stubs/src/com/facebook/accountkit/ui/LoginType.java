// Stand-in for com.facebook.accountkit.ui.LoginType (Facebook Account Kit): sign in by phone or email.
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE,
    EMAIL
}
