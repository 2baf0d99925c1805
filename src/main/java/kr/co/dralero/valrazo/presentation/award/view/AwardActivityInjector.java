/*
 * Declares the single call that fills an AwardActivity's injected fields.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardActivityInjector {
  void injectAwardActivity(AwardActivity awardActivity);
}
