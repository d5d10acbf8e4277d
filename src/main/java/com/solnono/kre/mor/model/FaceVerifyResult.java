/*
 * Holds the outcome of a face check as an int passed value and a face_url string.
 */
package com.solnono.kre.mor.model;

public class FaceVerifyResult {

    /**
     * An int, not a boolean, so callers compare it against the values the sender uses.
     */
    private int passed;

    private String face_url;

    public String getFace_url() {
        return face_url;
    }

    public int getPassed() {
        return passed;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }
}
