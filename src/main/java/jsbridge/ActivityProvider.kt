package jsbridge

import android.app.Activity

/** The screen that a page's bridge acts on. */
interface ActivityProvider {
    val activity: Activity
}
