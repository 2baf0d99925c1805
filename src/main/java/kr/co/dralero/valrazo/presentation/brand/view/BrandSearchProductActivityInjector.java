package kr.co.dralero.valrazo.presentation.brand.view;

/**
 * Cast target of generatedComponent() in BrandSearchProductHiltActivity.injectActivity, so that
 * object must implement it.
 */
public interface BrandSearchProductActivityInjector {
  void injectBrandSearchProductActivity(BrandSearchProductActivity brandSearchProductActivity);
}
