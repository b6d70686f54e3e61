/*
 * Immutable value built in code from a table row. Every field is a String, set once by the
 * constructor and read through getters.
 */
package com.selvivo.sl.Models;

/**
 * A row of the local downloads or history table.
 */
public class DownloadModel {
    private final String id;
    private final String title;
    private final String poster;
    private final String video;
    private final String category;
    private final String time;
    private final String date;
    /**
     * Holds the history table's ctime, the insertion moment in milliseconds stored as text; it is
     * read through getCurrentTime, not a getter named after the field.
     */
    private final String ctime;
    private final String videoid;

    /**
     * All nine parameters are Strings, so swapped arguments still compile. This order (title,
     * poster, video, category) differs from addHistory's (title, category, poster, video), so
     * check positions when mapping one to the other.
     */
    public DownloadModel(String id, String title, String poster, String video, String category,
                         String time, String date, String ctime, String videoid) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.video = video;
        this.category = category;
        this.time = time;
        this.date = date;
        this.ctime = ctime;
        this.videoid = videoid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getVideo() {
        return video;
    }

    public String getCategory() {
        return category;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getCurrentTime() {
        return ctime;
    }

    public String getVideoId() {
        return videoid;
    }
}
