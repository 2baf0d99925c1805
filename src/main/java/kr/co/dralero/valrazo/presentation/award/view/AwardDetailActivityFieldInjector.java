/*
 * Static setter that stores the supplied ShareOSMessage in an AwardDetailActivity's shareOSMessage
 * field, overwriting any earlier value.
 */
package kr.co.dralero.valrazo.presentation.award.view;

import share.ShareOSMessage;

public abstract class AwardDetailActivityFieldInjector {
  public static void injectQuery(AwardDetailActivity instance, ShareOSMessage shareOSMessage) {
    instance.shareOSMessage = shareOSMessage;
  }
}
