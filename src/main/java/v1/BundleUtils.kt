package v1

import android.os.Bundle

/** Bundles of key-value pairs for the analytics events. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
