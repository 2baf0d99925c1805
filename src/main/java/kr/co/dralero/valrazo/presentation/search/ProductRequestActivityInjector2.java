package kr.co.dralero.valrazo.presentation.search;

/**
 * Hilt_ProductRequestActivity casts generatedComponent() to this type and calls it once.
 */
public interface ProductRequestActivityInjector2 {
  void injectProductRequestActivity(ProductRequestActivity productRequestActivity);
}
