/*
 * Assigns the given BrazeTracker to the fragment's myBraze field without a null check; a repeated
 * call overwrites it.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class BottomShoppingFragmentInjector {
    public static void setBrazeHelper(BottomShoppingFragment fragment, BrazeTracker myBraze) {
        fragment.myBraze = myBraze;
    }
}
