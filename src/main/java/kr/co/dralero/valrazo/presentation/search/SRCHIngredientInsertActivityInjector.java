package kr.co.dralero.valrazo.presentation.search;

/**
 * Hilt_SRCHIngredientInsertActivity casts generatedComponent() to this type and calls it once.
 */
public interface SRCHIngredientInsertActivityInjector {
  void injectSRCHIngredientInsertActivity(SRCHIngredientInsertActivity srchIngredientInsertActivity);
}
