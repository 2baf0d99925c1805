/*
 * EventWebActivityBase.inject() casts its generated component to this to call injectWeb.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface EventWebInjector {
    void injectWeb(EventWebActivity activity);
}
