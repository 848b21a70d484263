/*
 * Defines the schema of a records table at version 2 and migrates older databases by adding the fl
 * column. The constructor keeps the application context and the given codec in fields.
 */
package com.lanberel.pay24.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melravia.codec.TextCodec;

public class RecordDatabaseHelper extends SQLiteOpenHelper {
	private Context appContext;
	private TextCodec config;

	public RecordDatabaseHelper(Context context, TextCodec cfg) {
		super(context, "", null, 2);
		appContext = context.getApplicationContext();
		config = cfg;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {		

		db.execSQL("CREATE TABLE " + "cc" + " ("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT, " + "fl"
				+ " INTEGER, " + "nn" + " TEXT, " + "tp" + " INTEGER, "
				+ "nm" + " TEXT, " + "dt" + " TEXT " + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 databases lack fl and new ones get it from onCreate, so only older ones run
		// the ALTER, and existing rows get null in the new column.
		if (oldVersion < 2) {
			db.execSQL("ALTER TABLE " + "cc" + " ADD COLUMN " + "fl"
					+ " INTEGER");
		}
	}
}
