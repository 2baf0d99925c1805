/*
 * Builds a collection intent for the plus section from a deep link. The "editor" and "theme" query
 * values decide which collection is shown. Both are read as Ints defaulting to 0, the when picks
 * one ValraZoPlusCollection, and CreateValraZoPlusIntent turns that choice into the intent.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateValraZoPlusIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.data.hwahaeplus.model.AllCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.EditorCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.ValraZoPlusCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.ThemeCollection
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ValraZoPlusDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createValraZoPlusIntent: CreateValraZoPlusIntent

    override val host: DeepLinkHost = DeepLinkHost.HWAHAEPLUS

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        val editorId = uri.getIntQueryParameter(PARAM_EDITOR_ID, 0)
        val themeId = uri.getIntQueryParameter(PARAM_THEME_ID, 0)
        // Editor takes priority over theme. For example, ?editor=3&theme=5 gives
        // EditorCollection(3), ?theme=5 alone gives ThemeCollection(5), and absent or zero values
        // give AllCollection. Because 0 is the default, an editor or theme id of 0 can never be
        // selected.
        val collection: ValraZoPlusCollection = when {
            editorId != 0 -> EditorCollection(editorId)
            themeId != 0 -> ThemeCollection(themeId)
            else -> AllCollection()
        }
        return createValraZoPlusIntent.create(context, collection)
    }

    companion object {
        const val PARAM_EDITOR_ID = "editor"
        const val PARAM_THEME_ID = "theme"
    }
}
