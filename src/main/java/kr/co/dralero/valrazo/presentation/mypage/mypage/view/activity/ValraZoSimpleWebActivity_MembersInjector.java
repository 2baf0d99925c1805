/*
 * Static setter that stores an InternalLinkManager into a ValraZoSimpleWebActivity's linkHandler
 * field; a null argument is stored as is.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class ValraZoSimpleWebActivity_MembersInjector {
  public static void injectLinkHandler(ValraZoSimpleWebActivity instance,
      InternalLinkManager linkHandler) {
    instance.linkHandler = linkHandler;
  }
}
