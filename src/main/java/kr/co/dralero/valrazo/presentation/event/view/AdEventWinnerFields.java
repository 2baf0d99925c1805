/*
 * Four static setters each write one argument directly into the AdEventWinnerActivity field of the
 * same name. None checks for null or for an earlier value, so each call overwrites the field with
 * exactly what is passed. The setters keep no state of their own and can run in any order; the
 * activity holds everything they set.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

import app.navigation.FilterIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.ScrapIntentFactory;

// Assigns the injected dependencies to AdEventWinnerActivity's fields.
public abstract class AdEventWinnerFields {
    public static void injectGoodsIntentFactory(AdEventWinnerActivity activity, GoodsIntentFactory goodsIntentFactory) {
        activity.goodsIntentFactory = goodsIntentFactory;
    }

    public static void injectFilterIntentFactory(AdEventWinnerActivity activity, FilterIntentFactory filterIntentFactory) {
        activity.filterIntentFactory = filterIntentFactory;
    }

    public static void injectScrapIntentFactory(AdEventWinnerActivity activity, ScrapIntentFactory scrapIntentFactory) {
        activity.scrapIntentFactory = scrapIntentFactory;
    }

    public static void injectInternalLinkManager(AdEventWinnerActivity activity, InternalLinkManager internalLinkManager) {
        activity.internalLinkManager = internalLinkManager;
    }
}
