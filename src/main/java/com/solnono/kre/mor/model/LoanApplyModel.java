/*
 * Plain holder for the loan-application reply, filled through its setters and read by the screen
 * through its getters. It checks no values, so a model whose status was never set reads 0, the
 * same as accepted.
 */
package com.solnono.kre.mor.model;

/**
 * The answer to a loan application. status 0 means accepted and 1 refused; title and content are
 * the refusal notice's texts.
 */
public class LoanApplyModel {

    private int status;

    private String order_id;

    private String title;

    private String content;

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
