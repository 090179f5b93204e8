package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import chat.storage.TableDescriptor;
import chat.storage.TableSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * The messaging SDK's database: its tables (brand profiles, conversations, dialogs, files, messages, users) and the
 * open helper that creates them. The SDK's start-up gives it the application context (init) before the stores are made.
 */
public final class DatabaseRegistry {
    private static final String NAME = "messaging.db";
    private static final int VERSION = 1;
    private static DatabaseRegistry instance;

    public final List<TableDescriptor> tables = new ArrayList<>();
    public final SQLiteOpenHelper helper;

    private DatabaseRegistry(Context context) {
        for (int type = 0; type <= 5; type++) {
            tables.add(new TableSchema(type));
        }
        helper = new SQLiteOpenHelper(context, NAME, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (TableDescriptor table : tables) {
                    db.execSQL(table.createStatement());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DatabaseRegistry(context.getApplicationContext());
        }
    }

    public static synchronized DatabaseRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseRegistry.init was not called");
        }
        return instance;
    }
}
