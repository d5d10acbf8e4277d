// Stand-in for com.facebook.accountkit.ui.ButtonType (Facebook Account Kit): the label of a
// sign-in step's button.
package com.facebook.accountkit.ui;

public enum ButtonType {
    NEXT,
    SEND,
    CONFIRM
}
