/*
 * Wraps a writable SQLite database for score keeping, with three tables: per-id results in
 * Results1, accumulated attempts in Results2 and a single setting in Setup. The constructor opens
 * the database through zScoreDatabase, and the add methods write ContentValues that the
 * getAllOrdered queries read back. The getAllFormated methods turn those cursors into string
 * arrays or an int and close each cursor before returning. Callers create an instance, make their
 * calls and then call close, since the database handle is held for the object's lifetime.
 */
package me.alrino.smarteach.es;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.Date;

public class zScoreModel implements BaseColumns {
    /**
     * Opened once in the constructor and shared by every query and write until close is called.
     */
    protected final SQLiteDatabase database;
    public zScoreModel(final Context context, String DATABASE_NAME) {
        zScoreDatabase data = new zScoreDatabase(context);
        database = data.getWritableDatabase();
    }
    public static final String TABLE_NAME1 = "Results1";
    public static final String TABLE_NAME2 = "Results2";
    public static final String TABLE_NAME3 = "Setup";

    public static final String KEY_ID = "idfield";
    public static final String KEY_NAME = "namefield";
    public static final String KEY_err = "errfield";
    public static final String KEY_ALL = "allfield";
    public static final String KEY_TIME = "time";

    public static final String KEY_dir = "direct";

    public Cursor getAllOrdered1(int groupId){
        // The id is joined straight into the where clause, and the order casts idfield to a number
        // so that ids sort numerically rather than as text.
        return database.query(TABLE_NAME1, null, KEY_ID+"="+groupId, null, null, null, "cast("+KEY_ID+" as number)");
    }
    public Cursor getAllOrdered2(){
        // Groups attempts by id and name and sums all and err for each group; SUMPERC is 100 minus
        // the error share in percent, so sums of 40 and 6 give 100 - 600/40 = 85, and rows come
        // out lowest percentage first.
        return database.query(TABLE_NAME2, new String[] {"*","SUM(allfield) as SUMALL, SUM(errfield) as SUMERR, 100-SUM(errfield)*100 / SUM(allfield) as SUMPERC"}, null, null, KEY_ID+","+KEY_NAME, null, "100-SUM(errfield)*100 / SUM(allfield)");
    }
    public Cursor getAllOrdered21(){
        // Same totals with no grouping, so the query covers the whole table in one row.
        return database.query(TABLE_NAME2, new String[] {"SUM(allfield) as SUMALL, SUM(errfield) as SUMERR, 100-SUM(errfield)*100 / SUM(allfield) as SUMPERC"}, null, null, null, null, "100-SUM(errfield)*100 / SUM(allfield)");
    }
    public Cursor getAllOrdered3(){
        // Newest Setup row first, which getAllFormated3 relies on to read the latest setting.
        return database.query(TABLE_NAME3, null, null, null, null, null, BaseColumns._ID+" DESC");
    }

    /**
     * Returns five nulls when no row has this id. If several rows match, the last one read wins.
     * The percentage is computed only when all is positive, so err 0 yields "100" and all 0 yields
     * "0" instead of dividing by zero. Example: all 20, err 3 gives 100 - 300/20 = 85.
     */
    public String[] getAllFormated1(int groupId){
        Cursor cur = getAllOrdered1(groupId);
        String[] coCur={null,null,null,null,null};
        for (int i = 0; i < cur.getCount(); i++) {
            if (cur.moveToPosition(i)) {
                coCur[0]=cur.getString(cur.getColumnIndex(KEY_ID));
                coCur[1]=cur.getString(cur.getColumnIndex(KEY_NAME));
                coCur[2]=cur.getString(cur.getColumnIndex(KEY_ALL));
                coCur[3]=cur.getString(cur.getColumnIndex(KEY_err));
                coCur[4]=""+(cur.getInt(cur.getColumnIndex(KEY_ALL))>0 ?
                        100-cur.getInt(cur.getColumnIndex(KEY_err))*100/cur.getInt(cur.getColumnIndex(KEY_ALL)):
                        0);
            }
        }
        cur.close();
        return coCur;
    }

    /**
     * An aggregate query with no grouping returns one row, so the loop runs once and fills a fixed
     * id of -2 and the name "ALL"; on an empty table the sums are null, and so are slots 2 to 4.
     */
    public String[] getAllFormated21(){
        Cursor cur = getAllOrdered21();
        String[] coCur={null,null,null,null,null};
        for (int i = 0; i < cur.getCount(); i++) {
            if (cur.moveToPosition(i)) {
                coCur[0]=-2+"";
                coCur[1]="ALL";
                coCur[2]=cur.getString(cur.getColumnIndex("SUMALL"));
                coCur[3]=cur.getString(cur.getColumnIndex("SUMERR"));
                coCur[4]=cur.getString(cur.getColumnIndex("SUMPERC"));
            }
        }
        cur.close();
        return coCur;
    }

    public String[][] getAllFormated2(){
        Cursor cur = getAllOrdered2();
        // One five-slot row per id and name group, kept in the query's ascending percentage order.
        String[][] coCur = new String[cur.getCount()][5];
        for (int i = 0; i < cur.getCount(); i++) {
            if (cur.moveToPosition(i)) {
                coCur[i][0]=cur.getString(cur.getColumnIndex(KEY_ID));
                coCur[i][1]=cur.getString(cur.getColumnIndex(KEY_NAME));
                coCur[i][2]=cur.getString(cur.getColumnIndex("SUMALL"));
                coCur[i][3]=cur.getString(cur.getColumnIndex("SUMERR"));
                coCur[i][4]=cur.getString(cur.getColumnIndex("SUMPERC"));
            }
        }
        cur.close();
        return coCur;
    }

    /**
     * Returns the direct value of the newest Setup row, or 0 when the table is empty; the count
     * check keeps the code from reading an empty cursor.
     */
    public int getAllFormated3(){
        int a=0;
        Cursor co = getAllOrdered3();
        co.moveToFirst();
        if (co.getCount()>0){
            a=co.getInt(co.getColumnIndex(KEY_dir));
        }
        co.close();
        return a;
    }

    // добавить задание
    public void add1(int inp, String name, int all, int err) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID, inp);
        initialValues.put(KEY_NAME, name);
        initialValues.put(KEY_err, err);
        initialValues.put(KEY_ALL, all);
        // Stamps the write with the current time as a locale-formatted string.
        initialValues.put(KEY_TIME, ""+new Date().toLocaleString());
        // Any row that conflicts under the table's constraints is replaced, so the new score
        // overwrites the old one.
        database.insertWithOnConflict(TABLE_NAME1, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // добавить информацию
    public void add1i(int inp, String name) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID, inp);
        initialValues.put(KEY_NAME, name);
        // Because conflicts are ignored, an existing row keeps its scores, and only id and name
        // are written for a new row.
        database.insertWithOnConflict(TABLE_NAME1, null, initialValues, SQLiteDatabase.CONFLICT_IGNORE);
    }

    // добавить задание
    public void add2(int inp, String name, int all, int err) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID, inp);
        initialValues.put(KEY_NAME, name);
        initialValues.put(KEY_err, err);
        initialValues.put(KEY_ALL, all);
        // Plain insert, so attempts for the same id pile up and getAllOrdered2 sums them.
        database.insert(TABLE_NAME2, null, initialValues);
    }


    // добавить устновки
    public void add3(int dir){
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_dir, dir);
        database.insert(TABLE_NAME3, null, initialValues);
    }

    public void remove1(int inp){
        // Removes the stored result for one id; zTenses calls this from its clear button with id
        // 9.
        database.delete(TABLE_NAME1,KEY_ID+"="+inp,null);
    }

    public void remove2(){
        // Deletes every row whose _ID is not -1, which empties Results2 of its ordinary rows.
        database.delete(TABLE_NAME2,BaseColumns._ID + " <> " + -1,null);
    }
    public void remove3(){
        database.delete(TABLE_NAME3,BaseColumns._ID + " <> " + -1,null);
    }

    public void update3(int inp){
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_dir,inp);
        // Clearing before the insert leaves the new value as the newest row, which is the one
        // getAllFormated3 reads.
        database.delete(TABLE_NAME3, BaseColumns._ID + " <> " + -1, null);
        database.insert(TABLE_NAME3, null, initialValues);
    }
    public void close(){
        // The isOpen check lets close be called more than once.
        if(database.isOpen()) database.close();
    }
}
