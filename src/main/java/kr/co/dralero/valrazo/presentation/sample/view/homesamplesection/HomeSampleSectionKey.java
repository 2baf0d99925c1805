/*
 * Field-less MviState with a shared INSTANCE; without an equals override, comparisons use
 * identity.
 */
package kr.co.dralero.valrazo.presentation.sample.view.homesamplesection;

import mvi.MviState;

public final class HomeSampleSectionKey implements MviState {

    public static final HomeSampleSectionKey INSTANCE = new HomeSampleSectionKey();
}
