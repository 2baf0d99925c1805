package navigation

import android.content.Context
import android.content.Intent

/** Writing the review of a sample goods (by the sample goods' id). */
interface SampleGoodsReviewWriteIntentFactory {
    fun create(context: Context, id: Int): Intent
}
