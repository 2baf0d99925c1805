/*
 * Resolves SETTING links to the settings intent from the injected factory, using only the context.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateSettingIntent
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class SettingPolicy : DeepLinkPolicy {

    lateinit var createSettingIntent: CreateSettingIntent

    override val host: DeepLinkHost get() {
        return DeepLinkHost.SETTING
    }

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // Query parameters and channel are ignored, so every settings link opens the same screen.
        return createSettingIntent.create(context)
    }
}
