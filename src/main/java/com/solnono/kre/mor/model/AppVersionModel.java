/*
 * Holds the app-version data from the server as plain fields with getters and setters and no
 * checks; callers decide from the version, type and url whether and how to offer an update.
 */
package com.solnono.kre.mor.model;

/**
 * The newest app version: its name ("x.y.z"), the APK url, the notes shown to the user and the
 * update type. Type 1 is an optional update; any other type forces it.
 */
public class AppVersionModel {

    private String version;

    private String url;

    /**
     * An int, so a missing value reads as 0, which is not 1 and therefore counts as a forced
     * update.
     */
    private int type;

    private String desc;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
