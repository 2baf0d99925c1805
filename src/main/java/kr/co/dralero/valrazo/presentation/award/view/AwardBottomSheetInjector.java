package kr.co.dralero.valrazo.presentation.award.view;

/**
 * Cast target of generatedComponent() in AwardHiltBottomSheetFragment.injectFragment, so that
 * object must implement it.
 */
public interface AwardBottomSheetInjector {
  void injectAwardBottomSheet(AwardYearDialogFragment awardYearDialogFragment);
}
