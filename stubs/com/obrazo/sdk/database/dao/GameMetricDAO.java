/* Stand-in for the ObraZo SDK's game metrics DAO (not served by any registry): only what its
 * MetaHelp calls. */
package com.obrazo.sdk.database.dao;

import com.obrazo.sdk.networking.beans.request.GameInfoMetric;

import java.util.List;

public interface GameMetricDAO {
    List<GameInfoMetric> getAll();
}
