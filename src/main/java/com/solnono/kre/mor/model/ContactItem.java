/*
 * Holds one contact as a name, a phone and a sortLetters string, each set and read independently.
 */
package com.solnono.kre.mor.model;

public class ContactItem {

    private String phone;

    private String name;


    /**
     * Stored as given; nothing here derives it from name, so whoever builds the item must set it.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
