/*
 * Exposes an untyped Kotlin one-argument function for callers to invoke.
 */
package kr.co.dralero.valrazo.presentation.javascriptInterface;

import kotlin.jvm.functions.Function1;

public interface JsFunctionProvider {
    public Function1 getFunction();
}
