/*
 * Reads and writes the signed-in user in the self table, keeping at most one row: save clears the
 * table before inserting, and load reads the first row.
 */
package com.evlaza.model.db.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.user_info.types.Self;

/** Stores the single signed-in user. */
public class UserDao {
    private final DatabaseHelper mHelper;

    public UserDao(DatabaseHelper helper) {
        mHelper = helper;
    }

    /** The stored user, or null if none. */
    public Self load() {
        // The limit of 1 keeps the query to one row, and try-with-resources closes the cursor on
        // every path, including the early null return.
        try (Cursor c = mHelper.getReadableDatabase().query(DatabaseHelper.TABLE_SELF, null, null, null, null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing; the
            // 0/1 columns are turned back into booleans.
            return new Self(c.getLong(c.getColumnIndexOrThrow("uid")), c.getString(c.getColumnIndexOrThrow("token")),
                    c.getString(c.getColumnIndexOrThrow("mac_key")), c.getString(c.getColumnIndexOrThrow("avatar_url")),
                    c.getInt(c.getColumnIndexOrThrow("is_new")) != 0, c.getInt(c.getColumnIndexOrThrow("is_guest")) != 0);
        }
    }

    /** Replaces the stored user. */
    public void save(Self self) {
        // A null self throws NullPointerException here, before the database is opened.
        ContentValues values = new ContentValues();
        values.put("uid", self.getUid());
        values.put("token", self.getToken());
        values.put("mac_key", self.getMac_key());
        values.put("avatar_url", self.getAvatar_url());
        values.put("is_new", self.isIs_new() ? 1 : 0);
        values.put("is_guest", self.isIs_guest() ? 1 : 0);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Delete and insert share one transaction, so if insertOrThrow fails the rollback keeps
        // the previous user instead of leaving the table empty.
        db.beginTransaction();
        try {
            db.delete(DatabaseHelper.TABLE_SELF, null, null);
            db.insertOrThrow(DatabaseHelper.TABLE_SELF, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
