/*
 * Resolves the condition-check deep link host by returning whatever the injected
 * createConditionCheckWebIntent factory builds from the context alone; the uri and channel are
 * ignored.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ContextIntentFactoryT
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel

class ConditionCheckDeepLinkPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.CONDITION_CHECK

    @Inject
    lateinit var createConditionCheckWebIntent: ContextIntentFactoryT

    /**
     * Field injection must run before this call, or reading the lateinit factory throws
     * UninitializedPropertyAccessException.
     */
    override fun resolveUriIntent(context: Context, uri: Uri, channel: LinkChannel): Intent? {
        return createConditionCheckWebIntent.create(context)
    }

}
