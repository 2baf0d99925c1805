package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import resources.R

/** Text that several screens show alike. */
object StringFormatUtil {

    /** A skin type as a list row shows it ("Dry skin"); empty when the user gave none. */
    fun format(context: Context, skinType: String?): String =
        if (skinType.isNullOrEmpty()) "" else context.getString(R.string.skin_type_format, skinType.replaceFirstChar { it.titlecase() })
}
