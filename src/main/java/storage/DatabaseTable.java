package storage;

import app.database.DatabaseRegistry;
import db.Database;

/**
 * Base of the messaging SDK's stores: each works on one table of the SDK's database.
 */
public abstract class DatabaseTable {
    public final Database database;

    protected DatabaseTable(String table) {
        this.database = new Database(DatabaseRegistry.getInstance().helper, table);
    }
}
