package db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One table of the messaging SDK's database (conversations, dialogs, messages, files, users): reads and writes on it.
 * A selection may end with "order by"/"limit" clauses; raw queries bind their arguments as text.
 */
public final class Database {
    private final SQLiteOpenHelper helper;
    public final String table;

    public Database(SQLiteOpenHelper helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    private static String[] asText(Object[] args) {
        String[] text = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            text[i] = String.valueOf(args[i]);
        }
        return text;
    }

    public Cursor rawQuery(String sql, Object... args) {
        return helper.getReadableDatabase().rawQuery(sql, asText(args));
    }

    /** The same as rawQuery (the decompiled callers use both names). */
    public Cursor query(String sql, Object... args) {
        return rawQuery(sql, args);
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs) {
        return helper.getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, null);
    }

    public long insert(ContentValues values) {
        return helper.getWritableDatabase().insert(table, null, values);
    }

    public long insertOrReplace(ContentValues values) {
        return helper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        return helper.getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return helper.getWritableDatabase().delete(table, whereClause, whereArgs);
    }
}
