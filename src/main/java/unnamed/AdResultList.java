/*
 * Keeps an ordered list of ad results capped at maxAdCount, with the cap set from config by
 * applyConfig. addResult first drops entries whose profile validity has passed. It then either
 * appends the new result or swaps it for an existing entry when the list is full, and re-sorts by
 * the results' natural order. containsValidAd and hasValidAd scan the entries with different tests
 * on the c flag and the ad's g() result.
 */
package unnamed;

import android.content.Context;

import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.configs.Configs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class AdResultList extends ArrayList {
    /**
     * Cap on entries that addResult checks; it is 2 until applyConfig changes it.
     */
    public int maxAdCount;

    public AdResultList() {
        this.maxAdCount = 2;
    }

    public final void clearAds() {
        removeAll(this);
    }

    /**
     * Returns true at the first entry whose c flag is false or whose non-null ad reports g()
     * false; an empty list gives false.
     */
    public final boolean containsValidAd() {
        Iterator<AdResultSet> it = iterator();
        boolean found = false;
        while (true) {
            String str = "gaR";
            if (it.hasNext()) {
                AdResultSet adResultSet = it.next();
                boolean loaded = adResultSet.c;
                com.calldorado.ad.h78 ad = adResultSet.b;
                if (!loaded || (ad != null && !ad.g())) {
                    found = true;
                    Logger2.debug(str, "containsNoFillResults: AD IS VALID = " + adResultSet.b
                            .g()
                    );
                    break;
                }
            } else {
                break;
            }
        }
        return found;
    }

    public final void addResult(Context context, AdResultSet adResultSet) {
        if (adResultSet != null) {
            // An empty list takes the new result directly, with no expiry check and no sorting.
            if (!super.isEmpty()) {
                AdResultList adResultList = new AdResultList();
                Iterator it = iterator();
                while (true) {
                    boolean expired = false;
                    if (!it.hasNext()) {
                        break;
                    }
                    AdResultSet adResultSet2 = (AdResultSet) it.next();
                    AdProfileModel model = adResultSet2.g;
                    if (model != null) {
                        // An entry expires once the current time reaches its timestamp f plus the
                        // profile's validity span; entries without a profile never expire here.
                        // For example, f=1000 and validity=500 make it expired from time 1500 on.
                        long validity = model.b(context, adResultSet2.h);
                        if (System.currentTimeMillis() >= adResultSet2.f + validity) {
                            expired = true;
                        }
                    }
                    if (expired) {
                        adResultList.add(adResultSet2);
                    }
                }
                Logger2.debug("gaR", "removed expired ads=" + adResultList.size());
                // Expired entries are collected first and removed afterwards, because removing
                // while iterating would throw ConcurrentModificationException.
                super.removeAll(adResultList);
                if (super.size() >= maxAdCount) {
                    boolean addedSet = false;
                    AdResultList removableAds = new AdResultList();
                    Iterator it2 = iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        AdResultSet ads = (AdResultSet) it2.next();
                        // When the list is full, the first entry whose c flag is false is swapped
                        // out for the new result.
                        if (!ads.c) {
                            removableAds.add(ads);
                            addedSet = true;
                            break;
                        }
                    }
                    if (addedSet) {
                        super.removeAll(removableAds);
                        super.add(adResultSet);
                    }
                    if (!addedSet) {
                        int i = -1;
                        // Otherwise i ends as the last index whose d is at least the new d. For d
                        // values [5, 3] and a new d of 4, index 0 matches and index 1 does not, so
                        // the 5 is replaced; if no entry matches, the new result is dropped.
                        for (int i2 = 0; i2 < size(); i2++) {
                            if (adResultSet.d <= ((AdResultSet) get(i2)).d) {
                                i = i2;
                            }
                        }
                        if (i != -1) {
                            super.remove(i);
                            super.add(adResultSet);
                        }
                    }
                } else {
                    super.add(adResultSet);
                }
                // Sorting depends on AdResultSet being Comparable; the order is whatever its
                // compareTo defines.
                Collections.sort(this);
                return;
            }
            super.add(adResultSet);
        }
    }

    public final void applyConfig(Configs configs) {
        // Config value 0 allows 1 result, 1 allows 2, and any other value allows 99.
        int i2 = configs.g().h;
        if (i2 == 0) {
            this.maxAdCount = 1;
        } else if (i2 == 1) {
            this.maxAdCount = 2;
        } else {
            this.maxAdCount = 99;
        }
    }

    /**
     * True only when some entry has c set, a() true and a non-null ad whose g() is true; an empty
     * list gives false.
     */
    public final boolean hasValidAd() {
        Iterator it = iterator();
        while (it.hasNext()) {
            AdResultSet adResultSet = (AdResultSet) it.next();
            if (adResultSet.c && adResultSet.a()) {
                com.calldorado.ad.h78 ad = adResultSet.b;
                if (ad != null && ad.g()) {
                    return true;
                }
            }
        }
        return false;
    }
}
