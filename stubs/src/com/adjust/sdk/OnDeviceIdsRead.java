// Stand-in for com.adjust.sdk.OnDeviceIdsRead (Adjust SDK v4): answer of Adjust.getGoogleAdId.
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
