/*
 * Field-less MviState type that exposes one shared INSTANCE for reuse.
 */
package kr.co.dralero.valrazo.presentation.sample.view;

import mvi.MviState;

public final class SampleViewKeyB implements MviState {

    public static final SampleViewKeyB INSTANCE = new SampleViewKeyB();
}
