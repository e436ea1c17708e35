/*
 * Holds a title and its content text, both fixed in the constructor and read through getters;
 * neither is checked for null.
 */
package com.tellevik.upbc.cashier.bean;

/**
 * One row of the settlement's fee breakdown (AccountActivity, AccountAdapter): a label and its value
 */
public class AccountItem {
    private final String title;
    private final String content;

    public AccountItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
