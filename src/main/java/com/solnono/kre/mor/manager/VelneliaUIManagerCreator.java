/*
 * Parcelable.Creator for VelneliaUIManager: createFromParcel passes the parcel to the manager's
 * Parcel constructor, which must read the fields in the order writeToParcel wrote them, and
 * newArray builds typed arrays.
 */
package com.solnono.kre.mor.manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VelneliaUIManager from the parcel its writeToParcel filled.
 */
class VelneliaUIManagerCreator implements Parcelable.Creator<VelneliaUIManager> {

    @Override
    public VelneliaUIManager createFromParcel(Parcel in) {
        return new VelneliaUIManager(in);
    }

    @Override
    public VelneliaUIManager[] newArray(int size) {
        // Every slot starts as null; the caller fills the array.
        return new VelneliaUIManager[size];
    }
}
