/*
 * Static setters for HomeFragment's dependency fields. Each one assigns its second argument to one
 * field of the given fragment, with no checks beyond the parameter types. The class is abstract
 * and stateless, so nothing creates an instance of it. No setter reads another field, so the order
 * of calls does not change the result, although a repeated call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import android.content.SharedPreferences;

import app.navigation.BasicIntentFactoryD;

import app.navigation.ContentIntentFactory;

import app.navigation.ContextIntentFactoryH;

import app.navigation.FilterIntentFactory2;

import app.navigation.GoodsIntentFactory;

import app.navigation.LaunchIntentFactory;

import navigation.SampleGoodsRequestIntentFactory;

import app.navigation.ScrapIntentFactory;

import kr.co.dralero.valrazo.presentation.link.BaseBottomSheetDialogFragment;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

import notice.CheckBoxSimulatorKt;

import share.ShareOSMessage;

public abstract class HomeFragmentMembersInjector {

    public static void injectDialogFactory(HomeFragment instance, ApplicationUtil dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void injectCreateBrandNotificationMessageIntent(HomeFragment instance, ContextIntentFactoryH createBrandNotificationMessageIntent) {
        instance.createBrandNotificationMessageIntent = createBrandNotificationMessageIntent;
    }

    public static void injectCreateValraZoSimpleWebActivityIntent(HomeFragment instance, LaunchIntentFactory createValraZoSimpleWebActivityIntent) {
        instance.createValraZoSimpleWebActivityIntent = createValraZoSimpleWebActivityIntent;
    }

    public static void injectCreateProductDetailIntent(HomeFragment instance, GoodsIntentFactory createProductDetailIntent) {
        instance.createProductDetailIntent = createProductDetailIntent;
    }

    public static void injectCreateQuestionIntent(HomeFragment instance, ScrapIntentFactory createQuestionIntent) {
        instance.createQuestionIntent = createQuestionIntent;
    }

    public static void injectCreateSampleGoodsRequestIntent(HomeFragment instance, SampleGoodsRequestIntentFactory createSampleGoodsRequestIntent) {
        instance.createSampleGoodsRequestIntent = createSampleGoodsRequestIntent;
    }

    public static void injectCreateSearchEntranceIntent(HomeFragment instance, ContentIntentFactory createSearchEntranceIntent) {
        instance.createSearchEntranceIntent = createSearchEntranceIntent;
    }

    public static void injectCreateTotalEventIntent(HomeFragment instance, BasicIntentFactoryD createTotalEventIntent) {
        instance.createTotalEventIntent = createTotalEventIntent;
    }

    public static void injectCreateFilterIntent(HomeFragment instance, FilterIntentFactory2 createFilterIntent) {
        instance.createFilterIntent = createFilterIntent;
    }

    /**
     * internalLinkManager and linkManager share the type InternalLinkManager, so passing the wrong
     * one to this setter or to injectLinkManager still compiles; each setter writes only its own
     * field.
     */
    public static void injectInternalLinkManager(HomeFragment instance, InternalLinkManager internalLinkManager) {
        instance.internalLinkManager = internalLinkManager;
    }

    /**
     * May receive the same InternalLinkManager object as internalLinkManager; nothing here
     * requires the two to differ.
     */
    public static void injectLinkManager(HomeFragment instance, InternalLinkManager linkManager) {
        instance.linkManager = linkManager;
    }

    public static void injectMyBraze(HomeFragment instance, BrazeTracker myBraze) {
        instance.myBraze = myBraze;
    }

    /**
     * Stores the reference itself, so later changes to that CheckBoxSimulatorKt object are visible
     * through noticePopupState.
     */
    public static void injectNoticePopupState(HomeFragment instance, CheckBoxSimulatorKt noticePopupState) {
        instance.noticePopupState = noticePopupState;
    }

    /**
     * Keeps the given SharedPreferences object; reads and writes through the field go to whatever
     * store that object was opened on.
     */
    public static void injectPreferences(HomeFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Stored as given: a null, empty or malformed string is not rejected here.
     */
    public static void injectReviewManagementPolicyUrl(HomeFragment instance, String reviewManagementPolicyUrl) {
        instance.reviewManagementPolicyUrl = reviewManagementPolicyUrl;
    }

    public static void injectShareOSMessage(HomeFragment instance, ShareOSMessage shareOSMessage) {
        instance.shareOSMessage = shareOSMessage;
    }

    /**
     * Writes uriEventParser. As with every setter here, a second call on the same fragment
     * overwrites the first value.
     */
    public static void injectUriEventParser(HomeFragment instance, BaseBottomSheetDialogFragment uriEventParser) {
        instance.uriEventParser = uriEventParser;
    }
}
