/* Stand-in for the Calldorado SDK (not served by any Maven registry): a zone's ad profiles, in waterfall
 * order. */
package com.calldorado.ad.data_models;

import java.util.ArrayList;

public class AdProfileList extends ArrayList<AdProfileModel> {
}
