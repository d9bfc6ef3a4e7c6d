/*
 * Keeps block and whitelist entries for phone numbers in the SQLite table tbl_block_whitelist,
 * grouped by an integer profile and an item id. Prefix and number are stripped of whitespace and
 * of every non-word character before they are stored, matched or deleted, so "+45 12-34" is
 * handled as "451234". A shared instance from getInstance serves inserts, edits and deletes.
 * shouldBlockWhitelistNumber2 decides about a call by first looking for an exact entry through
 * isDataAlreadyInDb and then falling back to shouldPrefixBlock2. The table methods check the
 * inherited database field and do nothing, return false or return an empty list when it is null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.calldorado.CalldoradoApplication;

import java.util.ArrayList;

public class BlockWhitelistDbHandler extends BaseDatabaseHelper
{
    /**
     * Set once by getInstance and shared afterwards, so the context of the first call is the one
     * the helper is built with.
     */
    public static BlockWhitelistDbHandler instance;

    /**
     * Passes a null context to the base helper; getInstance uses the private constructor instead.
     */
    protected BlockWhitelistDbHandler()
    {
        super(null);
    }

    private BlockWhitelistDbHandler(Context context)
    {
        super(context);
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each building one. Contexts passed after the first
     * successful call are ignored.
     */
    public static BlockWhitelistDbHandler getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (BlockWhitelistDbHandler.class)
            {
                if (instance == null)
                {
                    instance = new BlockWhitelistDbHandler(context);
                }
            }
        }

        return instance;
    }

    /**
     * Inserts only when two lookups both find nothing. The first looks for a row with the same
     * profile and item id, and the second uses isDataAlreadyInDb to look for a row with the same
     * cleaned prefix, number, whitelist flag and profile. If the first lookup throws, the flag
     * stays false and nothing is inserted.
     */
    public void saveWhitelistEntry(BlockWhitelistEntry entry)
    {
        Logger2.log("BlockWhitelistDbHandler", "save   prefix = " + entry.prefix + ",     phoneNo = " + entry.phoneNo + ",     blockType = " + entry.blockType + ",    name = " + entry.name + ",      isWhitelist = " + entry.isWhitelist + ",    profile = " + entry.profile);
        Cursor cursor = null;
        boolean entryExistsInDb = false;
        try
        {
            String query = "Select * from tbl_block_whitelist where block_profile=" + entry.profile + " AND block_item_id=" + entry.itemId;
            if (this.database == null)
            {
                return;
            }

            cursor = this.database.rawQuery(query, null);
            // entryExistsInDb is set true only when no row has this profile and item id, and that
            // true value is what allows the insert below.
            if (cursor.getCount() == 0)
            {
                //entry is not in db
                entryExistsInDb = true;
            } else
            {
                //item already exists in db
                Logger2.log("BlockWhitelistDbHandler", "Cannot add entry as the combination of profile + itemId is already present in DB");
            }

            cursor.close();
        } catch (Exception e)
        {
            Logger2.log("BlockWhitelistDbHandler", "Exception when looking up item to edit");
        } finally
        {
            // Also closes the cursor on the exception path, where the close in the try block was
            // skipped.
            if (cursor != null)
            {
                cursor.close();
            }

        }

        if (entryExistsInDb && !isDataAlreadyInDb(entry))
        {
            Logger2.log("BlockWhitelistDbHandler", "saving new entry");

            ContentValues values = new ContentValues();

            // Cleaning is repeated here so the stored columns hold the same form that
            // isDataAlreadyInDb and deleteWhitelistEntry bind in their queries.
            String cleanPrefix = (entry.prefix != null) ? entry.prefix.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
            String cleanNumber = (entry.phoneNo != null) ? entry.phoneNo.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;

            // A null prefix or number skips the insert, but a string that is empty after cleaning
            // is still stored.
            if (cleanPrefix != null && cleanNumber != null)
            {
                // is_whitelist is stored as 1 or 0, the same encoding the lookups bind as the text
                // "1" or "0".
                int isWhitelistInt = entry.isWhitelist ? 1 : 0;
                values.put("block_prefix", cleanPrefix);
                values.put("block_phoneno", cleanNumber);
                values.put("block_type", entry.blockType);
                values.put("contact_name", entry.name);
                values.put("is_whitelist", isWhitelistInt);
                values.put("block_profile", entry.profile);
                values.put("block_item_id", entry.itemId);

                if (this.database != null)
                {
                    this.database.insert("tbl_block_whitelist", null, values);
                }
            }
        }
    }

    /**
     * Returns true when at least one row has the same cleaned prefix, cleaned number, whitelist
     * flag and profile; item id, block type and name are not compared. A null prefix or number, a
     * null database or any query exception all give false, so a caller cannot tell a failure from
     * a missing entry.
     */
    public boolean isDataAlreadyInDb(BlockWhitelistEntry entry)
    {
        String cleanPrefix = null;
        String cleanNumber = null;
        int boolAsInt;

        cleanPrefix = (entry.prefix != null) ? entry.prefix.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
        cleanNumber = (entry.phoneNo != null) ? entry.phoneNo.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
        boolAsInt = entry.isWhitelist ? 1 : 0;

        if (cleanPrefix != null && cleanNumber != null)
        {
            try
            {
                Logger2.log("BlockWhitelistDbHandler", "isDataAlreadyInBlockDb()      cleanNumber = " + cleanNumber + ",      cleanPrefix = " + cleanPrefix + ",    profile = " + entry.profile + ",     isWhitelist = " + entry.isWhitelist);
                Logger2.log("BlockWhitelistDbHandler", "isDataAlreadyInBlockDb: boolAsInt = " + boolAsInt);
                Logger2.log("BlockWhitelistDbHandler", "isDataAlreadyInBlockDb: blockProfile = " + entry.profile);

                if (this.database == null)
                {
                    Logger2.log("BlockWhitelistDbHandler", "2 isDataAlreadyInBlockWhitelistDb = false");
                    return false;
                }

                // Values are bound as selection arguments, with the flag and the profile turned
                // into strings such as "1" and "3".
                Cursor cursor = this.database.query("tbl_block_whitelist",
                        new String[]{"block_prefix", "block_phoneno", "is_whitelist", "block_profile"},
                        "block_prefix = ?"
                                + " AND block_phoneno = ?"
                                + " AND is_whitelist = ?"
                                + " AND block_profile = ?",
                        new String[]{cleanPrefix, cleanNumber, Integer.toString(boolAsInt), Integer.toString(entry.profile)}, null, null, null);

                int count = cursor.getCount();
                if (count > 0)
                {
                    cursor.close();
                    Logger2.log("BlockWhitelistDbHandler", "isDataAlreadyInBlockDb = true");
                    return true;
                } else
                {
                    cursor.close();
                    Logger2.log("BlockWhitelistDbHandler", "1 isDataAlreadyInBlockWhitelistDb = false");
                    return false;
                }

            } catch (Exception e)
            {
                e.printStackTrace();
                Logger2.log("BlockWhitelistDbHandler", "3 isDataAlreadyInBlockWhitelistDb = false");
                return false;
            }
        } else
        {
            return false;
        }
    }

    /**
     * Rewrites the single row identified by profile and item id. The old row is read first so its
     * is_whitelist value can be kept. If there is no row or more than one, the method returns; if
     * the lookup throws, oldIsWhitelist stays -1 and the check below stops the update.
     */
    public void editWhitelistEntry2(int blockProfile, String prefix, String number, String name, boolean isBlocking, int blockItemId)
    {
        Logger2.log("BlockWhitelistDbHandler", "editWhitelistEntry()      profile = " + blockProfile + ",     itemId = " + blockItemId);
        String oldPrefix;
        String oldNumber;
        String oldName;
        int oldBlocktype;
        int oldIsWhitelist = -1;

        //fetch old data/entry

        Cursor cursor = null;

        try
        {
            String query = "Select * from tbl_block_whitelist where block_profile=" + blockProfile + " AND block_item_id=" + blockItemId;
            if (this.database == null)
            {
                return;
            }

            cursor = this.database.rawQuery(query, null);
            if (cursor.getCount() <= 0)
            {
                //entry not in db
                cursor.close();
                Logger2.log("BlockWhitelistDbHandler", "entry not in DB");
                return;
            } else if (cursor.getCount() == 1)
            {
                Logger2.log("BlockWhitelistDbHandler", "entry found -> updating");
                cursor.moveToNext();
                oldPrefix = cursor.getString(cursor.getColumnIndex("block_prefix"));
                oldNumber = cursor.getString(cursor.getColumnIndex("block_phoneno"));
                oldBlocktype = cursor.getInt(cursor.getColumnIndex("block_type"));
                oldName = cursor.getString(cursor.getColumnIndex("contact_name"));
                oldIsWhitelist = cursor.getInt(cursor.getColumnIndex("is_whitelist"));

                Logger2.log("BlockWhitelistDbHandler", "oldPrefix = " + oldPrefix + ",   oldNumber = " + oldNumber + ",    oldBlocktype = " + oldBlocktype + ",   oldName = " + oldName + ",   oldIsWhitelist = " + oldIsWhitelist);
            } else
            {
                Logger2.log("BlockWhitelistDbHandler", "more than one entry found. Cannot update");
                cursor.close();
                return;
            }

            cursor.close();
        } catch (Exception e)
        {
            Logger2.log("BlockWhitelistDbHandler", "Exception when looking up item to edit");
        }


        try
        {

            ContentValues values = new ContentValues();

            //we can only update these values in edit. isWhitelist is the same as it was before.
            String newPrefix = (prefix != null) ? prefix.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
            String newNumber = (number != null) ? number.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;

            // Unlike saveWhitelistEntry, a prefix or number that is empty after cleaning is
            // rejected here.
            if (newPrefix == null || newPrefix.isEmpty() || newNumber == null || newNumber.isEmpty() || oldIsWhitelist == -1)
            {
                //if prefix or number is empty or oldIsWhitelist was not fetched, we do not execute
                Logger2.log("BlockWhitelistDbHandler", "Bad data input. Failed edit");
                return;
            }

            values.put("block_prefix", newPrefix);
            values.put("block_phoneno", newNumber);
            // isBlocking selects block_type 4 and otherwise 3; shouldPrefixBlock2 treats rows of
            // type 3 as prefix rules.
            if (isBlocking)
            {
                values.put("block_type", 4);
            } else
            {
                values.put("block_type", 3);
            }
            values.put("contact_name", name);

            values.put("is_whitelist", oldIsWhitelist); //not to be changed
            values.put("block_profile", blockProfile); //not to be changed
            values.put("block_item_id", blockItemId); //not to be changed


            // Same key as the lookup above, so only the one row read there can change.
            String whereCaluse = "block_profile=" + blockProfile + " AND block_item_id=" + blockItemId;

            if (this.database != null)
            {
                this.database.update("tbl_block_whitelist", values, whereCaluse, null);
            }

        } catch (Exception e)
        {
            // Failures during the update are dropped without logging.
            return;
        }
    }

    /**
     * Deletes only after isDataAlreadyInDb confirms a match, using the same four-column condition.
     * The item id is not part of it, so every row sharing the cleaned prefix, number, flag and
     * profile is removed together.
     */
    public void deleteWhitelistEntry(BlockWhitelistEntry entry)
    {
        if (isDataAlreadyInDb(entry))
        {
            String cleanPrefix = null;
            String cleanNumber = null;

            cleanPrefix = (entry.prefix != null) ? entry.prefix.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
            cleanNumber = (entry.phoneNo != null) ? entry.phoneNo.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;

            if (cleanPrefix != null && cleanNumber != null)
            {
                String selection = "block_prefix = ?" + " AND block_phoneno = ?" + " AND is_whitelist = ?" + " AND block_profile = ?";

                String[] selectionArgs = new String[]{cleanPrefix, cleanNumber, Integer.toString(entry.isWhitelist ? 1 : 0), Integer.toString(entry.profile)};

                if (this.database != null)
                {
                    this.database.delete("tbl_block_whitelist", selection, selectionArgs);
                }
            }
        }
    }

    /**
     * Scans every row and returns true on the first row whose profile equals activeProfile, whose
     * block_type is 3 and whose block_phoneno the number starts with. Example: a stored "4512"
     * matches "45123456" but not "4599", and an empty stored value matches any non-null number. No
     * match, a null database or an exception gives false, and finally closes the cursor on every
     * path.
     */
    public boolean shouldPrefixBlock2(int activeProfile, String number)
    {
        Cursor cursorBlock = null;

        try
        {
            if (this.database != null)
            {
                cursorBlock = this.database.query("tbl_block_whitelist", new String[]{
                                "block_prefix", "block_phoneno",
                                "block_type", "contact_name",
                                "is_whitelist", "block_profile"
                        },
                        null, null, null, null, null);
            }

            if (cursorBlock != null)
            {
                // Column indexes follow the projection order above: 1 is block_phoneno, 2 is
                // block_type and 5 is block_profile.
                while (cursorBlock.moveToNext())
                {
                    Logger2.log("BlockWhitelistDbHandler", "activeProfile = " + activeProfile + ",    db profile = " + cursorBlock.getInt(5));

                    if (activeProfile == cursorBlock.getInt(5))
                    {
                        if (3 == cursorBlock.getInt(2))
                        {
                            //item is a prefix to block
                            if (number != null && number.startsWith(cursorBlock.getString(1)))
                            {
                                Logger2.log("BlockWhitelistDbHandler", "shouldBlockNumber = true as number is part of a prefix block     prefix = " + cursorBlock.getString(1));
                                return true;
                            }
                        }
                    }
                }
            }

            Logger2.log("BlockWhitelistDbHandler", "shouldPrefixBlock() shouldBlockNumber = false");
            return false;

        } catch (Exception e)
        {
            Logger2.log("BlockWhitelistDbHandler", "shouldPrefixBlock() exception shouldBlockNumber = false");
            return false;
        } finally
        {
            if (cursorBlock != null)
            {
                cursorBlock.close();
            }
        }
    }

    /**
     * Uses the profile from the block config. An exact match returns true for a block query and
     * false for a whitelist query. Without a match, a whitelist query returns true and a block
     * query falls through to the prefix scan. An exception during the lookup returns false.
     */
    public boolean shouldBlockWhitelistNumber2(Context context, String prefix, String number, boolean isWhitelist)
    {
        int profile = CalldoradoApplication.getInstance(context).configs.getBlockConfig().blockProfile;

        Logger2.log("BlockWhitelistDbHandler", "shouldBlockWhitelistNumber()  number = " + prefix + number + ",     isWhitelist = " + isWhitelist + ",    profile = " + profile);
        try
        {
            //create temporary db item that we use to query db, so we can check if item exists in given profile in db
            BlockWhitelistEntry entry = new BlockWhitelistEntry(prefix, number, 4, null, isWhitelist, profile, 0);

            // The probe's block type 4, null name and item id 0 are not compared by
            // isDataAlreadyInDb.
            if (isDataAlreadyInDb(entry))
            {
                // Number is already in DB
                Logger2.log("BlockWhitelistDbHandler", "shouldBlockWhitelistNumber()    number is in DB");
                return !isWhitelist;
            }

            if (isWhitelist)
            {
                return true;
            }

        } catch (Exception e)
        {
            Logger2.log("BlockWhitelistDbHandler", "exception when determining if should block");
            return false;
        }

        // The number is passed uncleaned, so it is compared character by character with the
        // cleaned stored value.
        return shouldPrefixBlock2(profile, number); //if the number is not part of prefix block, we return false to unblock
    }

    /**
     * Every entry stored under the given profile, in insertion order; empty when the database is
     * missing.
     */
    public ArrayList<BlockWhitelistEntry> getAllNumbersForProfile(int profile)
    {
        ArrayList<BlockWhitelistEntry> list = new ArrayList<>();
        if (this.database == null)
        {
            return list;
        }
        Cursor cursor = this.database.query("tbl_block_whitelist",
                new String[]{"block_prefix", "block_phoneno", "block_type", "contact_name", "is_whitelist", "block_profile", "block_item_id"},
                "block_profile = ?", new String[]{Integer.toString(profile)}, null, null, null);
        try
        {
            while (cursor.moveToNext())
            {
                // is_whitelist becomes true only for a stored 1; the indexes follow the
                // projection, ending with block_item_id at 6.
                list.add(new BlockWhitelistEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                        cursor.getInt(4) == 1, cursor.getInt(5), cursor.getInt(6)));
            }
        } finally
        {
            cursor.close();
        }
        return list;
    }

    /**
     * Removes every entry stored under the given profile.
     */
    public void deleteWhitelistProfile(int profile)
    {
        if (this.database != null)
        {
            this.database.delete("tbl_block_whitelist", "block_profile = ?", new String[]{Integer.toString(profile)});
        }
    }
}
