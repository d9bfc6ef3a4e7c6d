/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's texts. The SDK's own
 * US-state privacy texts are not known: each state's title is its name and its body is empty; the
 * server's texts, when stored, take their place (see StateLegislationActivity). */
package com.calldorado.translations;

import android.content.Context;

public class TranslationManager {
    private static TranslationManager instance;

    public final String californiaTitle = "California";
    public final String californiaBody = "";
    public final String oregonTitle = "Oregon";
    public final String oregonBody = "";
    public final String coloradoTitle = "Colorado";
    public final String coloradoBody = "";
    public final String montanaTitle = "Montana";
    public final String montanaBody = "";
    public final String texasTitle = "Texas";
    public final String texasBody = "";
    public final String utahTitle = "Utah";
    public final String utahBody = "";
    public final String connecticutTitle = "Connecticut";
    public final String connecticutBody = "";
    public final String virginiaTitle = "Virginia";
    public final String virginiaBody = "";
    public final String delawareTitle = "Delaware";
    public final String delawareBody = "";
    public final String iowaTitle = "Iowa";
    public final String iowaBody = "";
    public final String newHampshireTitle = "New Hampshire";
    public final String newHampshireBody = "";
    public final String newJerseyTitle = "New Jersey";
    public final String newJerseyBody = "";
    public final String marylandTitle = "Maryland";
    public final String marylandBody = "";
    public final String nebraskaTitle = "Nebraska";
    public final String nebraskaBody = "";
    public final String tennesseeTitle = "Tennessee";
    public final String tennesseeBody = "";
    public final String minnesotaTitle = "Minnesota";
    public final String minnesotaBody = "";

    public static synchronized TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager();
        }
        return instance;
    }
}
