/*
 * Account Kit UI manager that shows the configured button type only on the code-sent screen and
 * otherwise defers to BaseUIManager. It is Parcelable: writeToParcel appends the login type by
 * ordinal and the button type by name after the base fields. The Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package com.solnono.kre.mor.manager;

import android.app.Fragment;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.ButtonType;
import com.facebook.accountkit.ui.LoginFlowState;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.TextPosition;

public class VelneliaUIManager extends BaseUIManager {

    private LoginType loginType;
    private ButtonType buttonType;
    public static final Parcelable.Creator<VelneliaUIManager> CREATOR = new VelneliaUIManagerCreator();

    VelneliaUIManager(Parcel in) {
        super(in);
        // Restored by ordinal, so the LoginType order must match between writer and reader. A null
        // button type travels as a null string and comes back as null.
        loginType = LoginType.values()[in.readInt()];
        String buttonTypeName = in.readString();
        buttonType = buttonTypeName == null ? null : ButtonType.valueOf(buttonTypeName);
    }

    public VelneliaUIManager(ButtonType buttonType, LoginType loginType, int theme) {
        super(theme);
        this.buttonType = buttonType;
        this.loginType = loginType;
    }

    @Override
    public Fragment getHeaderFragment(LoginFlowState state) {
        return super.getHeaderFragment(state);
    }

    @Override
    public ButtonType getButtonType(LoginFlowState state) {
        // Every state other than SENT_CODE gets null.
        switch (state) {
            case SENT_CODE:
                return buttonType;
        }
        return null;
    }

    @Override
    public TextPosition getTextPosition(LoginFlowState state) {
        return super.getTextPosition(state);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(loginType.ordinal());
        String buttonType = this.buttonType != null ? this.buttonType.name() : null;
        dest.writeString(buttonType);
    }



}
