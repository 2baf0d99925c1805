/*
 * Three helpers, callable only with a Composer, that read the current Density from LocalDensity
 * and convert a number through it. dpFromInt and dpFromDouble pass the value through a1.h_2.g and
 * then density.P, returning a long. dpToPx passes its float to density.j1 and returns a float.
 * Each brackets its body with $composer.V and $composer.P, using its own constant key.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public abstract class DensityUnits {
    public static final long dpFromInt(int intValue, Composer $composer, int $changed) {
        $composer.V(-2024271221);
        int fontSizeDp = intValue;
        // Trace start and end are emitted only while ComposerKt.isTraceInProgress() is true;
        // $changed is used nowhere else.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2024271221, $changed, -1, "kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.textDp (Density.kt:7)");
        Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
        long j = density.P(a1.h_2.g(fontSizeDp));
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.P();
        return j;
    }

    public static final long dpFromDouble(double doubleValue, Composer $composer, int $changed) {
        $composer.V(123733069);
        double fontSizeDp = doubleValue;
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(123733069, $changed, -1, "kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.textDp (Density.kt:13)");
        Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
        // The double is narrowed to float first, so precision beyond float is lost: 1.0000000001
        // becomes 1.0f before the call.
        long j = density.P(a1.h_2.g((float) fontSizeDp));
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.P();
        return j;
    }

    public static final float dpToPx(float dpValue, Composer $composer, int $changed) {
        $composer.V(-376254889);
        float dpToFloat = dpValue;
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-376254889, $changed, -1, "kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.toPx (Density.kt:16)");
        Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
        float f = density.j1(dpToFloat);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.P();
        return f;
    }
}
