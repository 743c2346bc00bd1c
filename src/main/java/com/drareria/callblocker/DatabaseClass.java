package com.drareria.callblocker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table of blocked numbers. Each row has a message flag and a call flag, stored as "1" or "0".
 * open must run before any other call, because db is only assigned there.
 */
public class DatabaseClass extends SQLiteOpenHelper {

	private static final String DB_NAME = "callblocker";
	private static final String TAB_NAME = "blocked";
	private static final String NUMBER = "number";
	private static final String MSG = "block_msg";
	private static final String CALL = "block_call";
	SQLiteDatabase db;

	public DatabaseClass(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + TAB_NAME + "(_id integer primary key autoincrement, "
				+ NUMBER + " text not null, " + MSG + " text not null, " + CALL + " text not null)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	/** Number, message flag and call flag column names, in that order. */
	public String[] columnName() {
		return new String[]{NUMBER, MSG, CALL};
	}

	public Cursor getData() {
		return db.query(TAB_NAME, null, null, null, null, null, "_id");
	}

	public void insert(String number, String msg, String call) {
		ContentValues cv = new ContentValues();
		cv.put(NUMBER, number);
		cv.put(MSG, msg);
		cv.put(CALL, call);
		db.insert(TAB_NAME, null, cv);
	}

	/** Sets both flags of every row holding this number. */
	public void update(String number, String msg, String call) {
		ContentValues cv = new ContentValues();
		cv.put(MSG, msg);
		cv.put(CALL, call);
		db.update(TAB_NAME, cv, NUMBER + "=?", new String[]{number});
	}
}
