/*
 * Declares the one call that fills an AwardBefore2023Activity's injected fields.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardBefore2023ActivityInjector {
  void injectAwardBefore2023Activity(AwardBefore2023Activity awardBefore2023Activity);
}
