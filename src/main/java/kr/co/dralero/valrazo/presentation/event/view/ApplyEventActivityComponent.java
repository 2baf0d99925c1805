/*
 * Declares the method HiltApplyEventActivity calls to inject an ApplyEventActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface ApplyEventActivityComponent {
    void inject(ApplyEventActivity activity);
}
