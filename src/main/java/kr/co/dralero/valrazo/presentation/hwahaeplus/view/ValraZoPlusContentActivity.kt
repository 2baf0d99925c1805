/*
 * Shows one beauty content by id and lets the reader like it, scrap it, comment on it, report
 * comments and subscribe to its editor. onCreate hands the intent's content id to the view model,
 * observes the content and its comments, triggers refresh, then asks for the like and scrap state.
 * Each result passes through AuthRequestHandler with handler objects that receive this activity.
 * Each click shows a LoadingSpinner and gives it to the handler that acts on the result.
 * contentDetail and the ContentBinding views are the state shared by the bind methods and those
 * handlers.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.navigation.CreateValraZoPlusContentIntent
import app.navigation.GoodsIntentFactory
import comment.EventComment
import contents.HwahaePlusContentDetail
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.ValraZoPlusContentViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import dialog.DialogCallback
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import ui.AuthRequest
import ui.AuthRequestHandler

/**
 * A beauty content's screen (the editor's page and the content link open it): the content with
 * its editor and products, the reader's like and scrap of it, its comments and a comment of one's
 * own, and the subscription to its editor. Its handlers stand beside it in this package.
 */
class ValraZoPlusContentActivity : ValraZoPlusBaseActivity() {

    lateinit var brazeTracker: BrazeTracker
    /**
     * Used only when a product row is tapped, to build the product screen's intent.
     */
    lateinit var productDetailIntentFactory: GoodsIntentFactory

    /**
     * ViewModelProvider(this) uses the activity's default factory, which the base class routes
     * through Hilt's activity factory.
     */
    val viewModel: ValraZoPlusContentViewModel by lazy { ViewModelProvider(this)[ValraZoPlusContentViewModel::class.java] }
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * returns the same views.
     */
    val contentBinding: ContentBinding by lazy { ContentBinding(layoutInflater.inflate(R.layout.activity_valrazo_plus_content, null)) }

    /**
     * Defaults to 0 when the intent has no content id.
     */
    var contentId = 0
    /**
     * Stays null until the first successful load, so until then scrapParams sends a null title and
     * onCommentSubmitted leaves no count to update.
     */
    var contentDetail: HwahaePlusContentDetail? = null

    fun viewModel(): ValraZoPlusContentViewModel = viewModel

    fun contentBinding(): ContentBinding = contentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("hwahaeplus_view")
        setContentView(contentBinding.root)
        contentId = intent.getIntExtra(EXTRA_CONTENT_ID, 0)
        // Must be set before refresh and the state requests, since each request reads the view
        // model's contentId when it is built.
        viewModel.contentId = contentId

        // A successful load goes to bindContent; a failed one goes to DataReceiveFailHandler.
        viewModel.content.observe(this) { request ->
            AuthRequestHandler.handle(AuthRequestHandler.withSuccess(request) { bindContent(it) }, DataReceiveFailHandler(this))
        }
        viewModel.comments.observe(this) { bindComments(it) }
        viewModel.refresh()
        viewModel.fetchLikeState().observe(this) { request ->
            AuthRequestHandler.handle(AuthRequestHandler.withSuccess(request, FavoriteStateHandler(this)), FavoriteErrorHandler(this))
        }
        viewModel.fetchScrapState().observe(this) { request ->
            AuthRequestHandler.handle(AuthRequestHandler.withSuccess(request, ScrapStateHandler(this)), ErrorRestartHandler(this))
        }

        contentBinding.actionBar.likeButton.setOnClickListener {
            // A liked content sends "X" (unlike) and any other state sends "O"; the view model
            // likes only for "O".
            val action = if (viewModel.favoriteState.value) "X" else "O"
            val progress = LoadingSpinner.show(this)
            // Each tap makes a new LiveData; the handler receives the spinner so it can close it
            // when the result arrives.
            viewModel.like(action).observe(this) { FavoriteRequestHandler(progress, action, this)(it) }
        }
        contentBinding.actions.scrapView.setOnClickListener {
            // Only a tag of exactly "ok" counts as scrapped; any other tag, null included, sends
            // "O".
            val action = if (contentBinding.actions.scrapView.tag == "ok") "X" else "O"
            val progress = LoadingSpinner.show(this)
            viewModel.scrap(action).observe(this) { ScrapRequestHandler(progress, action, this)(it) }
        }
        contentBinding.commentSend.setOnClickListener {
            val text = contentBinding.commentInput.text.toString().trim()
            // Empty or all-whitespace input is ignored, and no spinner is shown.
            if (text.isEmpty()) return@setOnClickListener
            val progress = LoadingSpinner.show(this)
            // CommentPostHandler receives the comment as posted; ProgressDismissAction runs on
            // failure. After a success the view model reloads the comments.
            viewModel.postComment(text, CommentPostHandler(progress, this), ProgressDismissAction(progress, this))
        }
        contentBinding.subscribeButton.setOnClickListener {
            // Taps before an editor is bound do nothing.
            val editor = contentBinding.editor ?: return@setOnClickListener
            // Asks for the opposite of the current state. Changing the editor's field does not run
            // ContentBinding.editor's setter, so the button text follows only what the handler
            // does.
            viewModel.subscribe(editor.id, !editor.isSubscribed).observe(this) { result ->
                if (result.isSuccessful) editor.isSubscribed = result.result
                EditorSubscribeHandler(this, editor)(result)
            }
        }
    }

    /** Shows the content: its title, editor, text, products and like count. */
    fun bindContent(item: HwahaePlusContentDetail) {
        contentDetail = item
        contentBinding.title.text = item.title
        contentBinding.body.text = item.body
        contentBinding.editor = item.editor
        contentBinding.contentInfo.setLikeCount(item.likeCount)
        contentBinding.likeSection.setLikeCount(item.likeCount)
        // Clearing first keeps a second load from doubling the product rows.
        contentBinding.products.removeAllViews()
        item.products.forEach { product ->
            contentBinding.products.addView(TextView(this).apply {
                // A missing part is dropped: brand "A" with a null name shows just "A".
                text = listOfNotNull(product.brand, product.name).joinToString(" ")
                // The padding is given in raw pixels.
                setPadding(0, 8, 0, 8)
                setOnClickListener {
                    startActivity(productDetailIntentFactory.create(this@ValraZoPlusContentActivity, product.productId, null, null, false))
                }
            })
        }
    }

    private fun bindComments(comments: List<EventComment>) {
        // Rebuilt from scratch each time the comments arrive.
        contentBinding.comments.removeAllViews()
        comments.forEach { comment ->
            contentBinding.comments.addView(TextView(this).apply {
                // A null or empty nickname shows only the text; otherwise a row reads like "kim:
                // hello".
                text = listOfNotNull(comment.user?.nickname?.takeIf { it.isNotEmpty() }, comment.content).joinToString(": ")
                setOnLongClickListener {
                    offerReport(comment)
                    true
                }
                // A comment link's comment is scrolled to once.
                if (comment.id == intent.getIntExtra(EXTRA_COMMENT_ID, 0)) {
                    // Removing the extra stops the next rebuild of the comments from scrolling
                    // again.
                    intent.removeExtra(EXTRA_COMMENT_ID)
                    // post waits until the row is laid out; the row's top is added to the comment
                    // list's top to reach the scroll target.
                    post { contentBinding.scroll.smoothScrollTo(0, contentBinding.comments.top + top) }
                }
            })
        }
    }

    /** Offers the report reasons for [comment]; a picked one is confirmed, then sent. */
    private fun offerReport(comment: EventComment) {
        // Each long press requests the reasons again and builds a new popup when they arrive.
        viewModel.reportReasons().observe(this) { reasons ->
            CommonPopup.Builder(this, getString(R.string.hwahaeplus_content_report), "")
                .setItems(reasons)
                .setOnItemClickListener { popup, _, index ->
                    val confirm = ReportConfirmListener(this, contentId, comment.id, reasons[index], popup)
                    // The reason popup stays open behind this dialog; it is handed to the confirm
                    // listener so the report result can close it.
                    AlertDialogBuilder(this)
                        .setMessage(R.string.hwahaeplus_content_report_confirm)
                        .setPositiveButton(R.string.hwahaeplus_content_report_send, DialogCallback(confirm::invoke))
                        .setNegativeButton(R.string.cancel, DismissDialogCallback)
                        .create()
                        .show()
                }
                .build()
                .show()
        }
    }

    /**
     * request must not be null, or the !! throws before any toast. The popup is dismissed first,
     * whatever the outcome.
     */
    fun handleReportResult(context: Context, request: AuthRequest<Boolean>?, popup: CommonPopup) {
        popup.dismiss()
        AuthRequestHandler.handle(AuthRequestHandler.withSuccess(request!!) { ToastHelper.show(context, R.string.hwahaeplus_content_reported) }) {
            ToastHelper.show(context, R.string.hwahaeplus_content_report_failed)
        }
    }

    /** What the scrap tracker is told of the content. */
    fun scrapParams(): Map<String, Any?> = mapOf("content_id" to contentId, "title" to contentDetail?.title)

    /**
     * On failure the input is kept so the text can be sent again.
     */
    fun onCommentSubmitted(success: Boolean, comment: EventComment) {
        if (!success) return
        contentBinding.commentInput.text.clear()
        // Updates only the cached detail; no view is refreshed here.
        contentDetail?.let { it.commentCount = it.commentCount + 1 }
    }

    fun onCommentSubmitFailed() {
        ToastHelper.show(this, R.string.hwahaeplus_content_comment_failed)
    }

    /**
     * The base class returns this as its toolbar; reaching it inflates the layout if that has not
     * happened yet.
     */
    override fun provideToolbar(): Toolbar = contentBinding.toolbar

    /** The screen's views under the names its handlers use. */
    class ContentBinding(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.content_toolbar)
        val title: TextView = root.findViewById(R.id.content_title)
        val body: TextView = root.findViewById(R.id.content_body)
        val products: LinearLayout = root.findViewById(R.id.content_products)
        val comments: LinearLayout = root.findViewById(R.id.content_comments)
        val scroll: ScrollView = root.findViewById(R.id.content_scroll)
        val commentInput: EditText = root.findViewById(R.id.content_comment_input)
        val commentSend: Button = root.findViewById(R.id.content_comment_send)
        val subscribeButton: Button = root.findViewById(R.id.content_subscribe)
        private val editorName: TextView = root.findViewById(R.id.content_editor_name)

        /** The like and scrap buttons. */
        val actions = Actions(root.findViewById(R.id.content_like), root.findViewById(R.id.content_scrap))
        /**
         * The like button is the same view as actions.favoriteView.
         */
        val actionBar = ActionBar(actions.favoriteView)
        /**
         * A format of 0 means the plain number is shown.
         */
        val contentInfo = LikeCount(root.findViewById(R.id.content_info_likes), R.string.hwahaeplus_content_likes)
        val likeSection = LikeCount(root.findViewById(R.id.content_like_count), 0)

        /** The content's editor, with the subscribe button as the reader's subscription stands. */
        var editor: Editor? = null
            set(value) {
                // Every assignment refreshes the name and the subscribe button.
                field = value
                editorName.text = value?.name
                // Hidden when there is no editor or the editor is marked to hide subscription.
                subscribeButton.visibility = if (value == null || value.isSubscribeHidden) View.GONE else View.VISIBLE
                subscribeButton.setText(if (value?.isSubscribed == true) R.string.hwahaeplus_content_subscribed else R.string.hwahaeplus_content_subscribe)
            }

        class Actions(val favoriteView: TextView, val scrapView: TextView)

        class ActionBar(val likeButton: TextView)

        class LikeCount(private val view: TextView, private val format: Int) {
            fun setLikeCount(count: Int) {
                // With format 0 and a count of 12 the view shows "12"; otherwise the string
                // resource is formatted with the count.
                view.text = if (format == 0) count.toString() else view.context.getString(format, count)
            }
        }
    }

    class IntentFactory : CreateValraZoPlusContentIntent {
        /**
         * Both ids are always written; readers use 0 as the default when an id is absent.
         */
        override fun create(context: Context, contentId: Int, commentId: Int): Intent =
            Intent(context, ValraZoPlusContentActivity::class.java).putExtra(EXTRA_CONTENT_ID, contentId).putExtra(EXTRA_COMMENT_ID, commentId)
    }

    companion object {
        const val EXTRA_CONTENT_ID = "content_id"
        const val EXTRA_COMMENT_ID = "comment_id"
    }
}
