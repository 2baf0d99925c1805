package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

/**
 * Single-method contract for filling the members of a ScrapValraZoPlusFragment.
 */
public interface ScrapValraZoPlusFragment_GeneratedInjector {
  void inject(ScrapValraZoPlusFragment scrapValraZoPlusFragment);
}
