// Stand-in for com.facebook.accountkit.ui.BaseUIManager (Facebook Account Kit sign-in screens).
// Plain stand-in: keeps the theme and passes it through a Parcel; every per-state hook answers
// null, which means "use the kit's default" (no custom header, button or text position).
package com.facebook.accountkit.ui;

import android.app.Fragment;
import android.os.Parcel;
import android.os.Parcelable;

public class BaseUIManager implements Parcelable {

    private final int themeId;

    public BaseUIManager(int themeId) {
        this.themeId = themeId;
    }

    protected BaseUIManager(Parcel in) {
        this.themeId = in.readInt();
    }

    public Fragment getHeaderFragment(LoginFlowState state) {
        return null;
    }

    public ButtonType getButtonType(LoginFlowState state) {
        return null;
    }

    public TextPosition getTextPosition(LoginFlowState state) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeId);
    }
}
