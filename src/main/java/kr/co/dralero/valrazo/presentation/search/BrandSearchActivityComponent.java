package kr.co.dralero.valrazo.presentation.search;

/**
 * The activity's base class casts its generated component to this type to inject.
 */
public interface BrandSearchActivityComponent {
  /**
   * Injects the dependencies into the Activity.
   */
  void inject(BrandSearchActivity brandSearchActivity);
}
