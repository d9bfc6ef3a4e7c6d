package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base class for database access classes. Opens a writable database when created.
 */
public abstract class BaseDatabaseHelper
{

    /**
     * The helper that contains the database logic used by all of the childclasses
     */
    public DatabaseHelper helper;

    /**
     * The writable database, or null if it could not be opened.
     */
    public SQLiteDatabase database;

    public BaseDatabaseHelper(final Context context)
    {
        // Locking on the class keeps concurrent constructors from creating two DatabaseHelper
        // instances.
        synchronized (DatabaseHelper.class)
        {
            if (DatabaseHelper.instance == null)
            {
                DatabaseHelper.instance = new DatabaseHelper(context);
            }
            helper = DatabaseHelper.instance;
        }
        // Falls back to getInstance if the shared instance is still null after the locked block.
        if (helper == null)
        {
            helper = DatabaseHelper.getInstance(context);
        }
        try
        {
            // A failure to open is only printed, so database stays null and subclasses must handle that.
            database = helper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e)
        {
            e.printStackTrace();
        }
    }
}
