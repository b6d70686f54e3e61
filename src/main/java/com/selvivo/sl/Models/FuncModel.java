/*
 * Gson target shared by several list tables. Each row fills only the keys its table sends, and the
 * rest stay null.
 */
package com.selvivo.sl.Models;

import androidx.annotation.Keep;

/**
 * A row of a list table: categories, home sections, notifications and the app settings row.
 */
@Keep
public class FuncModel {
    private String title;
    private String table;
    private String poster;
    private String video;
    /**
     * visible is kept as text and is never parsed into a boolean here.
     */
    private String visible;
    private String msg;

    public String getTitle() {
        return title;
    }

    public String getTable() {
        return table;
    }

    public String getPoster() {
        return poster;
    }

    public String getVideo() {
        return video;
    }

    public String getVisible() {
        return visible;
    }

    public String getMsg() {
        return msg;
    }
}
