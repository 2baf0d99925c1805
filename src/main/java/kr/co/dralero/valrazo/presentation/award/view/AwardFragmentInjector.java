/*
 * Declares one injection call whose target is a BaseBottomSheetDialogFragment.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardFragmentInjector {
  void injectAwardFragment(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
