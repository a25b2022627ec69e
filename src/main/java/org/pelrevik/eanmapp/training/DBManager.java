/*
 * Creates a DatabaseHelper when open() is called and keeps its writable database. The constructor
 * only stores the context, so open() must run before the database exists.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the push-notification database that DatabaseHelper defines.
 */
public class DBManager {

    private DatabaseHelper dbHelper;
    private Context context;
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    public DBManager open() {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }
}
