/*
 * Describes a card action as type, name and value strings, and maps the name to a numeric card id.
 */
package unnamed;

public class CardAction {

    public String type = "";
    public String name = "";
    public String value = "";

    public CardAction() {
    }

    /**
     * Fixes type to "action". The container tag becomes name, which is the field getCardId
     * switches on.
     */
    public CardAction(String containerTag, String actionUrl) {
        type = "action";
        name = containerTag;
        value = actionUrl;
    }

    public final String getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }

    /**
     * Logs name and type, then maps name to a card id by exact, case-sensitive match. The ids do
     * not follow name order: "corona" gives 321, between "maps" at 320 and "email" at 340. A
     * string switch hashes name, so a null name throws NullPointerException. The no-argument
     * constructor sets "", but the two-argument one passes containerTag through unchecked.
     */
    public final int getCardId() {
        AppendHelper.appendAndLog(new StringBuilder("name = ").append(name).append(",      type = "), type, "CardListAction");
        switch (name) {
            case "callinfo":
                return 300;
            case "weather":
                return 310;
            case "maps":
                return 320;
            case "email":
                return 340;
            case "ads":
                return 360;
            case "abentry":
                return 350;
            case "bannerfree":
                return 380;
            case "warn":
                return 370;
            case "helpus":
                return 390;
            case "nativeaction":
                return 400;
            case "carousel":
                return 410;
            case "contactinfo":
                return 420;
            case "greetings":
                return 430;
            case "reminder":
                return 440;
            case "rate":
                return 450;
            case "searchgoogle":
                return 460;
            case "calllog":
                return 480;
            case "news":
                return 490;
            case "nativead":
                return 500;
            case "facts":
                return 510;
            case "quotes":
                return 520;
            case "corona":
                return 321;
            case "car_callback":
                return 600;
            case "car_addcontact":
                return 620;
            case "car_fastreply":
                return 610;
            case "car_sendsms":
                return 630;
            case "car_settings":
                return 640;
            case "car_block":
                return 650;
            case "car_native":
                return 660;
            case "favourite":
                return 670;
            case "search":
                return 690;
            case "no_answer":
                return 680;
            case "feature":
                return 720;
            case "alternative_card":
                return 740;
            case "livenews":
                return 730;
            // Any name not listed above, including the empty default, gives 0.
            default:
                return 0;
        }
    }
}
