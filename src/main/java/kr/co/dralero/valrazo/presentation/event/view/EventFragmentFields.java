/*
 * Five static setters each store one argument into an EventFragment field with no null check, so
 * each call overwrites what was there. The setters share no state and can run in any order; the
 * fragment itself keeps everything they set.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import dao.UserDao;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.FilterIntentFactory2;
import app.navigation.ProductIntentFactory;
import app.navigation.RankingIntentFactory;

// Assigns the injected dependencies to EventFragment's fields.
public abstract class EventFragmentFields {
    /**
     * Writes to appIntent, not to a field named after the ranking factory.
     */
    public static void injectRankingIntentFactory(EventFragment fragment, RankingIntentFactory rankingIntentFactory) {
        fragment.appIntent = rankingIntentFactory;
    }

    public static void injectDealEventIntent(EventFragment fragment, ProductIntentFactory dealEventIntent) {
        fragment.dealEventIntent = dealEventIntent;
    }

    public static void injectEventContentIntent(EventFragment fragment, FilterIntentFactory2 eventContentIntent) {
        fragment.eventContentIntent = eventContentIntent;
    }

    public static void injectMyBraze(EventFragment fragment, BrazeTracker myBraze) {
        fragment.myBraze = myBraze;
    }

    public static void injectUserDao(EventFragment fragment, UserDao userDao) {
        fragment.userDao = userDao;
    }
}
