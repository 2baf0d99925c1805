/*
 * Contract whose one method fills an EventWinnerListFragment's injected members.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

public interface EventWinnerListFragment_GeneratedInjector {
  void inject(EventWinnerListFragment eventWinnerListFragment);
}
