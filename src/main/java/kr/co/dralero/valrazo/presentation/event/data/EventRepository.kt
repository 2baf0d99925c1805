package kr.co.dralero.valrazo.presentation.event.data

import app.api.ApiService
import event.ActivityScope
import event.EventApplyRequest
import event.EventOption
import event.EventStatusDto
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import event.Event
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import io.reactivex.Single
import lj.RecipientInfo
import survey.SurveyAnswer
import entity.CommentEntity
import usercontent.Comment
import usercontent.CommentRequest

/** The events' data on the server: an ad's survey and the answers sent for it, an event and applying to it. */
class EventRepository(private val apiService: ApiService) {

    fun getAdSurvey(adId: Int) = apiService.getAdSurvey(adId)

    fun submitAdSurvey(adId: Int, answer: SurveyAnswer) = apiService.submitAdSurvey(adId, answer)

    /** The event with its status for the member; [categoryId] is sent as the ad's creative id. */
    fun getEventContent(eventId: Int, userId: String, categoryId: Int?) =
        apiService.getEvent(eventId, userId, false, categoryId)

    /** An ad's event page: the event `events/{id}` for the ad's creative, counted as a view. */
    fun getEventDetail(adId: Int, creativeId: Int?) = apiService.getEvent(adId, "me", true, creativeId)

    /** Whether the events' notice is yet to be confirmed: true before the member's first confirmation ([confirmedAt] 0). */
    fun getLikeStatus(confirmedAt: Long): Single<Boolean> = Single.just(confirmedAt == 0L)

    /** An ad event's mission for the member and their prize. */
    fun getEventWinner(adId: Int) = apiService.getEventWinner(adId)

    /** The event's winners, and whether the member is one of them. */
    fun registerEvent(eventId: Int, userId: String) = apiService.getEventWinners(eventId, userId)

    /** The member's application to the event. */
    fun getParticipation(userId: String, eventId: Int) = apiService.getAppliedEvents(userId, eventId)

    /** Completes when the member's application to the event is found, fails when there is none. */
    fun checkParticipation(userId: String, eventId: Int): Completable =
        apiService.getAppliedEvents(userId, eventId).flatMapCompletable {
            if (it.isApplied) Completable.complete() else Completable.error(NoSuchElementException("Not applied"))
        }

    /** Withdraws the member's application to the event. */
    fun cancelParticipation(userId: String, eventId: Int): Completable = apiService.cancelEventApply(userId, eventId)

    fun participate(
        userId: String,
        eventId: Int,
        selectedItemId: Int,
        recipientInfo: RecipientInfo,
        activityScope: ActivityScope?,
        isTemporal: Boolean,
        isSmsJoin: Boolean
    ) = apiService.applyEvents(
        userId,
        EventApplyRequest(eventId, EventOption(selectedItemId), recipientInfo, activityScope, isTemporal, isSmsJoin)
    )

    /** An event's page: the event with its status for the member, counted as a view when [viewCount]. */
    fun getEventDetail(eventId: Int, userId: String?, viewCount: Boolean) =
        apiService.getEvent(eventId, userId ?: "me", viewCount, null)

    /** The event's status for the member. */
    fun getEventStatus(eventId: Int, userId: String?): Single<EventStatusDto> =
        apiService.getEvent(eventId, userId ?: "me", false, null).map { it.status }

    /** A page of the event's comments from [offset], as the comment list shows them. */
    fun getComments(eventId: Int, offset: Int, limit: Int): Single<List<CommentEntity>> =
        apiService.getEventComments(eventId, offset, limit).map { it.data.orEmpty().map { c -> c.toEntity() } }

    /** Posts a comment, or a reply to [parentId]; the device's description is not sent. */
    fun writeComment(eventId: Int, comment: String, parentId: Int?, deviceInfo: String): Single<CommentEntity> =
        apiService.postEventComment(eventId, CommentRequest(comment, parentId)).map { it.data!!.toEntity() }

    /** Deletes the member's comment: true when it is gone, false when the server refused it. */
    fun deleteComment(eventId: Int, commentId: Int): Single<Boolean> =
        apiService.deleteEventComment(eventId, commentId).map { true }.onErrorReturnItem(false)

    private fun Comment.toEntity() = CommentEntity(id, parentId ?: id, userId.toString(), user?.nickname.orEmpty(), content.orEmpty(), "")
    /** The member's applied events, page by page; only the won ones when [isWon] (the member is the session's). */
    fun fetchEvents(userId: String, isWon: Boolean): Observable<PagingData<Event>> =
        Pager(PagingConfig(pageSize = 20)) { AppliedEventPagingSource(apiService, isWon) }.flow.asObservable()
}
