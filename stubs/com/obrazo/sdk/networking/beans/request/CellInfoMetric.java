/* Stand-in for the ObraZo SDK's cell info metric (not served by any registry): the cells that its
 * cell info worker reads. */
package com.obrazo.sdk.networking.beans.request;

import android.telephony.CellInfo;

import java.util.List;

public class CellInfoMetric extends BaseMetric {
    public List<CellInfo> cellInfo;
}
