/*
 * EventProfileActivityBase.inject() casts its generated component to this and calls injectProfile.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface EventProfileInjector {
    void injectProfile(EventProfileActivity activity);
}
