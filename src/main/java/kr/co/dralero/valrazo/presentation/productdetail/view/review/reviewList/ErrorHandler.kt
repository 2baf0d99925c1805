/*
 * Reacts to a failed review request by restarting the app through AppRestarter when the failure
 * looks like a malformed response.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import com.google.gson.JsonSyntaxException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.presentation.util.AppRestarter

class ErrorHandler(private val fragment: ReviewListFragment) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    // Only unparsable responses are handled; other failures are ignored here.
    override fun invoke(throwable: Throwable) {
        // The message must equal this text exactly, while a JsonSyntaxException matches whatever
        // its message is.
        if (throwable.message == "Response has nullable field" || throwable is JsonSyntaxException) {
            AppRestarter.restart(fragment.requireActivity())
        }
    }
}
