/*
 * Declares the single callback that receives a BottomSheetFragment for injection.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

public interface BottomSheetFragmentInjector {

  void inject(BottomSheetFragment beauty);
}
