// Stand-in for com.adjust.sdk.AdjustAttribution (Adjust SDK v4): the attribution fields the app
// reads. Only Adjust's server fills them, so the offline stand-in never creates one.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adid;
}
