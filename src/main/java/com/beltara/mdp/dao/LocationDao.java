package com.beltara.mdp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beltara.mdp.entity.LocationDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite table of locations stored on the device until UploadLocationTask has sent them.
 */
public class LocationDao extends SQLiteOpenHelper {

    private static final String TABLE = "location";

    public LocationDao(Context context) {
        super(context.getApplicationContext(), "mdp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, location_time INTEGER,"
                + " longitude REAL, latitude REAL, location_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(LocationDBModel model) {
        ContentValues values = new ContentValues();
        values.put("location_time", model.getLocationTime());
        values.put("longitude", model.getLongitude());
        values.put("latitude", model.getLatitude());
        values.put("location_type", model.getLocationType());
        model.setId(getWritableDatabase().insert(TABLE, null, values));
    }

    /**
     * The oldest stored locations, at most {@code limit}.
     */
    public List<LocationDBModel> findOldest(int limit) {
        List<LocationDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "id",
                String.valueOf(limit))) {
            while (c.moveToNext()) {
                LocationDBModel model = new LocationDBModel(c.getLong(c.getColumnIndexOrThrow("location_time")),
                        c.getDouble(c.getColumnIndexOrThrow("longitude")),
                        c.getDouble(c.getColumnIndexOrThrow("latitude")),
                        c.getInt(c.getColumnIndexOrThrow("location_type")));
                model.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        }
        return list;
    }

    public void delete(List<LocationDBModel> models) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (LocationDBModel model : models) {
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(model.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
