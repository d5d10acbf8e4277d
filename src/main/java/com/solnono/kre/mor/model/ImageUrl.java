/*
 * Wraps a single url string, set and read through one setter and one getter.
 */
package com.solnono.kre.mor.model;

public class ImageUrl {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
