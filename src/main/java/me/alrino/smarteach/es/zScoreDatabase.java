/*
 * Creates the SQLite file "grammar.db" at version 1 with three tables: Results1 and Results2 share
 * their columns, but only Results1 requires each idfield to be unique, and Setup holds one integer
 * column.
 */
package me.alrino.smarteach.es;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class zScoreDatabase  extends SQLiteOpenHelper {

    public zScoreDatabase(Context context) {
        super(context, "grammar.db", null, 1);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file doesn't exist yet; the println calls
     * just log each table.
     */
    public void onCreate(SQLiteDatabase db) {
        System.out.println("Create database: Results1");
        String sql = "create table Results1 (_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "idfield TEXT not null unique,namefield TEXT,allfield TEXT,errfield TEXT,time TEXT);";
        db.execSQL(sql);

        System.out.println("Create database: Results2");
         sql = "create table Results2 (_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "idfield TEXT,namefield TEXT,allfield TEXT,errfield TEXT,time TEXT);";
        db.execSQL(sql);

        System.out.println("Create database: Setup");
         sql = "create table Setup (_id INTEGER PRIMARY KEY AUTOINCREMENT,"+"direct INTEGER);";
        db.execSQL(sql);
    }

    /**
     * Runs only when the version passed to super exceeds the stored one; its empty body leaves the
     * tables as created.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
