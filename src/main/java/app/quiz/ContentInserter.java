/*
 * Inserts contentValues into the table with SQLiteDatabase.insert and ignores the returned row id.
 * It returns a fresh empty ContentValues, not the one passed in.
 */
package app.quiz;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class ContentInserter {
    public static ContentValues insertRow(SQLiteDatabase database, String table, String nullColumnHack, ContentValues contentValues) {
        database.insert(table, nullColumnHack, contentValues);
        return new ContentValues();
    }
}
