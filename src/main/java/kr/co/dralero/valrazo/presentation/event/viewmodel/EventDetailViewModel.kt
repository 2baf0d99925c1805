/*
 * Backs the event detail screen through two paths: screen intents pass through mapIntent and
 * handleAction and come out as EventViewState values on actionFlow, while repository and use-case
 * calls run as Rx Singles, usually subscribed on the io scheduler and observed on the main thread,
 * with their results pushed into LiveData. Most requests read the shared eventIndex, so it has to
 * be set before they run. Subscriptions go into compositeDisposable. Failures are reported either
 * through sendEvent with one of the nested failure types or as AuthRequest.error values.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.BaseViewModel3
import beautyon.GetAccuseBeautyonCommentOptionsUseCase
import entity.CommentEntity as EventComment
import contract.EventAction
import contract.EventIntent
import contract.EventViewState
import contract.ViewAction
import contract.ViewIntent
import event.EventAlertData
import event.EventContent
import event.EventStatusDto
import eventcomment.AccuseEventCommentUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import logging.AppLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ui.AuthRequest
import ei.User2
import webevent.WebViewEvent

/**
 * The base class is typed on ViewIntent and ViewAction, so only the Event subtypes handled below
 * produce any screen state.
 */
class EventDetailViewModel(
    private val eventRepository: EventRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getAccuseBeautyonCommentOptionsUseCase: GetAccuseBeautyonCommentOptionsUseCase,
    private val accuseEventCommentUseCase: AccuseEventCommentUseCase

) : BaseViewModel3<ViewIntent, ViewAction>() {

    /**
     * loadEventDetail treats 0 as not yet set and refuses to load. The status, result and accuse
     * requests send this value without checking it.
     */
    var eventIndex: Int = 0

    /**
     * A MutableSharedFlow with no replay and no buffer: emit suspends until every current
     * collector has taken the value, and a state emitted while nothing collects is dropped.
     */
    private val _actionFlow = MutableSharedFlow<EventViewState>()
    val actionFlow: SharedFlow<EventViewState> = _actionFlow

    private val _detailLiveData: MutableLiveData<EventContent> = MutableLiveData()
    val detailLiveData: LiveData<EventContent>
        get() = _detailLiveData

    private val _likeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val likeLiveData: LiveData<Boolean>
        get() = _likeLiveData

    private val _statusLiveData: MutableLiveData<EventStatusDto> = MutableLiveData()
    val statusLiveData: LiveData<EventStatusDto>
        get() = _statusLiveData

    /**
     * Receives the comment paired with the Boolean that toggleCommentLike's repository call
     * returns.
     */
    private val _commentAccuseLiveData: MutableLiveData<Pair<EventComment, Boolean>> = MutableLiveData()
    val commentAccuseLiveData: LiveData<Pair<EventComment, Boolean>>
        get() = _commentAccuseLiveData

    private val _commentWriteLiveData: MutableLiveData<AuthRequest<EventComment>> = MutableLiveData()
    val commentWriteLiveData: LiveData<AuthRequest<EventComment>>
        get() = _commentWriteLiveData

    private val _commentsLiveData: MutableLiveData<List<EventComment>> = MutableLiveData()
    val commentsLiveData: LiveData<List<EventComment>>
        get() = _commentsLiveData

    /**
     * This and the title, status and subtitle getters read the current detail value, so they stay
     * null until loadEventDetail succeeds.
     */
    val eventImage: String?
        get() = detailLiveData.value?.image

    /**
     * Each access calls the use case again. Nothing here caches the user.
     */
    val user: User2?
        get() = getUserUseCase.execute()

    val eventTitle: String?
        get() = detailLiveData.value?.title
    val eventDetailInfo: EventStatusDto?
        get() = detailLiveData.value?.status
    val eventSubtitle: String?
        get() = detailLiveData.value?.subtitle
    val userId: String?
        get() = getUserIdUseCase.execute()

    override fun mapIntent(intent: ViewIntent): ViewAction {
        // Maps each known intent to the action carrying the same payload; for example Load(state =
        // true) becomes Loading(state = true). Any other intent becomes None, which handleAction
        // ignores.
        return when (intent) {
            is EventIntent.Load -> EventAction.Loading(state = intent.state)

            is EventIntent.Hide -> EventAction.Hide

            is EventIntent.LinkReady -> EventAction.LinkReady(link = intent.link)

            is EventIntent.CallbackName -> EventAction.CallbackName(callbackname = intent.callbackname)

            is EventIntent.OpenUrl -> EventAction.OpenUrl(url = intent.url)

            is EventIntent.Finish -> EventAction.Finish(eventTitle = intent.eventTitle)

            is EventIntent.Title -> EventAction.Title(title = intent.title)

            else -> EventAction.None

        }
    }

    override fun handleAction(action: ViewAction) {
        // Each branch starts its own coroutine because emit suspends. States sent in quick
        // succession therefore go out as separate launches rather than in one sequence.
        when (action) {
            is EventAction.Loading -> viewModelScope.launch {
                _actionFlow.emit(EventViewState.Loading(action.state))
            }

            is EventAction.Hide -> viewModelScope.launch{
                _actionFlow.emit(EventViewState.Hide)
                }

            is EventAction.LinkReady -> viewModelScope.launch{
                _actionFlow.emit(EventViewState.LinkReady(action.link))
            }

            is EventAction.CallbackName -> viewModelScope.launch{
                _actionFlow.emit(EventViewState.CallbackName(action.callbackname))
            }

            is EventAction.OpenUrl -> viewModelScope.launch{
                _actionFlow.emit(EventViewState.OpenUrl(action.url))
            }

            is EventAction.Finish -> viewModelScope.launch{
                _actionFlow.emit(EventViewState.Finish(action.eventTitle))
            }

            is EventAction.Title -> viewModelScope.launch{
                _actionFlow.emit(EventViewState.Title(action.title))
            }
            else -> {}
        }
    }

    /**
     * Each call returns a new LiveData that is filled on the main thread with success or error.
     * The caller has to observe this instance, because no field keeps it.
     */
    fun accuseComment(commentId: Int, reason: String): LiveData<AuthRequest<Any?>> {
        return MutableLiveData<AuthRequest<Any?>>().also { liveData ->
            accuseEventCommentUseCase.execute(eventIndex, commentId, reason).observeOn(AndroidSchedulers.mainThread()).subscribeSingle(onSuccess = {
                liveData.value = AuthRequest.success(data = it)
            }, onError = {
                liveData.value = AuthRequest.error(it)
            }).addTo(compositeDisposable)
        }
    }

    /**
     * Puts the returned status into likeLiveData. Errors are ignored, so the previous value stays.
     */
    fun toggleLike(clientId: Long) {
        eventRepository.getLikeStatus(clientId).subscribeSingle(onSuccess = {
            _likeLiveData.value = it
        }, onError = {}).addTo(compositeDisposable)
    }

    fun toggleCommentLike(clientId: Int, comment: EventComment) {
        eventRepository.deleteComment(clientId, comment.commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }.doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(onSuccess = {
                _commentAccuseLiveData.value = Pair(comment, it)
            }, onError = {
                sendEvent(CommentAccuseFailedState())
            }).addTo(compositeDisposable)
    }

    fun loadComments(eventId: Int, orderBy: Int) {
        // Always asks for 50 comments. On error the previous list stays, and nothing is reported.
        eventRepository.getComments(eventId, orderBy, 50).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeSingle(onSuccess = {
            _commentsLiveData.value = it
        }, onError = {}).addTo(compositeDisposable)
    }

    fun loadEventDetail() {
        // With no index set, it logs the problem and sends the same failure event that a failed
        // request sends.
        if (eventIndex == 0) {
            AppLogger.debug("이벤트 상세에서 eventIndex가 0인 경우")
            sendEvent(EventLoadFailedState())
        } else {
            // Passes the current user id, which may be null. doOnSubscribe shows the loading
            // indicator and doOnEvent hides it after either success or error, so the spinner
            // covers exactly one request.
            eventRepository.getEventDetail(eventIndex, getUserIdUseCase.execute(), true)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { showLoading() }
                .doOnEvent { _, _ -> hideLoading() }.subscribeSingle(onSuccess = {
                    _detailLiveData.value = it
                }, onError = {
                    sendEvent(EventLoadFailedState())
                }).addTo(compositeDisposable)
        }
    }

    fun loadEventStatus() {
        // Unlike loadEventDetail, it has no eventIndex guard and drops errors silently.
        eventRepository.getEventStatus(eventIndex, getUserIdUseCase.execute()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }.doOnEvent { _, _ -> hideLoading() }.subscribeSingle(onSuccess = {
                _statusLiveData.value = it
            }, onError = {}).addTo(compositeDisposable)
    }


    fun observeAccuseOptions(): LiveData<AuthRequest<List<String>>> {
        val liveData = MutableLiveData<AuthRequest<List<String>>>()
        viewModelScope.launch {
            // catch only sees failures from upstream of it. After an error it sets
            // AuthRequest.error and the collection ends. Each successful emission is turned into
            // the list of option texts.
            getAccuseBeautyonCommentOptionsUseCase.asFlow().catch { error ->
                liveData.value = AuthRequest.error(error)
            }.collect { dtos ->
                liveData.value = AuthRequest.success(dtos.map { it.text })
            }
        }
        // Returns at once, before the flow has emitted, so the values arrive later through
        // observation.
        return liveData
    }

    fun writeComment(eventId: Int, comment: String, imageUrl: Int?, deviceInfo: String) {
        // A failure is reported twice: as an error value on commentWriteLiveData and as a
        // CommentWriteFailedState event.
        eventRepository.writeComment(eventId, comment, imageUrl, deviceInfo)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(onSuccess = {
                _commentWriteLiveData.value = AuthRequest.success(it)
            }, onError = {
                _commentWriteLiveData.value = AuthRequest.error(it)
                sendEvent(CommentWriteFailedState())
            }).addTo(compositeDisposable)
    }

    /**
     * Holds the result of requestEventResult. It is only set on success.
     */
    private val _eventAlert = MutableLiveData<EventAlertData>()
    val eventAlert: LiveData<EventAlertData> = _eventAlert

    /** The announced event's winners, and whether the member is one of them (`events/{id}/winners`). */
    fun requestEventResult() {
        // When no user id is available, the literal "me" is sent in its place. A failure reuses
        // EventLoadFailedState.
        eventRepository.registerEvent(eventIndex, userId ?: "me").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { showLoading() }.doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(onSuccess = { _eventAlert.value = it }, onError = { sendEvent(EventLoadFailedState()) })
            .addTo(compositeDisposable)
    }

    /** The content's web view loading a page shows the spinner until it has loaded. */
    fun onWebViewEvent(event: WebViewEvent) {
        // A progress update becomes a Load intent carrying isCancelable, which mapIntent turns
        // into Loading and handleAction into EventViewState.Loading. ProgressDone likewise ends up
        // as EventViewState.Hide.
        when (event) {
            is WebViewEvent.Progress -> dispatchIntent(EventIntent.Load(event.isCancelable))
            WebViewEvent.ProgressDone -> dispatchIntent(EventIntent.Hide)
        }
    }

    /**
     * These marker types differ only by class, so whatever observes sendEvent can tell which
     * request failed by checking the type.
     */
    class CommentAccuseFailedState : BaseViewModel.EventResultFailure()

    class EventLoadFailedState : BaseViewModel.EventResultFailure()

    class CommentWriteFailedState : BaseViewModel.EventResultFailure()

}
