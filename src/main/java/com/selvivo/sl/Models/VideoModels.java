/*
 * Gson target for one entry of DataModel's data list. @Keep keeps the field names matching the
 * JSON keys.
 */
package com.selvivo.sl.Models;

import androidx.annotation.Keep;

/**
 * A video of a paged table. The video link is Base64 text (see util.UrlHelper).
 */
@Keep
public class VideoModels {
    /**
     * id stays as text, exactly as sent, and is never parsed into a number.
     */
    private String id;
    private String title;
    private String poster;
    private String video;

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
}
