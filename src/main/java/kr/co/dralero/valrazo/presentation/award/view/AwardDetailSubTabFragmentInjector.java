/*
 * Declares the one call that fills an AwardDetailSubTabFragment's injected fields.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardDetailSubTabFragmentInjector {
  void injectAwardDetailSubTabFragment(AwardDetailSubTabFragment awardDetailSubTabFragment);
}
