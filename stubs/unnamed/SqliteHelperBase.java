/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): base of the SDK's SQLite tables. It
 * opens the SDK database (with the block/whitelist table) and exposes it as database; a null
 * context leaves database null. */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SqliteHelperBase {
    public SQLiteDatabase database;

    public SqliteHelperBase(Context context) {
        if (context == null) {
            return;
        }
        try {
            database = new OpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, "calldorado_sdk.db", null, 1);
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
}
