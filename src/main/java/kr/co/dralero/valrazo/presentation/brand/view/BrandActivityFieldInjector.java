/*
 * Static setters that each write one dependency into a BrandActivity field. Each replaces any
 * previous value and applies no checks to its argument.
 */
package kr.co.dralero.valrazo.presentation.brand.view;

import alarm.AppAlarmChecker;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import app.navigation.ContextIntentFactoryL;
import share.OneLinkGenerator;
import share.ShareOSMessage;

public abstract class BrandActivityFieldInjector {
  /**
   * Stores the AppAlarmChecker into analytics. Here, as in the other setters, the field written is
   * the one in the body, not the one the method name suggests.
   */
  public static void injectImageLoader(BrandActivity instance, AppAlarmChecker appAlarmChecker) {
    instance.analytics = appAlarmChecker;
  }

  public static void injectTrackingHelper(BrandActivity instance, OneLinkGenerator onelink) {
    instance.brandOneLink = onelink;
  }

  public static void injectBrandRouter(BrandActivity instance,
      ContextIntentFactoryL contextIntentFactoryL) {
    instance.createCartIntent = contextIntentFactoryL;
  }

  public static void injectLinkHandler(BrandActivity instance, InternalLinkManager internalLinkManager) {
    instance.internalLinkManager = internalLinkManager;
  }

  public static void injectBrandQuery(BrandActivity instance, ShareOSMessage shareOSMessage) {
    instance.shareOSMessage = shareOSMessage;
  }
}
