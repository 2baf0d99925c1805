/*
 * Static setters that store a BrazeTracker, four intent factories, a RankingDetailNavigator, a
 * screen title string and a UserDao into fields of a RankingDetailActivity. Each is a plain
 * assignment with no check, so null is stored as given and a repeated call overwrites the earlier
 * value.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import dao.UserDao;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import app.navigation.ContentIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactoryC;
import app.navigation.LaunchIntentFactory;

/**
 * Abstract and holding only static methods, so it is not instantiated itself; the target fields
 * must be visible from this package.
 */
public abstract class RankingDetailActivityFieldInjector {

    public static void injectBrazeTracker(RankingDetailActivity instance, BrazeTracker param) {
        instance.brazeTracker = param;
    }

    public static void injectIntIntentFactory(RankingDetailActivity instance, IntIntentFactoryC param) {
        instance.intIntentFactory = param;
    }

    public static void injectLaunchIntentFactory(RankingDetailActivity instance, LaunchIntentFactory param) {
        instance.launchIntentFactory = param;
    }

    public static void injectGoodsIntentFactory(RankingDetailActivity instance, GoodsIntentFactory param) {
        instance.goodsIntentFactory = param;
    }

    public static void injectContentIntentFactory(RankingDetailActivity instance, ContentIntentFactory param) {
        instance.contentIntentFactory = param;
    }

    public static void injectNavigator(RankingDetailActivity instance, RankingDetailNavigator param) {
        instance.navigator = param;
    }

    public static void injectScreenTitle(RankingDetailActivity instance, String param) {
        instance.screenTitle = param;
    }

    public static void injectUserDao(RankingDetailActivity instance, UserDao param) {
        instance.userDao = param;
    }
}
