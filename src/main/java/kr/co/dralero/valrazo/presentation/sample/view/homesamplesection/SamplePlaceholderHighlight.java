/*
 * Shimmer highlight for accompanist's placeholder API: brush_d16Qtg0 turns animation progress and
 * the component size into a brush built from three copies of shimmerColor placed between two
 * moving points. alpha stays at 1, and getAnimationSpec returns the repeating spec built once in
 * the constructor, so every call shares one spec instance.
 */
package kr.co.dralero.valrazo.presentation.sample.view.homesamplesection;

import androidx.compose.animation.core.g1_2;
import androidx.compose.animation.core.t0_2;
import androidx.compose.ui.graphics.m1_2;
import androidx.compose.ui.graphics.w1_2;

import com.google.accompanist.placeholder.PlaceholderHighlight;

import java.util.List;

import kotlin.collections.s_2;

public final class SamplePlaceholderHighlight implements PlaceholderHighlight {

    public final t0_2 animationSpec;
    public final float gradientWidth;
    public final float gradientOffset;
    public final float leadingStop;
    public final float trailingStop;
    public final long shimmerColor = w1_2.b.f();

    public SamplePlaceholderHighlight(
            float gradientWidth, float gradientOffset, float leadingStop, float trailingStop
    ) {

        this.gradientWidth = gradientWidth;
        this.gradientOffset = gradientOffset;
        this.leadingStop = leadingStop;
        this.trailingStop = trailingStop;
        // Built once here and kept in a final field, so the same spec is returned on every
        // getAnimationSpec call.
        animationSpec = androidx.compose.animation.core.j_2.e(
                androidx.compose.animation.core.j_2.m(
                        1700,
                        200,
                        null,
                        4,
                        null
                ),
                g1_2.Restart,
                0L,
                4,
                null
        );
    }

    @Override
    public m1_2 brush_d16Qtg0(float progress, long size) {
        // The band position grows linearly with progress: if the clamped width plus gradientOffset
        // is 1000 and progress is 0.5, this is 500; at progress 0 it is 0.
        float progressGradientWidth = (kotlin.ranges.f_2.c(gradientWidth, g0.m_2.h(size)) + gradientOffset) *
                progress;

        // With position 500, leadingStop 100 and trailingStop 300, leadingStartX is 400 and
        // trailingEndX is 200.
        float leadingStartX = progressGradientWidth - leadingStop;
        float trailingEndX = progressGradientWidth - trailingStop;
        m1_2.a_2 companion = m1_2.b;
        // The middle color differs from the two end colors only in its first adjusted value, 0.6
        // against 0, which gives the band its bright centre.
        List list = s_2.q(new w1_2[]{
                w1_2.g(w1_2.k(shimmerColor, 0f, 0f, 0f, 0f, 14, (Object)null)),
                w1_2.g(w1_2.k(shimmerColor, 0.6f, 0f, 0f, 0f, 14, (Object)null)),
                w1_2.g(w1_2.k(shimmerColor, 0f, 0f, 0f, 0f, 14, (Object)null))
        });
        // Continuing the example with gradientOffset 200, the points are built from (200, 0) and
        // (400, 200), so the band trails the position by the offset.
        return m1_2.a_2.e(
                companion,
                list,
                g0.h_2.a(leadingStartX - gradientOffset, trailingEndX - gradientOffset),
                g0.h_2.a(leadingStartX, trailingEndX),
                0,
                8,
                (Object)null
        );
    }

    @Override
    public float alpha(float progress) {
        // Always 1, so only the brush changes as progress advances.
        return 1f;
    }

    @Override
    public t0_2 getAnimationSpec() {
        return animationSpec;
    }


}
