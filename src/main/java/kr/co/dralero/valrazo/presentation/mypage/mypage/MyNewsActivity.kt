/*
 * Asks MyNewsViewModel to load on every onCreate, then draws a Compose column that picks one of
 * three bodies from two flows: an error text, an empty text or the news list. Tapping an item
 * builds a VIEW intent for its link, limited to this app's package. The intent is started only if
 * some activity in the app resolves it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.News
import app.navigation.AlarmIntentFactory
import app.navigation.ContextIntentFactoryD
import app.navigation.ContextIntentFactoryV
import app.navigation.CreateValraZoPlusContentIntent
import app.navigation.FilterIntentFactory2
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.ReportListIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyNewsViewModel
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent
import palette.TextColorTokens
import typography.AppTheme

/**
 * My news (the top bar's news button and the `my_news` link): the member's news, newest first, each
 * opening its link in the app. The navigation factories are the ones that the component hands it.
 */
@AndroidEntryPoint
class MyNewsActivity : Hilt_MyNewsActivity() {

    /**
     * Lets other screens start this one through ContextIntentFactoryD.
     */
    class IntentFactory : ContextIntentFactoryD {
        override fun create(context: Context): Intent = Intent(context, MyNewsActivity::class.java)
    }

    @Inject lateinit var reportListIntentFactory: ReportListIntentFactory
    @Inject lateinit var createValraZoPlusContentIntent: CreateValraZoPlusContentIntent
    @Inject lateinit var contextIntentFactory: ContextIntentFactoryV
    @Inject lateinit var goodsIntentFactory: GoodsIntentFactory
    @Inject lateinit var alarmIntentFactory: AlarmIntentFactory
    @Inject lateinit var intIntentFactory: IntIntentFactory
    @Inject lateinit var optionalIntentFactory: OptionalIntentFactory
    @Inject lateinit var filterIntentFactory: FilterIntentFactory2

    private val viewModel: MyNewsViewModel by viewModels()

    override fun getScreenName(): String = "my_news"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each creation, so a recreated activity asks again.
        viewModel.load()
        setContent {
            val news by viewModel.news.collectAsStateWithLifecycle()
            val failed by viewModel.failed.collectAsStateWithLifecycle()
            Column(Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars)) {
                TopBarComponent(
                    modifier = Modifier.fillMaxWidth(),
                    leftIcon = TopBarContent.Navigation.Back(onClick = ::finish),
                    title = TopBarContent.Title.Text(stringResource(R.string.my_news_title)),
                )
                // A failure is checked first and wins over any list. An empty list shows the empty
                // text. Null news, before anything has loaded, falls to the list branch and draws
                // no rows.
                when {
                    failed -> Text(stringResource(R.string.data_receive_fail), Modifier.padding(20.dp))
                    news?.isEmpty() == true -> Text(stringResource(R.string.my_news_empty), Modifier.padding(20.dp))
                    else -> LazyColumn {
                        // The whole row is the tap target for opening the item's link.
                        items(news.orEmpty()) { item ->
                            Column(Modifier.fillMaxWidth().clickableItem { open(item) }.padding(20.dp, 14.dp)) {
                                Text(item.title.orEmpty(), style = AppTheme.bodyStyle().textStyle(TextColorTokens.primary))
                                // At most the first ten characters of createdAt are shown, and a
                                // null value shows nothing.
                                Text(item.createdAt.orEmpty().take(10), style = AppTheme.bodyStyle().textStyle(TextColorTokens.tertiary))
                            }
                        }
                    }
                }
            }
        }
    }

    /** Opens the news item's link through the app's own link handling. */
    private fun open(news: News) {
        // Null or blank links do nothing.
        val link = news.link?.takeIf { it.isNotBlank() } ?: return
        // setPackage keeps the link inside this app, so no outside browser or app is offered.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName)
        // If nothing in the app handles the link, the tap is dropped instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }
}
