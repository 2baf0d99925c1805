/*
 * Shows the question form in Compose and turns the view model's send results into toasts. The form
 * keeps the chosen category id and the text in saveable state. It enables the send button through
 * QuestionViewModel.canSend and passes both values to send. The view model's results flow is
 * collected from onCreate: a success closes the screen and a failure shows its message. The
 * category rows come from the view model's categories, which start empty and fill once the server
 * answers.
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
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.navigation.CreateQuestionIntent
import app.navigation.PointIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.QuestionViewModel
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent

/**
 * The 1:1 question: a category and the question's text, sent to the server; the FAQ (the injected
 * factory) is offered above the form. A sent question closes the screen; a failure says why.
 */
@AndroidEntryPoint
class QuestionActivity : Hilt_QuestionActivity() {

    /**
     * Hands out the Intent that opens this screen to callers that only know CreateQuestionIntent.
     * No extras are put in, so a new screen starts with no category chosen and empty text.
     */
    class IntentFactory : CreateQuestionIntent {
        override fun create(context: Context): Intent = Intent(context, QuestionActivity::class.java)
    }

    lateinit var pointIntentFactory: PointIntentFactory

    /**
     * Scoped to the activity, so it outlives a rotation, and a send still running then keeps
     * going.
     */
    private val viewModel: QuestionViewModel by viewModels()

    override fun getScreenName() = "question"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector runs in lifecycleScope until the activity is destroyed. The flow keeps no
        // replay, so a result emitted while no activity collects, for instance during recreation,
        // is not delivered later.
        lifecycleScope.launch {
            viewModel.results.collect { result ->
                result.onSuccess {
                    ToastHelper.show(this@QuestionActivity, getString(R.string.mypage_question_sent))
                    finish()
                }.onFailure { ToastHelper.show(this@QuestionActivity, it.message.orEmpty()) }
            }
        }
        setContent {
            val categories by viewModel.categories.collectAsStateWithLifecycle()
            // rememberSaveable keeps the chosen category and the text over rotation. Null means no
            // category is picked yet, which keeps the send button disabled.
            var categoryId by rememberSaveable { mutableStateOf<Int?>(null) }
            var content by rememberSaveable { mutableStateOf("") }
            Column(
                Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars)
                    .verticalScroll(rememberScrollState())
            ) {
                TopBarComponent(
                    modifier = Modifier.fillMaxWidth(),
                    leftIcon = TopBarContent.Navigation.Back(onClick = ::finish),
                    title = TopBarContent.Title.Text(stringResource(R.string.inquiry)),
                )
                Text(stringResource(R.string.faq), Modifier.fillMaxWidth()
                    .clickableItem { startActivity(pointIntentFactory.create(this@QuestionActivity)) }.padding(20.dp, 14.dp))
                // Each category gives one row, and both the row tap and the radio button set the
                // same id. A row shows selected when its id equals categoryId, so equal ids across
                // categories would light several rows.
                categories.forEach { category ->
                    Row(Modifier.fillMaxWidth().clickableItem { categoryId = category.id }.padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = categoryId == category.id, onClick = { categoryId = category.id })
                        Text(category.name)
                    }
                }
                OutlinedTextField(
                    value = content,
                    onValueChange = { content = it },
                    label = { Text(stringResource(R.string.mypage_question_content)) },
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                )
                // enabled is worked out again on each recomposition from the current state. For
                // example, category 2 with text "  " gives false, and with " hi " gives true; send
                // then posts "hi".
                Button(onClick = { viewModel.send(categoryId, content) }, enabled = viewModel.canSend(categoryId, content),
                    modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Text(stringResource(R.string.mypage_question_send))
                }
            }
        }
    }
}
