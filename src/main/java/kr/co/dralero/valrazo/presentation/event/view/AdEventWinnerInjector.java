/*
 * Single-method contract that receives an AdEventWinnerActivity to inject into.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface AdEventWinnerInjector {
    void injectWinner(AdEventWinnerActivity activity);
}
