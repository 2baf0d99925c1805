/*
 * Field-less MviState type that exposes one shared INSTANCE for reuse.
 */
package kr.co.dralero.valrazo.presentation.sample.view;

import mvi.MviState;

public final class SampleViewKeyC implements MviState {

    public static final SampleViewKeyC INSTANCE = new SampleViewKeyC();
}
