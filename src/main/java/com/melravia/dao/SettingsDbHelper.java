package com.melravia.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melravia.codec.TextCodec;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Details;
import com.melravia.common.repository.SettingsRepository;

import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

/**
 * Single-row settings table; each update has no where clause, so it writes every row, which is
 * meant to be the only one.
 */
public class SettingsDbHelper extends SQLiteOpenHelper implements SettingsRepository {
    @Inject
    Context context;

    @Inject
    TextCodec cipher;

    public SettingsDbHelper(Context context) {
        // Schema version 3; raising it calls onUpgrade with the old version.
        super(context, "m.db", null, 3);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ma (_id INTEGER PRIMARY KEY AUTOINCREMENT, di TEXT NULL, em TEXT NULL, ct TEXT NULL, ptt TEXT NULL, ptv TEXT NULL, rg TEXT NULL, syf INTEGER NOT NULL DEFAULT 0 )");
        ContentValues cv = new ContentValues();
        // The first row is seeded from the "ui" preference; the cipher is injected after
        // construction, so if it is still null here the value is stored unencoded.
        cv.put("di", encrypt(context.getSharedPreferences("u", Context.MODE_PRIVATE).getString("ui", null)));
        // "ct" is the null column hack, letting the insert succeed even when "di" is null.
        db.insert("ma", "ct", cv);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Versions before 3 lack syf; the default 0 fills existing rows.
        if (oldVersion < 3) {
            sqLiteDatabase.execSQL("ALTER TABLE ma ADD COLUMN syf INTEGER NOT NULL DEFAULT 0");
        }
    }

    @Override
    public Collection<Details> findAll2() throws WrappedPaymentException {
        return Arrays.asList(findCurrent());
    }

    @Override
    public Details find(String name) throws WrappedPaymentException {
        return findCurrent();
    }

    @Override
    public Details save(Details entity) throws WrappedPaymentException {
        updateAll(entity);
        return entity;
    }

    @Override
    public Details findCurrent() {
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = getWritableDatabase();
            cursor = db.query("ma",
                    null,
                    null, null, null, null, null, "1");
            boolean b = cursor.moveToFirst();
            if (b)
                return readRow(cursor);
        } finally {
            if (cursor != null)
                try {
                    cursor.close();
                } catch (Exception e) {
                }
        }
        return null;
    }

    @Override
    public String getToken() {
        Details di = findCurrent();
        return (di == null) ? null : di.getReference();
    }

    @Override
    public void setToken(String value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ct", encrypt(value));
        db.update("ma", cv, null, null);
    }

    @Override
    public void removeToken(String oldValue) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("em", encrypt(oldValue));
        db.update("ma", cv, null, null);
    }

    @Override
    public void putValue(String ptt, String ptv) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ptt", encrypt(ptt));
        cv.put("ptv", encrypt(ptv));
        db.update("ma", cv, null, null);
    }

    @Override
    public void removeName(String value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("rg", encrypt(value));
        db.update("ma", cv, null, null);
    }

    // Clears the bits of syf selected by flag and sets them from size.
    @Override
    public void updateSize(int size, int flag) {
        SQLiteDatabase db = getWritableDatabase();
        // Only the low 31 bits are kept outside flag. Example: syf 0b1010, flag 0b0110, size
        // 0b0100 gives (0b1010 & ~0b0110) | 0b0100 = 0b1100.
        String sql = "UPDATE ma SET syf = (syf & " + (~flag & Integer.MAX_VALUE) + ") | " + (size & flag);
        db.execSQL(sql, new Object[0]);
    }

    public void updateAll(Details value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("rg", encrypt(value.getSubtitle()));
        cv.put("ptt", encrypt(value.getNote()));
        cv.put("ptv", encrypt(value.getExtra()));
        cv.put("di", encrypt(value.getCode()));
        cv.put("em", encrypt(value.getReference()));
        cv.put("ct", encrypt(value.getLabel()));
        // syf is written as a whole here, overwriting bits set through updateSize.
        cv.put("syf", value.getCount());
        db.update("ma", cv, null, null);
    }

    private Details readRow(Cursor cursor) {
        Details v = new Details();
        v.setLabel(decrypt(readString(cursor, cursor.getColumnIndex("ct"))));
        v.setReference(decrypt(readString(cursor, cursor.getColumnIndex("em"))));
        v.setCode(decrypt(readString(cursor, cursor.getColumnIndex("di"))));
        v.setNote(decrypt(readString(cursor, cursor.getColumnIndex("ptt"))));
        v.setExtra(decrypt(readString(cursor, cursor.getColumnIndex("ptv"))));
        v.setSubtitle(decrypt(readString(cursor, cursor.getColumnIndex("rg"))));
        v.setCount(cursor.getInt(cursor.getColumnIndex("syf")));
        return v;
    }

    private String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private String encrypt(String s) {
        // Without a codec, values pass through unchanged, so rows written before injection are
        // read back as they were stored.
        return (s == null || cipher == null) ? s : cipher.encode(s).toString();
    }

    private String decrypt(String s) {
        return (s == null || cipher == null) ? s : cipher.decode(s).toString();
    }
}
