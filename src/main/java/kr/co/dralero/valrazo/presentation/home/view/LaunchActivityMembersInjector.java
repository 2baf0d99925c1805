package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.DeepLinkIntentFactory;

import compare.CompareProductRepository;

import signin.SignInManager;

import startup.FirstRunChecker;

import lifecycle.AppStatusLifecycleCallbacks;

import kotlinx.coroutines.h0_2;

import kr.co.dralero.valrazo.data.user.UserDataManager;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

/**
 * Static setters, one per injected LaunchActivity field. Each stores its argument as given, with
 * no null check, and replaces any earlier value.
 */
public abstract class LaunchActivityMembersInjector {

    public static void injectAppStatusLifecycleCallbacks(LaunchActivity instance, AppStatusLifecycleCallbacks appStatusLifecycleCallbacks) {
        instance.appStatusLifecycleCallbacks = appStatusLifecycleCallbacks;
    }

    public static void injectApplicationUtil(LaunchActivity instance, ApplicationUtil applicationUtil) {
        instance.applicationUtil = applicationUtil;
    }

    public static void injectCompareProductRepository(LaunchActivity instance, CompareProductRepository compareProductRepository) {
        instance.compareProductRepository = compareProductRepository;
    }

    public static void injectLandingIntentFactory(LaunchActivity instance, DeepLinkIntentFactory landingIntentFactory) {
        instance.landingIntentFactory = landingIntentFactory;
    }

    /**
     * ioDispatcher and backgroundDispatcher share the type h0_2, so swapping these two setters
     * still compiles. Check that each call passes the intended dispatcher.
     */
    public static void injectIoDispatcher(LaunchActivity instance, h0_2 ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectIsFirstRun(LaunchActivity instance, FirstRunChecker isFirstRun) {
        instance.isFirstRun = isFirstRun;
    }

    /**
     * Takes a DeepLinkHandler, while injectLandingIntentFactory takes a DeepLinkIntentFactory. The
     * two similarly named fields do not hold the same type.
     */
    public static void injectLandingIntent(LaunchActivity instance, DeepLinkHandler landingIntent) {
        instance.landingIntent = landingIntent;
    }

    public static void injectBackgroundDispatcher(LaunchActivity instance, h0_2 backgroundDispatcher) {
        instance.backgroundDispatcher = backgroundDispatcher;
    }

    public static void injectMyBraze(LaunchActivity instance, BrazeTracker myBraze) {
        instance.myBraze = myBraze;
    }

    public static void injectSignInManager(LaunchActivity instance, SignInManager signInManager) {
        instance.signInManager = signInManager;
    }

    public static void injectUserDataManager(LaunchActivity instance, UserDataManager userDataManager) {
        instance.userDataManager = userDataManager;
    }
}
