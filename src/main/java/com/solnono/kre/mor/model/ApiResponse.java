/*
 * Carries a generic reply made of a string code, a message and an untyped data payload, each
 * stored and read back through plain accessors.
 */
package com.solnono.kre.mor.model;

public class ApiResponse {

    private String code;

    private String message;

    /**
     * Declared as Object, so a reader must cast it to the model it expects.
     */
    private Object data;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
