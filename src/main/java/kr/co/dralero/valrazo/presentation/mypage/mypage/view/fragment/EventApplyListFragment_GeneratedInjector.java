/*
 * Contract whose one method fills an EventApplyListFragment's injected members.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

public interface EventApplyListFragment_GeneratedInjector {
  void inject(EventApplyListFragment eventApplyListFragment);
}
