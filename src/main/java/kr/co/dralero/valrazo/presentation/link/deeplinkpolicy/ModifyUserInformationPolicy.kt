/*
 * Resolves MY_INFO_EDIT links to the user information edit screen, and through createIntents can
 * also supply a main-screen intent on the MY tab. The two methods share the preserveStack field:
 * resolveUriIntent sets it from the link, and createIntents reads it, so it must run after
 * resolveUriIntent for the same link or it sees the previous link's value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ContextIntentFactory
import app.navigation.MainTabIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class ModifyUserInformationPolicy : DeepLinkPolicy {

    lateinit var mainIntent: MainTabIntentFactory

    lateinit var createModifyUserInformationActivityIntent: ContextIntentFactory

    // When set, the existing back stack is kept instead of opening the main screen first.
    @JvmField
    var preserveStack: Boolean = false

    override val host: DeepLinkHost get() = DeepLinkHost.MY_INFO_EDIT

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // Android's getBooleanQueryParameter returns the default when the key is absent, false for
        // "false" or "0" in any case, and true for any other value.
        preserveStack = uri.getBooleanQueryParameter("is_preserve_stack", false)

        return createModifyUserInformationActivityIntent.create(context)
    }

    /**
     * Preserving the stack gives an empty list; otherwise it gives one intent for the MY main tab.
     */
    override fun createIntents(context: Context): List<Intent> {
        return if (preserveStack) {
            emptyList()
        } else {
            listOf(mainIntent.createForTab(context, MainTab.MY, false))
        }
    }
}
