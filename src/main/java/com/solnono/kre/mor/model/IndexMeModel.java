/*
 * Plain holder for the home-screen response, with a nested ModuleProgressBean that carries one
 * completion flag per profile module; nothing is checked or computed here, and callers read the
 * flags to see which steps remain.
 */
package com.solnono.kre.mor.model;

import java.io.Serializable;

/**
 * The home screen's data: the loan offer (amount, day), whether the profile was submitted, the
 * progress of its five modules and a promotion image url ("" when there is none).
 */
public class IndexMeModel {

    /**
     * The int fields default to 0, so a value missing from the data reads as 0, not null; only
     * module_progress and img_url can be null.
     */
    private int amount;

    private int day;

    private int is_submit;

    /**
     * Null until set, so callers must check it before reading any module flags.
     */
    private ModuleProgressBean module_progress;

    private String img_url;

    public int getAmount() {
        return amount;
    }

    public int getDay() {
        return day;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getIs_submit() {
        return is_submit;
    }

    public ModuleProgressBean getModule_progress() {
        return module_progress;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    public void setModule_progress(ModuleProgressBean module_progress) {
        this.module_progress = module_progress;
    }

    /**
     * 1 when a module is filled in, 0 when not. Serializable so it can travel in dialog
     * arguments.
     */
    public static class ModuleProgressBean implements Serializable {

        /**
         * One flag per module; counting the flags equal to 1 gives the steps done, so idcard 1,
         * userinfo 1 and the rest 0 gives 2 of 5.
         */
        private int idcard;

        private int userinfo;

        private int work;

        private int contact;

        private int bank;

        /**
         * Each getter returns the raw int, and none of them checks that it is 0 or 1.
         */
        public int getBank() {
            return bank;
        }

        public int getContact() {
            return contact;
        }

        public int getIdcard() {
            return idcard;
        }

        public int getUserinfo() {
            return userinfo;
        }

        public int getWork() {
            return work;
        }

        public void setBank(int bank) {
            this.bank = bank;
        }

        public void setContact(int contact) {
            this.contact = contact;
        }

        public void setIdcard(int idcard) {
            this.idcard = idcard;
        }

        public void setUserinfo(int userinfo) {
            this.userinfo = userinfo;
        }

        public void setWork(int work) {
            this.work = work;
        }
    }
}
