package kr.co.dralero.valrazo.presentation.brand.view;

/**
 * Cast target of generatedComponent() in BrandHiltActivity.injectActivity, so that object must
 * implement it.
 */
public interface BrandActivityInjector {
  void injectBrandActivity(BrandActivity brandActivity);
}
