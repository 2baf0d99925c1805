/*
 * Adapts a call that takes an int and a list of ints into a call to
 * ReviewListFragment.Companion.accuseReview, along with the captured activity and fragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.app.Activity
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Reference to the local "accuse" function declared inside accuseReview.
class AccuseReference(private val activity: Activity, private val fragment: ReviewListFragment) :
    FunctionReferenceImpl(2, Intrinsics.Kotlin::class.java, "accuse", "accuseReview\$accuse(Landroid/app/Activity;Lkr/co/dralero/valrazo/presentation/productdetail/view/review/reviewList/ReviewListFragment;ILjava/util/List;)V", 0),
    Function2<Int, List<Int>, Unit> {

    /**
     * Both arguments are passed through unchanged, after the activity and fragment, in the order
     * accuseReview takes them.
     */
    override fun invoke(p1: Int, p2: List<Int>) {
        ReviewListFragment.Companion.accuseReview(activity, fragment, p1, p2)
    }
}
