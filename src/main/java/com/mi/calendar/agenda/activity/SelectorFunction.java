/*
 * One java.util.function.Function whose apply result depends on kind. Kinds 0 and 2 to 4 return an
 * Event's getTimeInLong value and kind 1 a NationalHoliday's holidayDate. Kind 5 wraps the input
 * in a Flowable, kind 6 in a Maybe, and any other kind in an Observable.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.model.NationalHoliday;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;


import java.util.function.Function;

/**
 * Sort keys and Rx wrappers, selected by {@code kind}.
 */
public final class SelectorFunction implements Function {
    /**
     * Must match the type apply will receive; an Event passed to kind 1 throws ClassCastException.
     */
    public final int kind;

    public SelectorFunction(int i) {
        this.kind = i;
    }

    /**
     * Every branch defers to the interface default, so andThen behaves the same for all kinds:
     * this function's apply runs first, then function.
     */
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Event) obj).getTimeInLong();
            case 1:
                return ((NationalHoliday) obj).holidayDate;
            case 2:
                return ((Event) obj).getTimeInLong();
            case 3:
                return ((Event) obj).getTimeInLong();
            case 4:
                return ((Event) obj).getTimeInLong();
            case 5:
                return Flowable.just(obj);
            case 6:
                return Maybe.just(obj);
            default:
                return Observable.just(obj);
        }
    }

    /**
     * compose also defers to the default in every branch: function runs first, then this
     * function's apply.
     */
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
