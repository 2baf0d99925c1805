/*
 * Assigns an AdEventContentActivity's dependencies directly into its fields, with one static
 * setter per field. The setters have no shared state, no null checks and no required order. Setter
 * names do not follow the fields they fill, so pair them by parameter type.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.ApplyEventIntentCreator;
import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactoryC;

import notice.EventNoticeConfirmTime;

import share.AdEventOneLink;
import share.ShareOSMessage;

public abstract class AdEventContentActivityInjector {

    public static void injectRepository(AdEventContentActivity activity, AdEventOneLink adEventOneLink) {
        activity.adEventOneLink = adEventOneLink;
    }

    /**
     * IntIntentFactoryC fills createBrandIntent, just as EventContentActivityInjector does for its
     * activity.
     */
    public static void injectPresenter(AdEventContentActivity activity, IntIntentFactoryC createBrandIntent) {
        activity.createBrandIntent = createBrandIntent;
    }

    public static void injectUseCase(AdEventContentActivity activity, GoodsIntentFactory createProductDetailIntent) {
        activity.createProductDetailIntent = createProductDetailIntent;
    }

    public static void injectCache(AdEventContentActivity activity, EventNoticeConfirmTime eventNoticeConfirmTime) {
        activity.eventNoticeConfirmTime = eventNoticeConfirmTime;
    }

    public static void injectPreferences(AdEventContentActivity activity, ApplyEventIntentCreator createApplyEventIntent) {
        activity.createApplyEventIntent = createApplyEventIntent;
    }

    /**
     * Unlike the other injectors here, this one puts the BrazeTracker into a field named braze
     * rather than myBraze.
     */
    public static void injectBrazeTracker(AdEventContentActivity activity, BrazeTracker braze) {
        activity.braze = braze;
    }

    public static void injectDeepLinkHandler(AdEventContentActivity activity, ShareOSMessage shareOSMessage) {
        activity.shareOSMessage = shareOSMessage;
    }
}
