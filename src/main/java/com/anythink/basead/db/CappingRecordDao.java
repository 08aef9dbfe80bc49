/*
 * Keeps one capping record per strategy id in a single SQLite table and reads records back as
 * CappingRecord objects. getInstance hands out one shared helper built on the application context.
 * save writes a whole record and replaces any row with the same id. queryById and queryByDay both
 * go through the private query method, which maps each cursor row to a new CappingRecord.
 * clearExpired removes the rows whose day sorts before the given day.
 */
package com.anythink.basead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.anythink.basead.model.CappingRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps capping records in SQLite, one row per strategy id.
 */
public class CappingRecordDao extends SQLiteOpenHelper {

    private static final String TABLE = "capping_record";
    /**
     * Created lazily in getInstance, which is synchronized, so concurrent first calls still
     * produce one helper.
     */
    private static CappingRecordDao instance;

    private CappingRecordDao(Context context) {
        // Version 1 with an empty onUpgrade, so raising this number would leave the existing table
        // exactly as it is.
        super(context, "capping_record.db", null, 1);
    }

    public static synchronized CappingRecordDao getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the long-lived
            // singleton does not keep an activity alive.
            instance = new CappingRecordDao(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making id the primary key is what lets save replace a strategy's earlier row instead of
        // adding a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, day TEXT, show_count INTEGER,"
                + " last_show_time INTEGER, max_daily_shows INTEGER, show_interval INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CappingRecord queryById(String id) {
        List<CappingRecord> records = query("id = ?", id);
        // Returns null when no row matches; the primary key allows at most one match.
        return records.isEmpty() ? null : records.get(0);
    }

    public List<CappingRecord> queryByDay(String day) {
        return query("day = ?", day);
    }

    public void save(CappingRecord record) {
        ContentValues values = new ContentValues();
        values.put("id", record.id);
        values.put("day", record.day);
        values.put("show_count", record.showCount);
        values.put("last_show_time", record.lastShowTime);
        values.put("max_daily_shows", record.maxDailyShows);
        values.put("show_interval", record.showInterval);
        // CONFLICT_REPLACE deletes the existing row with this id and inserts the new one, so every
        // column is overwritten, showCount included.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Deletes the records of days before the given day.
     */
    public void clearExpired(String day) {
        // day is TEXT, so < compares strings; this follows calendar order only while every stored
        // day uses the same fixed-width yyyyMMdd form.
        getWritableDatabase().delete(TABLE, "day < ?", new String[]{day});
    }

    private List<CappingRecord> query(String selection, String arg) {
        List<CappingRecord> records = new ArrayList<>();
        // try-with-resources closes the cursor even if a column lookup throws; no matching rows
        // gives an empty list, never null.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, new String[]{arg}, null, null, null)) {
            while (cursor.moveToNext()) {
                CappingRecord record = new CappingRecord();
                // getColumnIndexOrThrow fails loudly when a column from onCreate is missing,
                // rather than reading a wrong index.
                record.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                record.day = cursor.getString(cursor.getColumnIndexOrThrow("day"));
                record.showCount = cursor.getInt(cursor.getColumnIndexOrThrow("show_count"));
                record.lastShowTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_show_time"));
                record.maxDailyShows = cursor.getInt(cursor.getColumnIndexOrThrow("max_daily_shows"));
                record.showInterval = cursor.getLong(cursor.getColumnIndexOrThrow("show_interval"));
                records.add(record);
            }
        }
        return records;
    }
}
