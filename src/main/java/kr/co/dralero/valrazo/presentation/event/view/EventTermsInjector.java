/*
 * EventTermsActivityBase.inject() casts its generated component to this to call injectTerms.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface EventTermsInjector {
    void injectTerms(EventTermsActivity activity);
}
