/*
 * Static setters that store an InternalLinkManager in linkNavigator and a string in staticDomain
 * on a given PrivacyFragment, as passed.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class PrivacyFragmentFields {

  public static void setLinkField(PrivacyFragment privacy, InternalLinkManager internalLinkManager) {
    privacy.linkNavigator = internalLinkManager;
  }

  public static void setStringField(PrivacyFragment privacy, String s) {
    privacy.staticDomain = s;
  }
}
