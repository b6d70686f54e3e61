/*
 * One SQLiteOpenHelper class serves two separate database files. kind chooses the file name, the
 * create statement and the table that an upgrade drops.
 */
package com.selvivo.sl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. Kind 1 holds the downloads table (rows written by DownloadTask), kind 2
 * the watch history table (rows written by addHistory(...) when a video is opened).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public final int kind;

    public DatabaseHelper(Context context, int kind) {
        // Any kind other than 1 opens history.db. Raising the version above 1 makes onUpgrade run
        // on files that already exist.
        super(context, kind == 1 ? "downloads.db" : "history.db", null, 1);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (kind == 1) {
            db.execSQL("CREATE TABLE downloads(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, poster TEXT, video TEXT, location TEXT)");
        } else {
            db.execSQL("CREATE TABLE history(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, poster TEXT, video TEXT, category TEXT, time TEXT, date TEXT, ctime TEXT, videoid TEXT, location TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with all its rows and recreates it empty, so stored downloads
        // or history do not survive a version bump.
        db.execSQL(kind == 1 ? "DROP TABLE IF EXISTS downloads" : "DROP TABLE IF EXISTS history");
        onCreate(db);
    }

    /**
     * Adds a watched video to the history. ctime (the moment of adding) tells the rows apart when one
     * is deleted; location "history" marks the rows that clearing the history removes.
     */
    public void addHistory(String title, String category, String poster, String video, String time, String date, String videoId) {
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("poster", poster);
        cv.put("video", video);
        cv.put("category", category);
        cv.put("time", time);
        cv.put("date", date);
        // ctime is taken at insert time as milliseconds since the epoch, stored as text, rather
        // than passed in.
        cv.put("ctime", String.valueOf(System.currentTimeMillis()));
        cv.put("videoid", videoId);
        cv.put("location", "history");
        // This always writes to the history table, so it must be called on a kind 2 helper,
        // because downloads.db has no history table. Each call opens the database, inserts one row
        // and closes it.
        SQLiteDatabase db = getWritableDatabase();
        db.insert("history", null, cv);
        db.close();
    }

    /** Removes the download rows with this title. */
    public void deleteDownload(String title) {
        // Needs a kind 1 helper. title is matched exactly, so every download row with that title
        // is removed; no match deletes nothing and is not an error.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("downloads", "title=?", new String[]{title});
        db.close();
    }
}
