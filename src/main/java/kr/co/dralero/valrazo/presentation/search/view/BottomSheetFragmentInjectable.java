/*
 * Injection entry point that BottomSheetHiltFragment reaches by casting the object q() returns.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface BottomSheetFragmentInjectable {

    void injectBottomSheetFragment(BottomSheetFragment instance);
}
