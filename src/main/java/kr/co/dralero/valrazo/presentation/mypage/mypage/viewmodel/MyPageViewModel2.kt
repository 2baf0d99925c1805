/*
 * Wraps a user repository and several user use cases for one screen: Rx calls on the repository
 * post results into LiveData (a loading flag, an error flag and a list of blocked users) and cache
 * one BlockedUser in currentUser, while syncUserInfo uses a coroutine to compare the locally held
 * user with freshly fetched data. fetchUserById or updateUserProfile must succeed before
 * updateUserPhoto does anything, because it reads the cached user's id. Rx subscriptions made here
 * are collected in one CompositeDisposable that is released in onCleared.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.domain.mypage.GetProfileInfoUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetMyInfoUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateCurrentUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateUserPhotoUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import app.register.RegisterType
import category.BlockUserRequest
import block.BlockedUser
import ei.User2
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import userinfo.UserSection

class MyPageViewModel2(

    private val userRepo: UserRepositoryImpl,
    private val getUserUseCase: GetUserUseCase,
    private val getUserIdUseCase: GetUserIdUseCase2,
    private val updateUserPhotoUseCase: UpdateUserPhotoUseCase,
    private val getMyInfoUseCase: GetMyInfoUseCase,
    private val updateCurrentUserUseCase: UpdateCurrentUserUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val ioDispatcher: CoroutineDispatcher,

    ) : ViewModel() {
    /**
     * Holds the last BlockedUser returned by updateUserSettings or getBlockUserCount; it stays
     * null until one of them succeeds, and updateUserPhoto does nothing while it is null.
     */
    private var currentUser : BlockedUser? = null
    /**
     * Collects Rx subscriptions made here so that onCleared can cancel any that are still running.
     */
    private val disposables = CompositeDisposable()
    private val mutableEmpty = MutableLiveData<Any>()
    private val empty: LiveData<Any> = mutableEmpty
    private val mutableAction = MutableLiveData<Any>()
    private val action: LiveData<Any> = mutableAction
    /**
     * Only ever set to DataState(true), from the failure callbacks of updateUserProfile and
     * updateUserPhoto.
     */
    private val mutableError = MutableLiveData<DataState<Boolean>>()
    val error: LiveData<DataState<Boolean>> = mutableError

    private val mutableNavigation = MutableLiveData<Any>()
    private val navigation: LiveData<Any> = mutableNavigation

    private val mutableUpdated = MutableLiveData<Any>()
    private val updated: LiveData<Any> = mutableUpdated

    /**
     * Written only with false, when a repository call finishes; nothing here sets it to true.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableUserList = MutableLiveData<List<BlockedUser>>()
    val userList: LiveData<List<BlockedUser>> = mutableUserList

    fun getMyInfo(): Single<RegisterType> {
        return getMyInfoUseCase()
            .map { userInfo ->
                RegisterType.values().first { it.value == userInfo.registerType }
            }
    }

    fun getUser(): User2? = getUserUseCase()

    fun getUserId() = getUserIdUseCase()

    fun updateUserProfile(
        userId: String,
        block: BlockUserRequest
    ) {
        // userId is parsed with toInt, so a non-numeric id throws NumberFormatException here
        // before any request is made; on success the returned BlockedUser replaces the cached one.
        userRepo.updateUserSettings(userId.toInt(), block)
            .subscribeSingle(
                {
                    mutableLoading.value = false
                    currentUser = it
                },
                {
                    mutableError.value = DataState(true)
                }
            ).addTo(disposables)
    }

    fun updateUserPhoto(userId: String) {
        val user = currentUser
        if (user != null) {
            // Sends the numeric userId together with the cached user's id to unblockUser; on
            // success it only clears loading and leaves the cached user unchanged.
            userRepo.unblockUser(userId.toInt(), user.id)
                .subscribeSingle(
                    {
                        mutableLoading.value = false
                    },
                    {
                        mutableError.value = DataState(true)
                    }
                ).addTo(disposables)
        }
    }

    fun fetchUserById(id: Int) {
        // getBlockUserCount may return null, in which case no subscription is made and nothing is
        // added to disposables; errors only clear loading and do not set error.
        val disposable = userRepo.getBlockUserCount(id)?.subscribe(
            {
                currentUser = it
                mutableLoading.value = false
            },
            {
                mutableLoading.value = false
            }
        )
        disposable?.addTo(disposables)
    }

    fun loadUserList() {
        // The empty error callback drops failures, so userList keeps its previous value, or stays
        // unset, when the call fails.
        userRepo.getAllBlockedUsers()
            .subscribe(
                { mutableUserList.value = it },
                { }
            )
            .addTo(disposables)
    }

    fun syncUserInfo() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Without a locally stored user there is nothing to compare, so the coroutine ends
                // before any network call.
                val user = getUser() ?: return@launch
                // The two fetches run one after the other, and a failure in either one jumps to
                // the catch block.
                val userInfo = getMyInfoUseCase().await()
                val profileList = getProfileInfoUseCase().await()
                val newUser = UserSection.from(
                    userList = profileList,
                    userInfo = userInfo
                )
                // Compares eight profile fields. For example, if only the nickname changed, the
                // list holds one true, any() returns true and the new section is written.
                val isProfileOutOfSync = listOf(
                    user.skinConcerns != newUser.skinConcerns,
                    user.nickname != newUser.nickname,
                    user.skinType != newUser.skinType,
                    user.gender != newUser.gender,
                    user.profileImageUrl != newUser.profileImageUrl,
                    user.birthYear != newUser.birthYear,
                    user.isAdult != newUser.isAdult,
                    user.grade != newUser.grade
                ).any { it }
                if (isProfileOutOfSync) {
                    updateCurrentUserUseCase(newUser).await()
                }
            } catch (e: Throwable) {
                // sync failures are ignored
            }
        }
    }


    /**
     * Disposing stops pending Rx callbacks from writing to LiveData after the ViewModel is gone.
     * The coroutine in syncUserInfo is cancelled separately through viewModelScope.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
