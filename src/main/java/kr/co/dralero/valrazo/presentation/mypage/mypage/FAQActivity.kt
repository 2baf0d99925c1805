/*
 * Shows the FAQ list from FaqViewModel as one scrolling Compose column with at most one answer
 * expanded at a time, plus a button that opens QuestionActivity. The id of the open question is
 * kept with rememberSaveable, so the expanded answer survives recreation. The nested IntentFactory
 * lets other screens start this one through MyPageIntentFactory.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.content.Context
import android.content.Intent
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.MyPageIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.FaqViewModel
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent

/** The FAQ: each question opens its answer; the 1:1 question is one tap away. */
@AndroidEntryPoint
class FAQActivity : Hilt_FaqActivity() {

    class IntentFactory : MyPageIntentFactory {
        override fun create(context: Context): Intent = Intent(context, FAQActivity::class.java)
    }

    private val viewModel: FaqViewModel by viewModels()

    override fun getScreenName() = "faq"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val faqs by viewModel.faqs.collectAsStateWithLifecycle()
            // Holds the id of the one expanded question, or null when none is open.
            var open by rememberSaveable { mutableStateOf<Int?>(null) }
            Column(
                Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars)
                    .verticalScroll(rememberScrollState())
            ) {
                TopBarComponent(
                    modifier = Modifier.fillMaxWidth(),
                    leftIcon = TopBarContent.Navigation.Back(onClick = ::finish),
                    title = TopBarContent.Title.Text(stringResource(R.string.faq)),
                )
                // Before the FAQs load, the list is empty and only the top bar and the button
                // show.
                faqs.orEmpty().forEach { faq ->
                    Text(faq.question, Modifier.fillMaxWidth().clickableItem { open = if (open == faq.id) null else faq.id }.padding(20.dp, 14.dp))
                    // A row tap toggles open. Tapping the expanded question sets it to null, and
                    // tapping any other replaces it, e.g. with question 2 open, a tap on 5 shows
                    // only 5's answer.
                    if (open == faq.id) Text(faq.answer, Modifier.padding(horizontal = 28.dp, vertical = 8.dp))
                }
                // Starts the question screen directly, leaving this one on the back stack.
                Button(onClick = { startActivity(Intent(this@FAQActivity, QuestionActivity::class.java)) },
                    modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Text(stringResource(R.string.inquiry))
                }
            }
        }
    }
}
