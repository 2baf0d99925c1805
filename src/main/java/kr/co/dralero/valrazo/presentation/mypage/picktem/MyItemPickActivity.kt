/*
 * Hosts the screen where the user builds a list of products they use and saves it. The activity
 * draws its Compose UI from viewModel.state and passes each user action to the view model as a
 * MyItemPickEvent. It reacts to one-off MyItemPickEffect values by showing dialogs, opening other
 * screens or leaving. Products are added through a search screen launched for a result, and the
 * returned keyword goes back to the view model. Saving logs analytics and reports the list through
 * myBraze before sending SaveClick, and a later Finish effect opens the result screen.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.ContextIntentFactoryQ as CompatibilityResultIntentFactory
import app.navigation.ContextIntentFactory
import app.navigation.MainTabIntentFactory
import navigation.MyItemPickIntentFactory
import product.Product
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.picktem.components.ProductList
import kr.co.dralero.valrazo.presentation.mypage.picktem.components.SaveButton
import kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.MyItemPickEffect
import kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.MyItemPickEvent
import kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.MyItemPickViewModel
import kr.co.dralero.valrazo.presentation.search.view.CommunityFilter as SearchContract
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.valrazo.designsystem.component.dialog.Dialog
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarType
import resources.StringResources

/**
 * Hilt fills the lateinit factories and tracker by field injection during super.onCreate, so
 * reading them earlier, such as from a property initializer, would throw.
 */
@AndroidEntryPoint
class MyItemPickActivity : HiltMyItemPickActivity() {

    @Inject lateinit var myBraze: BrazeTracker

    @Inject lateinit var createItemPickIntent: MainTabIntentFactory

    @Inject lateinit var createModifyUserInformationActivity: ContextIntentFactory

    @Inject lateinit var createCompatibilityResultIntent: CompatibilityResultIntentFactory

    override var toolbar: Toolbar? = null

    override val screenName: String = "my_used_item_list"

    private val viewModel: MyItemPickViewModel by viewModels()

    /**
     * Registering in a property initializer satisfies the rule that registerForActivityResult must
     * be called before the activity reaches STARTED. Registering later, for example inside a click
     * handler, would throw.
     */
    private val searchLauncher: ActivityResultLauncher<Int> =
        registerForActivityResult(SearchContract()) { keyword ->
            if (!keyword.isNullOrBlank()) {
                // A null or blank keyword, such as when the user leaves search without choosing,
                // is dropped, so the view model only ever receives a non-blank SearchResult.
                viewModel.onEvent(MyItemPickEvent.SearchResult(keyword))
            }
        }

    @Composable
    private fun MyItemPickContents(
        products: List<Product>,
        onClickAddItem: () -> Unit,
        onClickDeleteItem: (Product) -> Unit,
        onClickSave: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The Box stacks its children, so the save button overlays the bottom of the product list
        // instead of being laid out after it.
        Box(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            ProductList(
                items = products,
                onClickAddItem = onClickAddItem,
                onClickDeleteItem = onClickDeleteItem,
            )

            // Saving is possible only with at least one product. An empty list, for example after
            // deleting the last item, disables the button.
            SaveButton(
                enabled = products.isNotEmpty(),
                onClick = onClickSave,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback replaces the default back handling. Because the toolbar arrow and several
        // dialog buttons call onBackPressedDispatcher.onBackPressed, every one of those paths logs
        // SCREEN_BACK before finish closes the screen.
        onBackPressedDispatcher.addCallback {
            AnalyticsLogger.logEvent(
                this@MyItemPickActivity,
                LogEvent.LogEventName.SCREEN_BACK,
                bundleOf(
                    "ui_name" to "back_btn",
                ),
            )
            finish()
        }

        setContent {
            // The safeDrawing insets keep the screen clear of system bars and cutouts.
            // innerPadding from the Scaffold is later passed to the contents so the list starts
            // below the top bar.
            Scaffold(
                modifier = Modifier
                    .background(color = Color.White)
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                topBar = {
                    TopBar(
                        navigation = TopBarType.Navigation.Back(
                            onClick = onBackPressedDispatcher::onBackPressed,
                        ),
                        title = TopBarType.Title.Text(stringResource(id = StringResources.my_item_pick_title)),
                    )
                },
            ) { innerPadding ->
                var dialogStatus by remember { mutableStateOf<DialogStatus>(DialogStatus.Hidden) }

                // dialogStatus lives in remembered composition state, not in the view model. It
                // starts Hidden, and only a Show value causes a Dialog to be composed below.
                val myItemPickEffect = viewModel.effect

                // The effect is the LaunchedEffect key, so this block restarts only when the view
                // model exposes an effect that is not equal to the previous one. An equal effect
                // emitted again does not show its dialog a second time.
                LaunchedEffect(myItemPickEffect) {
                    when (myItemPickEffect) {
                        is MyItemPickEffect.SkinInfoRequired -> {
                            AnalyticsLogger.logEvent(
                                this@MyItemPickActivity,
                                LogEvent.LogEventName.UI_SHOW,
                                bundleOf(
                                    "ui_name" to "skin_info_required_popup",
                                ),
                            )
                            val dialogTitle = getString(StringResources.need_skin_info_title)
                            val dialogContent = getString(StringResources.need_skin_info_my_pick_description)
                            val dialogFirstButton = getString(StringResources.input_data)
                            val dialogSecondButton = getString(StringResources.cancel)

                            // The first button opens the user-information screen and leaves this
                            // screen in the back stack. The cancel button goes through the back
                            // dispatcher, which logs SCREEN_BACK and closes this screen. In this
                            // dialog and the others, onClickConfirm sends AddClick to the view
                            // model.
                            dialogStatus = DialogStatus.Show(
                                DialogContent.TwoButton(
                                    title = dialogTitle,
                                    description = dialogContent,
                                    firstButton = dialogFirstButton,
                                    onClickFirstButton = {
                                        AnalyticsLogger.logEvent(
                                            this@MyItemPickActivity,
                                            LogEvent.LogEventName.UI_CLICK,
                                            bundleOf(
                                                "ui_name" to "profile_edit_btn",
                                            ),
                                        )
                                        val intent = createModifyUserInformationActivity.create(this@MyItemPickActivity)
                                        startActivity(intent)
                                    },
                                    secondButton = dialogSecondButton,
                                    onClickSecondButton = onBackPressedDispatcher::onBackPressed,
                                    onClickConfirm = { viewModel.onEvent(MyItemPickEvent.AddClick) },
                                ),
                            )
                        }

                        is MyItemPickEffect.SelectionFailed -> {
                            AnalyticsLogger.logEvent(
                                this@MyItemPickActivity,
                                LogEvent.LogEventName.UI_SHOW,
                                bundleOf(
                                    "ui_name" to "my_used_item_selection_failed",
                                ),
                            )
                            val dialogTitle = getString(StringResources.inner_beauty_pick_unavailable_title)
                            // The message carried by the SelectionFailed effect is passed as the
                            // format argument of the content string resource.
                            val dialogContent = getString(StringResources.inner_beauty_pick_unavailable_content, myItemPickEffect.message)
                            val dialogFirstButton = getString(StringResources.check)

                            dialogStatus = DialogStatus.Show(
                                DialogContent.Simple(
                                    title = dialogTitle,
                                    description = dialogContent,
                                    firstButton = dialogFirstButton,
                                    onFirstButtonClick = {},
                                    onClickConfirm = { viewModel.onEvent(MyItemPickEvent.AddClick) },
                                ),
                            )
                        }

                        is MyItemPickEffect.Duplicated -> {
                            // This branch reuses the same ui_name as SelectionFailed, so analytics
                            // cannot tell the two dialogs apart.
                            AnalyticsLogger.logEvent(
                                this@MyItemPickActivity,
                                LogEvent.LogEventName.UI_SHOW,
                                bundleOf(
                                    "ui_name" to "my_used_item_selection_failed",
                                ),
                            )
                            val dialogTitle = getString(StringResources.duplicated_item_title)
                            val dialogContent = getString(StringResources.duplicated_item_content)
                            val dialogFirstButton = getString(StringResources.check)

                            dialogStatus = DialogStatus.Show(
                                DialogContent.Simple(
                                    title = dialogTitle,
                                    description = dialogContent,
                                    firstButton = dialogFirstButton,
                                    onFirstButtonClick = {},
                                    onClickConfirm = { viewModel.onEvent(MyItemPickEvent.AddClick) },
                                ),
                            )
                        }

                        is MyItemPickEffect.ApiError -> {
                            val dialogTitle = getString(StringResources.empty_state_api_error)
                            val dialogContent = getString(StringResources.empty_state_retry_later)
                            val dialogFirstButton = getString(StringResources.check)

                            // Unlike the other simple dialogs, whose first button does nothing,
                            // this button leaves the screen through the back dispatcher, logging
                            // SCREEN_BACK on the way.
                            dialogStatus = DialogStatus.Show(
                                DialogContent.Simple(
                                    title = dialogTitle,
                                    description = dialogContent,
                                    firstButton = dialogFirstButton,
                                    onFirstButtonClick = onBackPressedDispatcher::onBackPressed,
                                    onClickConfirm = { viewModel.onEvent(MyItemPickEvent.AddClick) },
                                ),
                            )
                        }

                        is MyItemPickEffect.DismissDialog -> dialogStatus = DialogStatus.Hidden

                        is MyItemPickEffect.Finish -> {
                            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the
                            // target activity in this task to the front instead of creating a new
                            // one. This screen is not finished here.
                            val intent = createCompatibilityResultIntent.create(this@MyItemPickActivity).apply {
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }
                            startActivity(intent)
                            // onFinish is called only after startActivity, so the view model is
                            // told after navigation has started.
                            viewModel.onFinish()
                        }
                        is MyItemPickEffect.Unknown -> { }
                    }
                }

                (dialogStatus as? DialogStatus.Show)?.let { Dialog(dialogContent = it.content) }

                // The state is read during composition, so a change to viewModel.state recomposes
                // MyItemPickContents with the new product list.
                val myItemPickState = viewModel.state

                // onClickSave reports the products from the state read in this composition before
                // SaveClick is sent, so the reported list is the one the user saw when tapping
                // save.
                MyItemPickContents(
                    products = myItemPickState.products,
                    onClickAddItem = {
                        AnalyticsLogger.logEvent(
                            this@MyItemPickActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "search_my_used_item",
                            ),
                        )
                        // input value handed to the search screen
                        searchLauncher.launch(93)
                    },
                    onClickDeleteItem = { product -> viewModel.onEvent(MyItemPickEvent.DeleteClick(product)) },
                    onClickSave = {
                        submitSelection(products = myItemPickState.products)
                        viewModel.onEvent(MyItemPickEvent.SaveClick)
                    },
                    modifier = Modifier.padding(innerPadding),
                )
            }
        }

        // Load is sent after setContent, once per onCreate. On a first start it is followed by the
        // Resume event from onResume.
        viewModel.onEvent(MyItemPickEvent.Load)
    }

    override fun onResume() {
        super.onResume()
        // Resume is sent every time the activity returns to the foreground, including returns from
        // the search or user-information screens, so the view model can refresh from there.
        viewModel.onEvent(MyItemPickEvent.Resume)
    }

    private fun submitSelection(products: List<Product>) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "my_used_item_selection_finish",
                "event_name_hint" to "skin_compatibility_test_result",
            ),
        )

        // The same list given to submitSelection is passed unchanged to myBraze together with this
        // activity as the context.
        myBraze.submitSelection(
            context = this,
            products = products,
        )
    }

    /**
     * Builds a plain explicit Intent for this activity with no extras and no flags, so any
     * caller-specific data must be added by the caller.
     */
    class IntentFactory : MyItemPickIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, MyItemPickActivity::class.java)
        }
    }
}
