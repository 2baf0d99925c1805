/*
 * Static setters that store the two preference objects and the internal link manager directly into
 * BottomCategoryFragment fields, one field per method.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view;

import preference.AppPreferences;
import preference.LocalPreferences;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class BottomCategoryFragmentMembersInjector {
  /**
   * The calls may come in any order: no setter reads another field, and a repeated call just
   * replaces the value.
   */
  public static void injectAppPreferences(BottomCategoryFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLocalPreferences(BottomCategoryFragment instance,
      LocalPreferences localPreferences) {
    instance.localPreferences = localPreferences;
  }

  public static void injectInternalLinkManager(BottomCategoryFragment instance,
      InternalLinkManager internalLinkManager) {
    instance.internalLinkManager = internalLinkManager;
  }
}
