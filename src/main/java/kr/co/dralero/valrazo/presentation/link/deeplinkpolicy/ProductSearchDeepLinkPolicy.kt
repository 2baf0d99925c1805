/*
 * Turns the product search deep link into either a text search result intent or the search
 * entrance intent. When type=text and a query is present, it reads keyword, category, order, tab
 * and ui_name, optionally logs a search result view event, and passes them to
 * createTextSearchResultIntent; every other case goes to createSearchEntranceIntent with the
 * keyboard flag.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.navigation.ContentIntentFactory
import app.navigation.SearchFilterIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import validator.CategoryValidator

/**
 * 검색과 관련된 딥링크
 */
class ProductSearchDeepLinkPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.PRODUCT_SEARCH

    @Inject
    lateinit var createSearchEntranceIntent : ContentIntentFactory
    @Inject
    lateinit var createTextSearchResultIntent : SearchFilterIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: LinkChannel): Intent? {
        val keyword: String
        return if (uri.getQueryParameter("type") == "text") {
            // 특수 문자를 포함한 규격 외 검색 텍스트 처리
            val tempUri = uri.toString().replace("#", "%23").toUri()
            // A text search link without query falls back to the entrance screen.
            keyword = tempUri.getQueryParameter("query")
                ?: return createSearchEntranceIntent.create(
                    context, uri.getBooleanQueryParameter("keyboard", false), null, ContentIntentFactory.ContentType.Text
                )
            val uiName: String? = tempUri.getQueryParameter("ui_name")
            val category =
                tempUri.getQueryParameter("category")
                    ?.let { category ->
                        if (category.isBlank() || CategoryValidator.isInvalid(category)) null
                        else category
                    }

            val order = tempUri.getQueryParameter("order")
            val tabName = tempUri.getQueryParameter("tab") ?: ""

            // Logging happens unless the link explicitly carries need_log=false.
            if (tempUri.getBooleanQueryParameter("need_log", true)) {
                AnalyticsLogger.logEvent(
                    context, LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
                    bundleOf(
                        "ui_name" to uiName?.ifEmpty { "deeplink" },
                        "method" to "search_term",
                        "search_contents_option" to if (tabName.isEmpty()) "uni" else tabName,
                        "search_term" to keyword
                    ))
            }

            // The last argument is fixed at 0; order may be null, and tabName is "" when the link
            // has no tab parameter.
            createTextSearchResultIntent.create(
                context, keyword, category, order, tabName, 0
            )

        } else {
            val focusSearchButton = uri.getBooleanQueryParameter("keyboard",false)

            createSearchEntranceIntent.create(context,focusSearchButton, null, ContentIntentFactory.ContentType.Text)
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }
}
