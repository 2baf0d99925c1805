/*
 * Hosts the award home screen: a list of award shortcuts, an optional looping video banner and a
 * Compose top bar with search and cart actions. Launch extras are read lazily, mapped from their
 * -1 or null defaults to nulls, and passed to AwardViewModel.fetchAward once onCreate has wired
 * views, listeners and observers. The view model answers through two LiveData streams. `state`
 * carries one-off events that show a loading dialog or an error, or open another screen.
 * `awardsUiState` fills the adapter and drives the video banner, which first shows a Glide
 * thumbnail and then builds a cache-backed ExoPlayer that onStart, onStop and onDestroy play,
 * pause and release.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityAwardBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.award.viewmodel.AwardViewModel
import kr.co.dralero.valrazo.presentation.award.viewmodel.Event
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.LoadBadgeIntent
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import model.AwardBannerContent
import app.navigation.IntegerIntentFactory as AwardActivityIntentFactory
import app.navigation.ContentIntentFactory
import app.navigation.ContextIntentFactoryL
import app.navigation.PhotoIntentFactory
import app.navigation.ProductDetailIntentFactory
import app.navigation.SelectListIntentFactory

@AndroidEntryPoint
class AwardActivity : BaseActivity() {

    /**
     * Builds the launch intent; only non-null arguments become extras, so an omitted value reads
     * back as -1 or null in the lazy properties below.
     */
    class IntentFactory : AwardActivityIntentFactory {
        override fun create(
            context: Context,
            year: Int?,
            awardId: Int?,
            leafAwardId: Int?,
            categoryFullName: String?,
        ): Intent {
            val intent = Intent(context, AwardActivity::class.java)
            if (year != null) {
                intent.putExtra(EXTRA_NAME_YEAR, year)
            }
            if (awardId != null) {
                intent.putExtra(EXTRA_NAME_AWARD_ID, awardId)
            }
            if (leafAwardId != null) {
                intent.putExtra(EXTRA_NAME_LEAF_AWARD_ID, leafAwardId)
            }
            if (categoryFullName != null) {
                intent.putExtra(EXTRA_NAME_CATEGORY_FULL_NAME, categoryFullName)
            }
            return intent
        }
    }

    /**
     * Lazy because `intent` is only usable once the activity is attached; -1 marks a missing extra
     * and becomes null before fetchAward.
     */
    private val year: Int by lazy {
        intent.getIntExtra(EXTRA_NAME_YEAR, -1)
    }

    private val awardId: Int by lazy {
        intent.getIntExtra(EXTRA_NAME_AWARD_ID, -1)
    }

    private val leafAwardId: Int by lazy {
        intent.getIntExtra(EXTRA_NAME_LEAF_AWARD_ID, -1)
    }

    /**
     * Null when the launcher passed no category name.
     */
    private val categoryFullName: String? by lazy {
        intent.getStringExtra(EXTRA_NAME_CATEGORY_FULL_NAME)
    }

    /**
     * Built at construction time; a shortcut tap logs AWARD_VIEW and then opens the detail screen
     * with only the id, leaving leafAwardId and categoryFullName at their null defaults.
     */
    private val adapter = AwardShortcutAdapter { awardId ->
        logAwardViewed(awardId)
        openAwardDetail(awardId = awardId)
    }

    @Inject
    lateinit var createSearchEntranceIntent: ContentIntentFactory

    @Inject
    lateinit var createCartIntent: ContextIntentFactoryL

    @Inject
    lateinit var createAwardBefore2023ActivityIntent: PhotoIntentFactory

    @Inject
    lateinit var createAwardDetailActivityIntent: ProductDetailIntentFactory

    @Inject
    lateinit var createAwardBannerContentIntent: SelectListIntentFactory

    /**
     * Supplies the one Cache that playVideo uses both for reading and for writing video data.
     */
    @Inject
    lateinit var awardCacheStrategy: AwardCacheStrategy

    private val awardViewModel: AwardViewModel by viewModels()

    /**
     * First read in onCreate's setContentView; setting the lifecycle owner lets LiveData bindings
     * in the layout update, and the adapter is attached before any submitList call.
     */
    private val binding: ActivityAwardBinding by lazy {
        ActivityAwardBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AwardActivity
            vAwardList.adapter = adapter
        }
    }

    override val screenName: String = "award_home"
    override val toolbar: Toolbar? = null

    /**
     * Created once and reused; showLoadingView checks isAdded so the same fragment is not shown
     * twice.
     */
    private val loadingDialog: AwardYearDialogFragment by lazy { AwardYearDialogFragment.newInstance() }

    /**
     * Stays null until a video thumbnail has loaded, so the lifecycle callbacks use safe calls and
     * do nothing before that.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * fetchAward runs last, so the back handler, listeners and observers are already in place when
     * the first state or event arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        registerBackHandler()
        setupListeners()
        setupToolbar()
        observeUiState()
        // takeIf turns the -1 sentinel back into null: an award_id extra of 12 is passed as 12,
        // while a missing one is passed as null.
        awardViewModel.fetchAward(
            year = year.takeIf { it != -1 },
            awardId = awardId.takeIf { it != -1 },
            leafAwardId = leafAwardId.takeIf { it != -1 },
            categoryFullName = categoryFullName,
        )
    }

    /**
     * Resumes the looping video when the screen becomes visible again; onStop pauses it so nothing
     * plays in the background.
     */
    override fun onStart() {
        super.onStart()
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * Releases the decoders and the network and cache sources, and drops the reference so no later
     * safe call reaches a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * The toolbar view hosts Compose content, so the top bar is drawn by the TopBar composable.
     */
    private fun setupToolbar() {
        binding.vAwardToolbar.setContent {
            TopBar()
        }
    }

    private fun setupListeners() {
        binding.vNestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, oldScrollY: Int ->
                binding.vProductListTopScroll.visibility =
                    if (binding.vNestedScroll.scrollY > 0) View.VISIBLE else View.INVISIBLE
                // Visibility follows the absolute scroll position, hidden at the top, while
                // progress gets the per-event delta: scrolling from 300 to 340 passes 40, and
                // scrolling back up passes a negative value.
                binding.vProductListTopScroll.setProgress(scrollY - oldScrollY)
            },
        )

        binding.vProductListTopScroll.setOnClickListener {
            scrollToTop()
        }

        binding.vAwardInfo.setOnClickListener {
            // Before the first emission the value is null, and the banner screen then opens with
            // an empty list.
            val bannerContentList = awardViewModel.awardsUiState.value?.bannerContentList ?: emptyList()
            openAwardBannerContent(bannerContentList)
            logAwardInfoClick()
        }

        // Each emission that carries a videoUrl starts a new thumbnail load, and playVideo runs
        // only once that thumbnail is ready.
        awardViewModel.awardsUiState.observe(this) { state ->
            when {
                state.videoUrl != null -> {
                    binding.videoThumbnail.visibility = View.VISIBLE
                    // frameTimeMicros of 50 asks Glide for the video frame 50 microseconds in,
                    // which is effectively the first frame.
                    binding.videoThumbnail.loadVideoThumbnail(
                        videoUri = state.videoUrl,
                        frameTimeMicros = 50L,
                        onResourceReady = {
                            playVideo(state.videoUrl)
                        },
                    )
                }

                else -> {
                    // Without a URL, both the player view and the thumbnail are removed from
                    // layout.
                    binding.videoView.visibility = View.GONE
                    binding.videoThumbnail.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The toolbar back icon also goes through onBackPressedDispatcher, so both back paths log
     * SCREEN_BACK before finish.
     */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            owner = this@AwardActivity,
            onBackPressed = {
                AnalyticsLogger.logEvent(
                    context = this@AwardActivity,
                    eventName = LogEvent.LogEventName.SCREEN_BACK,
                    parameters = bundleOf("ui_name" to "back_btn"),
                )
                finish()
            },
        )
    }

    @Composable
    private fun TopBar(topBarViewModel: TopBarViewModel = hiltViewModel()) {
        // Collected with lifecycle awareness, so the badge stops updating while the screen is
        // stopped.
        val cartCount by topBarViewModel.badgeCount.collectAsStateWithLifecycle()

        TopBarComponent(
            navigation = TopBarItem.Icon.Back(
                onClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
            ),
            title = TopBarItem.Title.Text(getString(R.string.award_tab)),
            firstAction = TopBarItem.Icon.Search(
                onClick = {
                    onSearchClick()
                },
            ),
            secondAction = TopBarItem.Badge.Cart(
                count = cartCount,
                onClick = {
                    onCartClick()
                },
            ),
        )

        // Reloads the badge on every resume, so the count reflects changes made on the cart
        // screen.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            topBarViewModel.dispatchIntent(LoadBadgeIntent)
        }
    }

    /**
     * The request is scoped to the receiver view but always loads into binding.videoThumbnail, and
     * onResourceReady is how the video player gets started.
     */
    private fun ImageView.loadVideoThumbnail(
        videoUri: String,
        frameTimeMicros: Long,
        onResourceReady: () -> Unit,
    ) {
        // DiskCacheStrategy.ALL keeps both the source and the decoded frame on disk, so reopening
        // the screen skips re-extracting the frame.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .frame(frameTimeMicros)
        Glide.with(this)
            .load(videoUri)
            .apply(options)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide handle the failure as usual; playVideo is
                        // never called, so the video view stays hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The callback runs before false is returned, so Glide still sets the
                        // drawable into the target after playback starts.
                        onResourceReady.invoke()
                        return false
                    }
                },
            )
            .into(binding.videoThumbnail)
    }

    /**
     * Data flows from HTTP, through DefaultDataSourceFactory (which also handles local schemes),
     * into a CacheDataSource that reads cached bytes with FileDataSource and writes new ones
     * through CacheDataSink; FLAG_IGNORE_CACHE_ON_ERROR falls back to the network when a cache
     * read fails.
     */
    private fun playVideo(videoUri: String) {
        // Extension renderers are off, so only the built-in decoders are used.
        val renderersFactory = DefaultRenderersFactory(this)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        val userAgent = Util.getUserAgent(this, "ExampleApp")
        val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        val defaultDataSourceFactory = DefaultDataSourceFactory(this, dataSourceFactory)
        // CacheDataSink's second argument is the fragment size, so the cache is written in files
        // of at most 5,242,880 bytes; the final null means no cache event listener.
        val cacheDataSourceFactory = CacheDataSource(
            awardCacheStrategy.getCache(),
            defaultDataSourceFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(awardCacheStrategy.getCache(), MAX_CACHE_SIZE_BYTES),
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
        // The player is stored in the field so the lifecycle callbacks can reach it, and it is
        // bound to the view before media is set.
        player = SimpleExoPlayer.Builder(this, renderersFactory).build().also { exoPlayer ->
            binding.videoView.player = exoPlayer
            exoPlayer.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // Hide the thumbnail shortly after playback has actually started
                            if (binding.videoThumbnail.isVisible && playWhenReady) {
                                // The 50 ms delay leaves the first video frame time to render
                                // before the thumbnail goes away; INVISIBLE keeps its layout
                                // space, so nothing jumps.
                                binding.videoView.postDelayed({
                                    binding.videoThumbnail.visibility = View.INVISIBLE
                                }, 50)
                            }
                        }
                    }
                }
            })
            val uri = Uri.parse(videoUri)
            // The factory lambda hands back the same CacheDataSource instance each time it is
            // asked.
            val mediaSource = ProgressiveMediaSource.Factory { cacheDataSourceFactory }
                .createMediaSource(MediaItem.fromUri(uri))
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            // Playback starts by itself once buffered, and REPEAT_MODE_ALL loops the clip without
            // end.
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        }
        // The video view becomes visible at once, but the thumbnail still covers it until the
        // STATE_READY handler hides it.
        binding.videoView.visibility = View.VISIBLE
    }

    private fun observeUiState() {
        awardViewModel.state.observe(this) { event ->
            when (event) {
                // Loaded goes straight to the detail screen with the leaf and category values from
                // the event, while OpenBefore2023 goes to the separate screen for that year.
                Event.Loading -> showLoadingView()
                is Event.OpenBefore2023 -> openAwardBefore2023(event.year)
                is Event.Loaded -> openAwardDetail(
                    awardId = event.awardId,
                    leafAwardId = event.leafAwardId,
                    categoryFullName = event.categoryFullName,
                )
                is Event.Error -> showDataReceiveError()
                else -> Unit
            }
        }

        // Each emission replaces the whole shortcut list with state.awards.
        awardViewModel.awardsUiState.observe(this) { state ->
            adapter.submitList(state.awards)
        }
    }

    private fun scrollToTop() {
        // Stopping any running fling first keeps leftover momentum from moving the view away again
        // after the jump to the top.
        binding.vNestedScroll.fling(0)
        binding.vNestedScroll.scrollTo(0, 0)
    }

    private fun onSearchClick() {
        logSearchClick()
        startActivity(createSearchEntranceIntent.create(this, false, null, ContentIntentFactory.ContentType.Text))
    }

    private fun onCartClick() {
        logCartClick()
        startActivity(createCartIntent.create(this))
    }

    private fun showLoadingView() {
        // DialogFragment.show throws if the fragment is already added, and a dialog must not
        // appear on a finishing activity.
        if (!isFinishing && loadingDialog.isAdded.not()) {
            loadingDialog.show(supportFragmentManager, null)
        }
    }

    private fun showDataReceiveError() {
        // Showing a dialog on a finishing or destroyed activity would fail to attach its window,
        // so the error is silently skipped then.
        if (!isFinishing && !isDestroyed) {
            AlertDialogBuilder(this)
                .setMessage(getString(R.string.data_receive_fail))
                .show()
        }
    }

    private fun logSearchClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "event_name_hint" to "product_search_begin",
                "ui_name" to "actionbar_search_btn",
            ),
        )
    }

    private fun logCartClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.VIEW_CART,
            parameters = bundleOf("ui_name" to "actionbar_cart_btn"),
        )
    }

    private fun logAwardInfoClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf("ui_name" to "award_description"),
        )
    }

    private fun logAwardViewed(id: Int) {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.AWARD_VIEW,
            parameters = bundleOf(
                "item_id" to id,
                "item_type" to "award",
            ),
        )
    }

    private fun openAwardBannerContent(bannerContentList: List<AwardBannerContent>) {
        startActivity(createAwardBannerContentIntent.create(this, bannerContentList))
    }

    private fun openAwardBefore2023(year: Int) {
        startActivity(createAwardBefore2023ActivityIntent.create(this, year))
        // The next screen slides up while this one stays still.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    /**
     * The defaults of null cover the shortcut-tap path, which only knows the award id.
     */
    private fun openAwardDetail(
        awardId: Int,
        leafAwardId: Int? = null,
        categoryFullName: String? = null,
    ) {
        startActivity(
            createAwardDetailActivityIntent.create(this, awardId, leafAwardId, categoryFullName),
        )
    }

    companion object {
        /**
         * These keys are shared between IntentFactory, which writes the extras, and the lazy
         * properties, which read them.
         */
        private const val EXTRA_NAME_YEAR = "year"
        private const val EXTRA_NAME_AWARD_ID = "award_id"
        private const val EXTRA_NAME_LEAF_AWARD_ID = "leaf_award_id"
        private const val EXTRA_NAME_CATEGORY_FULL_NAME = "category_full_name"
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes, passed to CacheDataSink as its fragment size.
         */
        private const val MAX_CACHE_SIZE_BYTES = 5 * 1024L * 1024L
    }
}
