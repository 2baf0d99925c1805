/*
 * Builds the Intent for the event-apply-complete web page as an EventDetailIntentFactory. It joins
 * the injected domain with a fixed path, then passes that URL, a localized title and the item id
 * to an injected LaunchIntentFactory.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.event.data.EventApplyPaths
import app.navigation.EventDetailIntentFactory
import app.navigation.LaunchIntentFactory
import resources.StringResources

class EventApplyCompleteNavigator(
    private val domain: String,
    private val createValraZoSimpleWebActivityIntent: LaunchIntentFactory
) : EventDetailIntentFactory {
    override fun create(context: Context, itemId: Int): Intent {
        val applyCompletePath = EventApplyPaths.INSTANCE.applyCompletePath()
        // The two parts are joined with a single slash, so domain "d" and path "p" give "d/p".
        val targetPath = "$domain/$applyCompletePath"
        val screenTitle = context.getString(StringResources.complete_event_apply)
        return createValraZoSimpleWebActivityIntent.create(
            context,
            targetPath,
            screenTitle,
            "event_apply_complete",
            bundleOf("screen_item_id" to itemId),
            LaunchIntentFactory.LaunchMode.PAGE,
        )
    }
}
