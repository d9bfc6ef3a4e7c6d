/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's texts. The US-state
 * privacy texts are built from the state's name; the server's own texts, when stored, take their
 * place (see StateLegislationActivity). */
package com.calldorado.translations;

import android.content.Context;

public class TranslationManager {
    private static TranslationManager instance;

    public final String californiaTitle = title("California");
    public final String californiaBody = body("California");
    public final String oregonTitle = title("Oregon");
    public final String oregonBody = body("Oregon");
    public final String coloradoTitle = title("Colorado");
    public final String coloradoBody = body("Colorado");
    public final String montanaTitle = title("Montana");
    public final String montanaBody = body("Montana");
    public final String texasTitle = title("Texas");
    public final String texasBody = body("Texas");
    public final String utahTitle = title("Utah");
    public final String utahBody = body("Utah");
    public final String connecticutTitle = title("Connecticut");
    public final String connecticutBody = body("Connecticut");
    public final String virginiaTitle = title("Virginia");
    public final String virginiaBody = body("Virginia");
    public final String delawareTitle = title("Delaware");
    public final String delawareBody = body("Delaware");
    public final String iowaTitle = title("Iowa");
    public final String iowaBody = body("Iowa");
    public final String newHampshireTitle = title("New Hampshire");
    public final String newHampshireBody = body("New Hampshire");
    public final String newJerseyTitle = title("New Jersey");
    public final String newJerseyBody = body("New Jersey");
    public final String marylandTitle = title("Maryland");
    public final String marylandBody = body("Maryland");
    public final String nebraskaTitle = title("Nebraska");
    public final String nebraskaBody = body("Nebraska");
    public final String tennesseeTitle = title("Tennessee");
    public final String tennesseeBody = body("Tennessee");
    public final String minnesotaTitle = title("Minnesota");
    public final String minnesotaBody = body("Minnesota");

    public static synchronized TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager();
        }
        return instance;
    }

    private static String title(String state) {
        return "Your privacy rights in " + state;
    }

    private static String body(String state) {
        return "As a resident of " + state + ", you can opt out of the sale and sharing of your"
                + " personal information with the switch below.";
    }
}
