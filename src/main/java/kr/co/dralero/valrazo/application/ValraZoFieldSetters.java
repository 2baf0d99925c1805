/*
 * Holds one static setter per injected ValraZo field; each stores its argument into that field and
 * does nothing else. The setters share no state and do not call each other, so any subset may run
 * in any order. The class is abstract with only static members, so it is used only through its
 * methods.
 */
package kr.co.dralero.valrazo.application;

import android.content.SharedPreferences;

import appstatus.AppStatusLifecycleCallbacks;
import appstate.AppStatusProvider;

import cr.SignInManager;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import data.DatabaseLoader;
import data.TokenManager;

import di.DiModule;

import feature.FeatureManager;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;
import kr.co.dralero.valrazo.presentation.util.retrofit.RetrofitInterface;

/**
 * Static setters write the ValraZo fields directly, one per field, so those fields must stay
 * non-private and visible to this package. There is no null check: null is stored as given. A
 * later call replaces whatever an earlier call set, and calling the same setter twice is not
 * detected.
 */
public abstract class ValraZoFieldSetters {
  /**
   * Dereferences instance before storing, so a null instance throws NullPointerException and sets
   * nothing; each setter below behaves the same way.
   */
  public static void injectFeatureManager(ValraZo instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectTokenManager(ValraZo instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectPreferences(ValraZo instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplicationUtil(ValraZo instance, ApplicationUtil applicationUtil) {
    instance.applicationUtil = applicationUtil;
  }

  public static void injectAppStatusProvider(ValraZo instance, AppStatusProvider appStatusProvider) {
    instance.appStatusProvider = appStatusProvider;
  }

  /**
   * The loggingImpl field must accept a SignInManager, or this line stops compiling; likewise
   * linkHandler must accept InternalLinkManager and brazeManager must accept BrazeTracker.
   */
  public static void injectLoggingImpl(ValraZo instance, SignInManager loggingImpl) {
    instance.loggingImpl = loggingImpl;
  }

  public static void injectRetrofitInterface(ValraZo instance, RetrofitInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }

  public static void injectLinkHandler(ValraZo instance, InternalLinkManager linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void injectDbLoader(ValraZo instance, DatabaseLoader dbLoader) {
    instance.dbLoader = dbLoader;
  }

  /**
   * The Set is raw, so no element type is checked here; the set is stored as given.
   */
  public static void injectSet(ValraZo instance, Set set) {
    instance.set = set;
  }

  public static void injectServiceRegister(ValraZo instance, ServiceRegister serviceRegister) {
    instance.serviceRegister = serviceRegister;
  }

  /**
   * Storing a new scope does not cancel the one it replaces, so coroutines started in the old
   * scope keep running.
   */
  public static void injectScope(ValraZo instance, CoroutineScope scope) {
    instance.scope = scope;
  }

  public static void injectBrazeManager(ValraZo instance, BrazeTracker brazeManager) {
    instance.brazeManager = brazeManager;
  }

  /**
   * A later call replaces only the reference and does not release the earlier SimpleCache, while
   * ExoPlayer allows just one open SimpleCache per cache folder.
   */
  public static void injectIceCreamVideoCache(ValraZo instance, SimpleCache iceCreamVideoCache) {
    instance.iceCreamVideoCache = iceCreamVideoCache;
  }

  public static void injectAppStatusLifecycleCallbacks(ValraZo instance,
      AppStatusLifecycleCallbacks appStatusLifecycleCallbacks) {
    instance.appStatusLifecycleCallbacks = appStatusLifecycleCallbacks;
  }

  public static void injectDiModule(ValraZo instance, DiModule diModule) {
    instance.diModule = diModule;
  }

  public static void injectThirdPartyManager(ValraZo instance, ThirdPartyManager thirdPartyManager) {
    instance.thirdPartyManager = thirdPartyManager;
  }
}
