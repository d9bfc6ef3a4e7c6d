/* Stand-in for the Calldorado SDK (not served by any Maven registry): the after-call cards page;
 * only its count of weather cards shown in the current call is used. */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

public final class CardsViewPage {
    public static int weatherCardShownCounter;

    private CardsViewPage() {
    }
}
