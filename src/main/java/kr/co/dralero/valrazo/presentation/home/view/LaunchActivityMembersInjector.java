/*
 * Static setters for LaunchActivity's injected fields, one per field, each storing its argument by
 * reference in the activity with no null check. The abstract class holds no state. The two landing
 * setters look alike but write different fields of different types.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.DeepLinkIntentFactory;

import compare.CompareProductRepository;

import cr.SignInManager;

import domain.IsFirstRunUseCase;

import appstatus.AppStatusLifecycleCallbacks;

import kotlinx.coroutines.CoroutineDispatcher;

import kr.co.dralero.valrazo.data.user.UserDataManager;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

public abstract class LaunchActivityMembersInjector {

    /**
     * Only assigns the field; registering these callbacks anywhere is not done here.
     */
    public static void injectAppStatusLifecycleCallbacks(LaunchActivity instance, AppStatusLifecycleCallbacks appStatusLifecycleCallbacks) {
        instance.appStatusLifecycleCallbacks = appStatusLifecycleCallbacks;
    }

    public static void injectApplicationUtil(LaunchActivity instance, ApplicationUtil applicationUtil) {
        instance.applicationUtil = applicationUtil;
    }

    public static void injectCompareProductRepository(LaunchActivity instance, CompareProductRepository compareProductRepository) {
        instance.compareProductRepository = compareProductRepository;
    }

    /**
     * Stores the DeepLinkIntentFactory in createLandingIntent; injectLandingIntent is the
     * different setter that writes landingIntent.
     */
    public static void injectLandingIntentFactory(LaunchActivity instance, DeepLinkIntentFactory landingIntentFactory) {
        instance.createLandingIntent = landingIntentFactory;
    }

    /**
     * ioDispatcher and backgroundDispatcher share the type CoroutineDispatcher, so swapping these
     * two setters still compiles. Check that each call passes the intended dispatcher.
     */
    public static void injectIoDispatcher(LaunchActivity instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    /**
     * isFirstRun holds the use-case object itself, not a boolean result.
     */
    public static void injectIsFirstRun(LaunchActivity instance, IsFirstRunUseCase isFirstRun) {
        instance.isFirstRun = isFirstRun;
    }

    /**
     * landingIntent holds a DeepLinkHandler, a type resolved from this package since it is not
     * imported; it is not an intent factory.
     */
    public static void injectLandingIntent(LaunchActivity instance, DeepLinkHandler landingIntent) {
        instance.landingIntent = landingIntent;
    }

    /**
     * Writes backgroundDispatcher only; ioDispatcher is set separately by injectIoDispatcher.
     */
    public static void injectBackgroundDispatcher(LaunchActivity instance, CoroutineDispatcher backgroundDispatcher) {
        instance.backgroundDispatcher = backgroundDispatcher;
    }

    public static void injectMyBraze(LaunchActivity instance, BrazeTracker myBraze) {
        instance.myBraze = myBraze;
    }

    public static void injectSignInManager(LaunchActivity instance, SignInManager signInManager) {
        instance.signInManager = signInManager;
    }

    /**
     * Like the other setters, a second call replaces the stored UserDataManager.
     */
    public static void injectUserDataManager(LaunchActivity instance, UserDataManager userDataManager) {
        instance.userDataManager = userDataManager;
    }
}
