/* Stand-in for the ObraZo SDK's timestamps DAO (not served by any registry): only what its MetaHelp
 * calls. Its database is not here, so the SDK's Storage holds no DAO. */
package com.obrazo.sdk.database.dao;

import com.obrazo.sdk.database.Timestamps;

public interface TimestampsDAO {
    void deleteAll();

    void insert(Timestamps timestamps);
}
