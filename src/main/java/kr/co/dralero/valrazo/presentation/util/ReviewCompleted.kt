package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import android.content.Intent

/** The broadcast, inside the app, that a review was written or edited. */
const val ACTION_REVIEW_COMPLETED = "kr.co.dralero.valrazo.REVIEW_COMPLETED"

/** Tells the app's screens that a review was written or edited. */
fun notifyReviewCompleted(context: Context) {
    context.sendBroadcast(Intent(ACTION_REVIEW_COMPLETED).setPackage(context.packageName))
}
