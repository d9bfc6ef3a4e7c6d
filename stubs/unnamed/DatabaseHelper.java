/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the SDK's SQLite helper that BaseDatabaseHelper shares between the SDK's
 * tables. It creates the block/whitelist table. */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context,
                "calldorado_sdk.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_block_whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " block_prefix TEXT, block_phoneno TEXT, block_type INTEGER, contact_name TEXT,"
                + " is_whitelist INTEGER, block_profile INTEGER, block_item_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
