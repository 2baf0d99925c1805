/*
 * Root content of the fragment's ComposeView: when not skipped, it sets the view's composition
 * strategy, subscribes to the home view model's showValraZoWeek, builds a modifier and passes it
 * to w_2.a with ContentComposable as the child. The State object itself, not its value, goes to
 * the child, so the value is read inside ContentComposable through readShowValraZoWeek. Trace
 * calls wrap the body only while tracing is active.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.compose.foundation.r0_2
import androidx.compose.material.v1_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.b_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.y1_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.s3_2

// Content of the fragment's ComposeView.
class ComposeViewContent(
    private val thisApply: ComposeView,
    private val fragment: BottomEventBenefitFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((p2 and 11) != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -461276490,
                    p2,
                    -1,
                    "kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragment.onCreateView.<anonymous>.<anonymous> (BottomEventBenefitFragment.kt:229)"
                )
            }

            thisApply.setViewCompositionStrategy(s3_2.d_2.b)
            val showValraZoWeek = b_2.a(fragment.fetchHomeViewModel().showValraZoWeek, p1, 8)
            val frameToken = androidx.compose.foundation.r0_2.a()
            val frameChild = frameToken.d(v1_2.f(false, 0.0f, y1_2.b(16777215), 3, null))

            // The key -1279783434 given to c_2.e is the same key ContentComposable passes to
            // traceEventStart.
            w_2.a(
                frameChild,
                c_2.e(-1279783434, true, ContentComposable(fragment, showValraZoWeek), p1, 54),
                p1,
                e2_2.i or 0x30
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is not run, skipToGroupEnd keeps the composer's group structure
            // consistent.
            p1.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * A null value is returned as null; callers supply their own default, as ContentComposable
         * does with false.
         */
        fun readShowValraZoWeek(delegate: State<*>): Boolean? = delegate.value as Boolean?
    }
}
