// Stand-in for com.facebook.accountkit.ui.TextPosition (Facebook Account Kit): where a sign-in
// step's text sits relative to its body.
package com.facebook.accountkit.ui;

public enum TextPosition {
    ABOVE_BODY,
    BELOW_BODY
}
