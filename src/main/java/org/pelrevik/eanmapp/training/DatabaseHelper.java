/*
 * Creates and opens a local SQLite database holding one table of push messages: each row has an
 * auto-assigned id, required message text and an optional submission date stored as text. When the
 * version changes, the table is dropped and rebuilt, so stored messages are lost.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	static final String DB_NAME = "push_data" + ".DB";// database name
	static final int DB_VERSION = 1;
	public static final String TABLE_NAME ="push_notifications";
	public static final String _ID = "_id";
	public static final String MESSAGE ="push_message";
	public static final String DATE="push_submission_date";

	/**
	 * AUTOINCREMENT stops SQLite from reusing the id of a deleted row, and NOT NULL makes inserts
	 * without a message fail.
	 */
	private static final String CREATE_TABLE = "create table "+TABLE_NAME+"(" +_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "+MESSAGE+ " TEXT NOT NULL, "+
			DATE+ " TEXT"+ ");"; 

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
