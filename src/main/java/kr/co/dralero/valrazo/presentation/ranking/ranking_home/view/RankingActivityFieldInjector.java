/*
 * Eight static setters, each storing one supplied dependency into a field of a RankingActivity:
 * five intent factories, a RankingDetailNavigator kept in the logger field, a rules URL string and
 * a UserDao. Each is a bare assignment with no check, so null is stored as given and a repeated
 * call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view;

import dao.UserDao;
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailNavigator;
import app.navigation.ContentIntentFactory;
import app.navigation.ContextIntentFactoryL;
import app.navigation.GoodsIntentFactory;
import app.navigation.LaunchIntentFactory;
import app.navigation.RankingDetailIntentFactory;

/**
 * Abstract with only static members, so callers use it without an instance; the target fields must
 * be reachable from this package.
 */
public abstract class RankingActivityFieldInjector {

    public static void injectCartIntent(RankingActivity instance, ContextIntentFactoryL param) {
        instance.createCartIntent = param;
    }

    public static void injectComposeRankingDetailIntent(RankingActivity instance, RankingDetailIntentFactory param) {
        instance.createComposeRankingDetailIntent = param;
    }

    public static void injectSimpleWebIntent(RankingActivity instance, LaunchIntentFactory param) {
        instance.createValraZoSimpleWebActivityIntent = param;
    }

    public static void injectProductDetailIntent(RankingActivity instance, GoodsIntentFactory param) {
        instance.createProductDetailIntent = param;
    }

    public static void injectSearchEntranceIntent(RankingActivity instance, ContentIntentFactory param) {
        instance.createSearchEntranceIntent = param;
    }

    public static void injectLogger(RankingActivity instance, RankingDetailNavigator param) {
        instance.logger = param;
    }

    /**
     * The string is stored as given, with no parsing or validation.
     */
    public static void injectRankingRulesUrl(RankingActivity instance, String param) {
        instance.rankingRulesUrl = param;
    }

    public static void injectUserDao(RankingActivity instance, UserDao param) {
        instance.userDao = param;
    }
}
