/*
 * Single-method contract that receives an EventFragment instance to inject into.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface EventFragmentInjector {
    void injectFragment(EventFragment fragment);
}
