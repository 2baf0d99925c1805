/*
 * Resolves the plus content deep link and builds its back stack. resolveUriIntent stores the id
 * parameter in contentId, starts a read report for positive ids, and returns
 * createValrazoPlusContentIntent for a positive id or createValraZoPlusIntent otherwise.
 * createIntents reads the stored contentId, so it gives the matching stack only after
 * resolveUriIntent has run on the same instance.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateValraZoPlusContentIntent
import app.navigation.CreateValraZoPlusIntent
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import domain.BeautyOnReadUseCase
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class ValraZoPlusDeepLinkPolicy2 : DeepLinkPolicy {
    override val host = DeepLinkHost.HWAHAEPLUS_CONTENT

    @Inject
    lateinit var createValraZoPlusIntent: CreateValraZoPlusIntent

    @Inject
    lateinit var createValrazoPlusContentIntent: CreateValraZoPlusContentIntent

    @Inject
    lateinit var mainIntent : MainTabIntentFactory

    @Inject
    lateinit var beautyOnReadUsecase: BeautyOnReadUseCase

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher


    private var contentId = 0

    override fun createIntents(context: Context): List<Intent> {
        // For id=42 the stack is home then createValraZoPlusIntent; a missing id or 0 yields home
        // alone.
        return if (contentId > 0) {
            listOf(
                mainIntent.create(context, MainTab.HOME),
                createValraZoPlusIntent.create(context)
                )
        } else {
            listOf(
                mainIntent.create(context, MainTab.HOME))
        }
    }

    override fun resolveUriIntent(context: Context,uri: Uri, channel: LinkChannel): Intent? {

        contentId = uri.getIntQueryParameter("id", 0)

        // Copying to a local makes the coroutine post the id seen here, even if a later call
        // overwrites contentId.
        val readContentId = contentId
        if (readContentId > 0) {
            // The launch is not awaited, so the intent is returned without waiting for
            // postBeautyOnRead.
            GlobalScope.launch(ioDispatcher) {
                beautyOnReadUsecase.postBeautyOnRead(readContentId)
            }
        }

        val intent = if (contentId > 0) {
            createValrazoPlusContentIntent.create(context,contentId)
        } else {
            createValraZoPlusIntent.create(context)
        }
        return intent
    }
}
