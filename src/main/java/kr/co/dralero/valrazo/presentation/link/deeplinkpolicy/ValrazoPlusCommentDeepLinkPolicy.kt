/*
 * Resolves a plus-content comment link into the content screen focused on a comment and, as a side
 * effect, reports the content as read. resolveUriIntent reads "id" and "comment", starts the read
 * report on the injected dispatcher only for a positive id, then returns the content intent
 * without waiting for the report. createIntents separately supplies a fixed home-then-plus pair.
 * All five injected fields are lateinit, so injection must run before either method.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import app.navigation.CreateValraZoPlusContentIntent
import app.navigation.CreateValraZoPlusIntent
import app.navigation.MainTabIntentFactory
import domain.BeautyOnReadUseCase

/**
 * 화해플러스 댓글 딥링크
 **/
class ValrazoPlusCommentDeepLinkPolicy : DeepLinkPolicy {
    /**
     * Used only by resolveUriIntent; the next two factories are used only by createIntents.
     */
    @Inject
    lateinit var createValrazoPlusContentIntent: CreateValraZoPlusContentIntent

    @Inject
    lateinit var createValraZoPlusIntent: CreateValraZoPlusIntent

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var beautyOnReadUsecase: BeautyOnReadUseCase

    /**
     * The read report runs on this dispatcher, while URI parsing and intent creation stay on the
     * calling thread.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override val host = DeepLinkHost.HWAHAEPLUS_COMMENT

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        val valrazoPlusId = uri.getIntQueryParameter("id", 0)
        val valrazoPlusContentCommentId = uri.getIntQueryParameter("comment", 0)

        // The read mark runs in the background, outside any caller lifecycle, so it is sent even
        // if the returned intent is never started. A link without an id marks nothing.
        if (valrazoPlusId > 0) {
            GlobalScope.launch(ioDispatcher) {
                beautyOnReadUsecase.postBeautyOnRead(valrazoPlusId)
            }
        }

        // The intent is built even when id is 0. For example, "?comment=4" gives content 0 and
        // comment 4, with no read report.
        return createValrazoPlusContentIntent.create(
            context = context,
            contentId = valrazoPlusId,
            commentId = valrazoPlusContentCommentId
        )
    }

    /**
     * Home tab first, then the plus screen; neither intent takes anything from a link.
     */
    override fun createIntents(context: Context): List<Intent> {
        return listOf(
            mainIntent.create(
                context,
                MainTab.HOME
            ),
            createValraZoPlusIntent.create(
                context = context
            )
        )
    }
}
