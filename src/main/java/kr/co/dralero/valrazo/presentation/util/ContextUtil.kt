package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.text.HtmlCompat
import logging.AppLogger

/** The activity that this context is, or wraps. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** Opens this app's page in the app store (the store app, else its web page). */
fun Context.openAppStore() {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
    for (intent in listOf(market, web)) {
        try {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        } catch (e: ActivityNotFoundException) {
            AppLogger.warn("no app opens ${intent.data}")
        }
    }
}

/** Shows [html] with its markup (bold, line breaks, ...) applied. */
fun TextView.setHtmlText(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** [text] cut to [maxLength] characters with "…" when it is longer. */
fun ellipsize(text: CharSequence, maxLength: Int): CharSequence =
    if (text.length <= maxLength) text else text.subSequence(0, maxLength).toString() + "…"
