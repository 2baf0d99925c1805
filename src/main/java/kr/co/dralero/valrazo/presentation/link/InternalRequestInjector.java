/*
 * BaseInternalRequestActivity casts its component to this interface before injecting itself.
 */
package kr.co.dralero.valrazo.presentation.link;

public interface InternalRequestInjector {
    void injectActivity(InternalRequestActivity i);
}
