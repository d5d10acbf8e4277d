/*
 * Holds three image references, idcard_front, idcard_hand and face_pic, each a plain string set
 * and read on its own.
 */
package com.solnono.kre.mor.model;

public class IdCardImages {

    /**
     * These are plain strings, and nothing here checks that a value is present or well formed.
     */
    private String idcard_front;

    private String idcard_hand;

    private String face_pic;

    public String getFace_pic() {
        return face_pic;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_hand() {
        return idcard_hand;
    }

    public void setFace_pic(String face_pic) {
        this.face_pic = face_pic;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public void setIdcard_hand(String idcard_hand) {
        this.idcard_hand = idcard_hand;
    }
}
