/*
 * Opens the app SQLite database at version 1 and creates the table for the signed-in user.
 */
package com.evlaza.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app database: one table holding the signed-in user. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_SELF = "self";

    public DatabaseHelper(Context context) {
        super(context, "evlaza.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid is the primary key; is_new and is_guest are NOT NULL integers used as 0/1 flags.
        db.execSQL("CREATE TABLE " + TABLE_SELF + " (uid INTEGER PRIMARY KEY, token TEXT, mac_key TEXT,"
                + " avatar_url TEXT, is_new INTEGER NOT NULL, is_guest INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so the stored user is lost and must be saved again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SELF);
        onCreate(db);
    }
}
