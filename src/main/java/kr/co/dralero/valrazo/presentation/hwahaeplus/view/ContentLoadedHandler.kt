/*
 * Reacts to a loaded content state on the content screen. A blinded content only shows an alert
 * dialog and stops. Otherwise the item is bound to the activity, and for a video item the handler
 * also sets up the video view, impression tracking, the product list and the description area.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import content.ContentState
import content.ContentTypeInfo
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import res.R

class ContentLoadedHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<ContentState, Unit> {

    override fun invoke(content: ContentState) {
        // The blind check comes first, so the item null check below applies only to content that
        // is not blinded.
        if (content.blind) {
            AlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.hwahaepluscontent_alert_blind))
                .create()
                .show()
            return
        }

        // A non-blinded state without an item throws IllegalStateException here.
        val item = checkNotNull(content.item)

        activity.bindContent(item)

        // Non-video items stop after bindContent. Only videos get playback, impression tracking,
        // products and the description listener.
        if (item.type == ContentTypeInfo.Type.VIDEO) {
            checkNotNull(item.videoInfo)

            // 비디오 정보를 설정합니다.
            activity.contentBinding().videoView.bind(item.videoInfo!!)

            // 비디오 정보에 따라 화면을 구성합니다.
            activity.bindVideo(item.videoInfo!!, item)

            // Playback starts after bind and bindVideo, so the view already has its video info
            // when play is called.
            activity.contentBinding().videoView.play()

            // 비디오 뷰의 노출 트래킹을 시작합니다.
            ImpressionTracker.track(
                activity.contentBinding().videoView,
                AdImpressionClickHandler(item, activity))

            // 제품 목록을 설정합니다.
            activity.contentBinding().productList.setProducts(item.products)

            // 제품 클릭 리스너를 설정합니다.
            activity.contentBinding().productList.setItemClickListener(
                VideoAdProductClickListener(activity))

            // 설명 영역의 펼침/좋아요 이벤트를 처리합니다.
            activity.contentBinding().descriptionView.setViewModel(activity.viewModel())
            activity.contentBinding().descriptionView.setListener(
                VideoContentListener(activity, item))
        }
    }
}
