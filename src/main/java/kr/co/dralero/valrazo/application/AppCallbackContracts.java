package kr.co.dralero.valrazo.application;

/**
 * Abstract and empty: a concrete subclass must implement all three interfaces; nc.a_2 is shared
 * with AppViewContracts.
 */
public abstract class AppCallbackContracts implements
        gc.d_2,
        nc.a_2,
        jr.b_2
{
}
