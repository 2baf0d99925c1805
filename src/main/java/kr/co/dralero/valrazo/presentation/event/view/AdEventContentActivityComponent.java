/*
 * Declares the method HiltAdEventContentActivity calls to inject an AdEventContentActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface AdEventContentActivityComponent {
    void inject(AdEventContentActivity activity);
}
