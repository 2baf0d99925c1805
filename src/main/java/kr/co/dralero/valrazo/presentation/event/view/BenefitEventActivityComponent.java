/*
 * Declares the method HiltBenefitEventActivity calls to inject a BenefitEventActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface BenefitEventActivityComponent {
    void inject(BenefitEventActivity activity);
}
