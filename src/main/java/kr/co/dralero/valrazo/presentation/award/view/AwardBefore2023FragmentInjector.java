/*
 * Declares the one call that fills an AwardBefore2023Fragment's injected fields.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardBefore2023FragmentInjector {
  void injectAwardBefore2023Fragment(AwardBefore2023Fragment awardBefore2023Fragment);
}
