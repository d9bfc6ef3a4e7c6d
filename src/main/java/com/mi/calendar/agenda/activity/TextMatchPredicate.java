/*
 * A Predicate whose test depends on kind. Kind 0 checks the input string for equality with text.
 * Any other kind checks that an Event's lower-cased name contains text. Text itself is not
 * lower-cased here, so that check ignores case only when text is already lower case, as
 * FinderRunnable supplies it.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.Event;


import java.util.function.Predicate;

public final class TextMatchPredicate implements Predicate {
    public final int kind;
    public final String text;

    public TextMatchPredicate(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    /**
     * and, negate and or all defer to the interface defaults for every kind.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        String str = this.text;
        switch (i) {
            case 0:
                // equals is called on text, so a null text throws NullPointerException while a
                // null input gives false.
                return str.equals((String) obj);
            default:
                // Event name contains the lower-case query
                Event event = (Event) obj;
                // toLowerCase uses the default locale. An empty text matches every event, because
                // every string contains the empty string.
                return event.getEventname().toLowerCase().contains(str);
        }
    }
}
