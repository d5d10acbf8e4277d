// Stand-in for com.facebook.accountkit.ui.LoginFlowState (Facebook Account Kit): the sign-in
// steps a UI manager is asked about.
package com.facebook.accountkit.ui;

public enum LoginFlowState {
    PHONE_NUMBER_INPUT,
    SENT_CODE,
    CODE_INPUT
}
