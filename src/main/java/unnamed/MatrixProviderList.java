/*
 * A list of MatrixProvider entries parsed from a JSON array string held in the app's g() config,
 * with a case-insensitive lookup by provider name. loadFor returns an empty list when the config
 * or the string is missing or is not a valid array. Each array element becomes one entry. Each key
 * is read in its own try, so a missing matrix, provider or continued value leaves that field at
 * its default while the entry is still added.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatrixProviderList extends ArrayList {

    public static MatrixProviderList loadFor(Context context) {

        MatrixProviderList matrixProviderList = new MatrixProviderList();
        JSONArray jsonArray = null;


        // Each link of the chain is checked for null before the string is parsed; a parse failure
        // leaves jsonArray null, so the loop is skipped.
        if (CalldoradoApplication.r(context) != null && CalldoradoApplication.r(context).a!= null && CalldoradoApplication.r(context).a.g().i != null) {
            try {
                jsonArray = new JSONArray(CalldoradoApplication.r(context).a.g().i);
                Logger2.debug("o4G", "jsonArray");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obeject = null;
                try {
                    obeject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MatrixProvider matrixProvider = new MatrixProvider();
                try {
                    matrixProvider.matrix = obeject.getString("matrix");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    matrixProvider.provider = obeject.getString("provider");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    matrixProvider.continued = obeject.getBoolean("continued");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                matrixProviderList.add(matrixProvider);
            }
        }

        return matrixProviderList;
    }


    /**
     * Returns the first entry whose provider matches ignoring case, e.g. "Facebook" finds an entry
     * stored as "facebook"; a null argument or no match gives null.
     */
    public final MatrixProvider findByProvider(String str) {
        if (str != null) {
            Iterator it = iterator();
            while (it.hasNext()) {
                MatrixProvider matrixProvider = (MatrixProvider) it.next();
                if (str.equalsIgnoreCase(matrixProvider.provider)) {
                    return matrixProvider;
                }
            }
        }

        return null;
    }
}
