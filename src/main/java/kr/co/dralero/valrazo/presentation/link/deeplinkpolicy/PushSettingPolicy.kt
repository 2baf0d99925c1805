/*
 * Sends the push-setting deep link to the settings screen with the fixed key "push_setting". Like
 * the favorite-products policy, it adds the main screen on the MY tab through createIntents.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.net.Uri
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import app.navigation.CreateSettingIntent
import app.navigation.MainTabIntentFactory

class PushSettingPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.PUSH_SETTING

    lateinit var mainIntent: MainTabIntentFactory
    lateinit var createSettingIntent: CreateSettingIntent

    override fun createIntents(context: Context) = listOf(
        mainIntent.create(context, MainTab.MY),
    )

    /**
     * Nothing is read from uri or channel, so every link with this host resolves to the same
     * settings intent.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ) = createSettingIntent.create(context, "push_setting")
}
