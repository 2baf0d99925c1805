/*
 * Declares the one call that fills an AwardDetailMainTabFragment's injected fields.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardDetailMainTabFragmentInjector {
  void injectAwardDetailMainTabFragment(AwardDetailMainTabFragment awardDetailMainTabFragment);
}
