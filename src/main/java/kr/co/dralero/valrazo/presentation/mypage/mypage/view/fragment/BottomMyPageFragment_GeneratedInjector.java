/*
 * Injector contract whose single method fills a BottomMyPageFragment's members.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

public interface BottomMyPageFragment_GeneratedInjector {
  void inject(BottomMyPageFragment bottomMyPageFragment);
}
