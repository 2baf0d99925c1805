/*
 * Handles events from the video description view: expanding or collapsing the description, and
 * toggling the like. Each event logs an analytics event carrying the video id. Like changes also
 * pass an "O" or "X" state to the activity.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import content.ContentItem
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import tuples.PairFactory
import v1.BundleUtils

class VideoContentListener(
    private val activity: ValraZoPlusContentActivity,
    private val item: ContentItem,
) : ValraZoPlusContentDescriptionView.Listener {

    // 본문 접힘/펼침 상태가 변경될 경우 호출됩니다.
    override fun onExpandChanged(expanded: Boolean) {
        val viewModel = activity.viewModel()
        // descriptionState stores the inverse of expanded, so it is true while the description is
        // collapsed.
        viewModel.descriptionState.value = !expanded
        if (expanded) {
            AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.UI_CLICK,
                BundleUtils.bundleOf(
                    PairFactory.create(UI_NAME, "video_description_expand"),
                    PairFactory.create(ITEM_ID, item.videoInfo!!.id),
                ),
            )
        } else {
            AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.UI_CLICK,
                BundleUtils.bundleOf(
                    PairFactory.create(UI_NAME, "video_description_collapse"),
                    PairFactory.create(ITEM_ID, item.videoInfo!!.id),
                ),
            )
        }
    }

    // 영상 좋아요 상태가 변경될 경우 호출됩니다.
    override fun onLikeChanged(liked: Boolean) {
        val likeState: String
        // A true liked means removal: the new state is "X" and a remove-button click is logged. A
        // false liked sends "O" and logs a video like event.
        if (liked) {
            likeState = "X"
            AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.UI_CLICK,
                BundleUtils.bundleOf(
                    PairFactory.create(UI_NAME, "video_like_remove_btn"),
                    PairFactory.create(ITEM_ID, item.videoInfo!!.id),
                ),
            )
        } else {
            likeState = "O"
            AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.CUSTOM_VIDEO_LIKE,
                BundleUtils.bundleOf(
                    PairFactory.create(ITEM_ID, item.videoInfo!!.id),
                ),
            )
        }
        activity.setLikeState(likeState)
    }

    /**
     * These are the bundle keys for the analytics events above. ITEM_ID goes into every event, and
     * UI_NAME goes only into the click events.
     */
    private companion object {
        const val UI_NAME = "ui_name"
        const val ITEM_ID = "item_id"
    }
}
