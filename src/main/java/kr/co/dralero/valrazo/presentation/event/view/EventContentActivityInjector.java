/*
 * Assigns the eleven dependencies of an EventContentActivity straight into its fields, with one
 * static setter per field. The setters share no state, need no order, and store any value as
 * given, null included. Their names do not describe what they set, so match each one to its field
 * by its parameter type.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import alarm.AppAlarmChecker;

import notice.EventNoticeConfirmTime;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.location.LocationProvider;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

import app.navigation.ApplyEventIntentCreator;
import app.navigation.IntIntentFactoryC;
import app.navigation.StringIntentFactoryD;

import share.EventOneLink;
import share.ShareOSMessage;

public abstract class EventContentActivityInjector {

    public static void injectRepository(EventContentActivity activity, StringIntentFactoryD otherUserReviewIntent) {
        activity.otherUserReviewIntent = otherUserReviewIntent;
    }

    public static void injectPresenter(EventContentActivity activity, IntIntentFactoryC createBrandIntent) {
        activity.createBrandIntent = createBrandIntent;
    }

    /**
     * AdEventContentActivityInjector sets EventNoticeConfirmTime and ApplyEventIntentCreator the
     * same way, so both activities share these dependency types.
     */
    public static void injectCache(EventContentActivity activity, EventNoticeConfirmTime eventNoticeConfirmTime) {
        activity.eventNoticeConfirmTime = eventNoticeConfirmTime;
    }

    public static void injectTracker(EventContentActivity activity, AppAlarmChecker appAlarmChecker) {
        activity.appAlarmChecker = appAlarmChecker;
    }

    public static void injectBrazeTracker(EventContentActivity activity, BrazeTracker brazeTracker) {
        activity.myBraze = brazeTracker;
    }

    /**
     * EventOneLink fills eventOneLink here, whereas the ad variant takes an AdEventOneLink
     * instead.
     */
    public static void injectAnalytics(EventContentActivity activity, EventOneLink eventOneLink) {
        activity.eventOneLink = eventOneLink;
    }

    public static void injectImageLoader(EventContentActivity activity, ApplicationUtil applicationUtil) {
        activity.applicationUtil = applicationUtil;
    }

    public static void injectPreferences(EventContentActivity activity, ApplyEventIntentCreator createApplyEventIntent) {
        activity.createApplyEventIntent = createApplyEventIntent;
    }

    /**
     * The InternalLinkManager goes into internalLinkManager, while the fragment and the other
     * activities name their field linkManager or linkNavigator.
     */
    public static void injectLinkNavigator(EventContentActivity activity, InternalLinkManager webLinkHandler) {
        activity.internalLinkManager = webLinkHandler;
    }

    public static void injectDeepLinkHandler(EventContentActivity activity, ShareOSMessage shareOSMessage) {
        activity.shareOSMessage = shareOSMessage;
    }

    /**
     * This is the only injector in the document that sets a LocationProvider.
     */
    public static void injectLocationProvider(EventContentActivity activity, LocationProvider locationProvider) {
        activity.locationProvider = locationProvider;
    }
}
