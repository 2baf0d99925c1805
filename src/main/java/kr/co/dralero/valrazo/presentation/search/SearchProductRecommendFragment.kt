/*
 * Shows the recent and popular search keywords in Compose inside a fragment, each read from its
 * own view model's flow. Popular keywords load once when the view is created. Recent keywords
 * reload on every resume, so a change made elsewhere shows on return. Each change to the history
 * is followed by loadKeywords, so the list is read again. A tap on any keyword goes through
 * search, which saves it, opens the result screen on the tab held by the activity's shared tab
 * view model, and finishes the hosting activity.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.GoodsIntentFactory
import app.navigation.SearchFilterIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import home.PopularKeyword
import kr.co.dralero.valrazo.presentation.search.viewmodel.KeywordViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchKeywordViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel

/**
 * The search screen before anything is typed: the recent keywords, newest first, and the popular
 * ones. A tap searches the keyword (a recent one moves to the top); each recent one can be
 * deleted, or all at once.
 */
class SearchProductRecommendFragment : Hilt_SearchProductRecommendFragment() {

    @Inject
    lateinit var goodsIntentFactory: GoodsIntentFactory

    @Inject
    lateinit var searchFilterIntentFactory: SearchFilterIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    private val keywordViewModel by viewModels<KeywordViewModel>()

    private val recommendViewModel by viewModels<SearchKeywordViewModel>()

    /**
     * Scoped to the activity, so the tab id and selected index are the ones the activity and its
     * other fragments see.
     */
    private val tabViewModel by activityViewModels<SearchTabViewModel>()

    override fun getScreenName(): String = "search_recommend"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle collects only while the view's lifecycle is at least
                // STARTED, and recomposes on each new list.
                val keywords by keywordViewModel.keywords.collectAsStateWithLifecycle()
                val popularKeywords by recommendViewModel.keywords.collectAsStateWithLifecycle()
                Column {
                    RecentKeywords(keywords)
                    PopularKeywords(popularKeywords)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Popular keywords load once per created view, not on each resume.
        recommendViewModel.loadRecommendKeywords()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the history shown matches what was saved while this screen
        // was hidden.
        keywordViewModel.loadKeywords()
    }

    @androidx.compose.runtime.Composable
    private fun RecentKeywords(keywords: List<String>) {
        // An empty history draws nothing, not even the heading or the delete-all link.
        if (keywords.isEmpty()) return
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                Text(stringResource(R.string.recent_search_keywords), fontSize = 16.sp, modifier = Modifier.weight(1f))
                Text(
                    stringResource(R.string.delete_all),
                    fontSize = 13.sp,
                    color = Color(0xFF8C8C8C),
                    modifier = Modifier.clickable {
                        // The history is cleared first and then read again, so the empty list
                        // hides this whole section.
                        keywordViewModel.clearHistory()
                        keywordViewModel.loadKeywords()
                    },
                )
            }
            // Each row searches its keyword on tap.
            keywords.forEach { keyword ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { search(keyword) }.padding(horizontal = 20.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(keyword, fontSize = 15.sp, modifier = Modifier.weight(1f))
                    // The icon's clickable sits inside the row's, so a tap on it deletes the
                    // keyword without searching. The clickable comes before padding, so the full
                    // 24dp is tappable while the icon is drawn 4dp inside it.
                    Image(
                        painter = painterResource(R.drawable.ds_icon_close),
                        contentDescription = "delete $keyword",
                        modifier = Modifier.size(24.dp).clickable {
                            keywordViewModel.removeKeyword(keyword)
                            keywordViewModel.loadKeywords()
                        }.padding(4.dp),
                    )
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun PopularKeywords(keywords: List<PopularKeyword>) {
        // With no popular keywords loaded, the section is not drawn.
        if (keywords.isEmpty()) return
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            Text(
                stringResource(R.string.popular_search_keywords),
                fontSize = 16.sp,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            )
            keywords.forEach { keyword ->
                Row(modifier = Modifier.fillMaxWidth().clickable { search(keyword.keyword) }.padding(horizontal = 20.dp, vertical = 10.dp)) {
                    // A fixed 28dp rank column keeps the keyword texts lined up, so rank 1 and
                    // rank 10 start their words at the same place.
                    Text(keyword.rank.toString(), fontSize = 15.sp, modifier = Modifier.width(28.dp))
                    Text(keyword.keyword, fontSize = 15.sp)
                }
            }
        }
    }

    private fun search(keyword: String) {
        // Saved before leaving, so the keyword is in the history when this screen is next resumed.
        keywordViewModel.saveKeyword(keyword)
        // The activity view model's tab id and selected index go with the keyword, so the results
        // open on the tab the user was on.
        val intent = searchFilterIntentFactory.create(
            requireContext(), keyword, null, null, tabViewModel.tabId, tabViewModel.selectedIndex,
        )
        // As the activity does for a typed keyword: the result goes to whoever opened the search.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        // The hosting activity finishes after starting the results, so back from the results does
        // not return to this screen.
        requireActivity().finish()
    }

    companion object {
        fun newInstance() = SearchProductRecommendFragment()
    }
}
