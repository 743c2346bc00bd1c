/*
 * Stores location records in one SQLite table; each record has a date string, latitude, longitude
 * and address, all required. openDatabase must be called before inserting, reading or deleting,
 * since those methods use the db field it sets.
 */
package com.garletra.gpstracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter extends SQLiteOpenHelper
{

private static final String DB_NAME = "locationdata";
private static final int VERSION = 1;

private static final String TAB_NAME = "locations";

private static final String ROW_ID = "rowid";
private static final String DATE = "date";
private static final String LATITUDE = "lat";
private static final String LONGITUDE = "lon";
private static final String ADDRESS = "address";
SQLiteDatabase db;
/**
 * No key column is declared; SQLite still gives each row its implicit rowid.
 */
String CREATE_TABLE="create table "+TAB_NAME+"("+DATE+" text not null,"+LATITUDE+" double not null,"+LONGITUDE+" double not null," +
		""+ADDRESS+" text not null)";

public DBAdapter(Context context) 
{
	// Version 1 means onCreate runs only when the database file does not exist yet.
	super(context, DB_NAME, null, VERSION);
}

@Override
public void onCreate(SQLiteDatabase db) 
{
	db.execSQL(CREATE_TABLE);	
}

@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
{
}
public void openDatabase()
{
	db = getWritableDatabase();
}
public void closeDatabase()
{
	db.close();
}
public void InsertValues(String date,Double lat,Double lon,String add)
{
	ContentValues cv = new ContentValues();
	cv.put(DATE,date);
	cv.put(LATITUDE,lat);
	cv.put(LONGITUDE,lon);
	cv.put(ADDRESS,add);
	db.insert(TAB_NAME,null,cv);
}
public Cursor getavalues()
{
	// Returns every row unfiltered; the caller owns the cursor and must close it.
	return db.rawQuery("select * from "+TAB_NAME,null);
}
public void DeleteAllRecords()
{
	db.delete(TAB_NAME, null, null);
}
}
