package kr.co.dralero.valrazo.application;

/**
 * Abstract and empty: a concrete subclass must implement all three interfaces; GeneratedComponent is
 * shared with AppViewContracts.
 */
public abstract class AppCallbackContracts implements
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent,
        jr.b_2
{
}
