/*
 * A read-only workbench navigation item: a title, a subtitle and its button text, all strings with
 * no setters.
 */
package com.dorromex.mfts.model.home;

/**
 * 工作台导航项
 */
public class NavModel {

    private String title;
    private String subtitle;
    private String button_title;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButton_title() {
        return button_title;
    }
}
