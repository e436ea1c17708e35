/*
 * Holds a title and a subtitle, set through setters after the no-argument constructor, plus an int
 * icon resource read through getIcon.
 */
package com.tellevik.upbc.cashier.bean;

/**
 * One entry of the latest activities list (HotActivity, HotAdapter): title, subtitle and an icon
 * drawable (0 for none)
 */
public class HotBean {
    private String title;
    private String subtitle;
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIcon() {
        return icon;
    }
}
