package com.drareria.mobilelocator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Number series database: one row per series and country code with operator and location. It is
 * built from the bundled numbers.csv asset (series,country_code,operator,location) the first time
 * it is created; later calls reuse the stored database.
 */
public class DBAdapters extends SQLiteOpenHelper {

	private static final String DB_NAME = "numbers.db";
	private static final String TAB_NAME = "numbers";
	/** Column 3 is the operator and column 4 the location. */
	private static final String[] COLUMNS = {"_id", "series", "country_code", "operator", "location"};
	private final Context context;
	SQLiteDatabase db;

	public DBAdapters(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + TAB_NAME + "(_id integer primary key autoincrement,"
				+ " series text not null, country_code text not null, operator text, location text)");
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(
					context.getAssets().open("numbers.csv"), "UTF-8"));
			String line;
			while ((line = r.readLine()) != null) {
				String[] f = line.split(",", 4);
				if (f.length < 4)
					continue;
				ContentValues cv = new ContentValues();
				for (int i = 0; i < 4; i++)
					cv.put(COLUMNS[i + 1], f[i]);
				db.insert(TAB_NAME, null, cv);
			}
			r.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Builds the database from the asset when it does not exist yet. */
	public void createDatabase() {
		getWritableDatabase();
	}

	public void open() {
		db = getReadableDatabase();
	}

	/** Rows for a four-digit series and a country code; none when either is null. */
	public Cursor get_details(String series, String countryCode) {
		if (series == null || countryCode == null)
			return new MatrixCursor(COLUMNS);
		return db.query(TAB_NAME, COLUMNS, "series=? and country_code=?",
				new String[]{series, countryCode}, null, null, null);
	}
}
