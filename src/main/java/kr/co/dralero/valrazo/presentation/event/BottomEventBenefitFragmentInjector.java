/*
 * Assigns dependencies straight into a BottomEventBenefitFragment's fields, with one static setter
 * per field that takes the fragment and the value to store. The setters share no state and need no
 * call order. Nothing checks for null, so a null argument is stored as is. The method names do not
 * follow the fields they fill, so match each setter to its field by its parameter type.
 */
package kr.co.dralero.valrazo.presentation.event;

import alarm.AppAlarmChecker;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.CreateTodayBenefitsIntent;
import app.navigation.CreatePointListIntent;
import app.navigation.CreateCouponBoxIntent;
import app.navigation.CreateFreeTrialIntent;
import app.navigation.CreateEventApplyHistoryIntent;
import app.navigation.CreateEventContentIntent;
import app.navigation.CreateEventDetailIntent;
import app.navigation.CreateBenefitEventIntent;

public abstract class BottomEventBenefitFragmentInjector {

    public static void injectPreferences(BottomEventBenefitFragment fragment, CreateBenefitEventIntent createBenefitEventIntent) {
        fragment.createBenefitEventIntent = createBenefitEventIntent;
    }

    /**
     * Fills appAlarmChecker with the same AppAlarmChecker type that EventContentActivityInjector
     * gives its activity.
     */
    public static void injectEventTracker(BottomEventBenefitFragment fragment, AppAlarmChecker appAlarmChecker) {
        fragment.appAlarmChecker = appAlarmChecker;
    }

    public static void injectNavigator(BottomEventBenefitFragment fragment, CreateCouponBoxIntent createCouponBoxIntent) {
        fragment.createCouponBoxIntent = createCouponBoxIntent;
    }

    public static void injectPresenter(BottomEventBenefitFragment fragment, CreateFreeTrialIntent createFreeTrialIntent) {
        fragment.createFreeTrialIntent = createFreeTrialIntent;
    }

    /**
     * Fills linkManager with an InternalLinkManager, a type that the today-benefits, free-trial
     * and event-content injectors also set.
     */
    public static void injectLinkNavigator(BottomEventBenefitFragment fragment, InternalLinkManager linkManager) {
        fragment.linkManager = linkManager;
    }

    public static void injectSession(BottomEventBenefitFragment fragment, CreateEventApplyHistoryIntent createEventApplyHistoryIntent) {
        fragment.createEventApplyHistoryIntent = createEventApplyHistoryIntent;
    }

    public static void injectRepository(BottomEventBenefitFragment fragment, CreateEventDetailIntent createEventDetailIntent) {
        fragment.createEventDetailIntent = createEventDetailIntent;
    }

    public static void injectBrazeTracker(BottomEventBenefitFragment fragment, BrazeTracker myBraze) {
        fragment.myBraze = myBraze;
    }

    /**
     * Fills createPointListIntent with a CreatePointListIntent, whereas
     * TodayBenefitsActivityInjector fills a field of the same name with a ContextIntentFactoryV.
     */
    public static void injectRouter(BottomEventBenefitFragment fragment, CreatePointListIntent createPointListIntent) {
        fragment.createPointListIntent = createPointListIntent;
    }

    public static void injectTracker(BottomEventBenefitFragment fragment, CreateTodayBenefitsIntent createTodayBenefitsIntent) {
        fragment.createTodayBenefitsIntent = createTodayBenefitsIntent;
    }

    /**
     * Fills eventContentIntent with the same CreateEventContentIntent type that the benefit-event
     * and free-trial injectors assign.
     */
    public static void injectImageLoader(BottomEventBenefitFragment fragment, CreateEventContentIntent eventContentIntent) {
        fragment.eventContentIntent = eventContentIntent;
    }
}
