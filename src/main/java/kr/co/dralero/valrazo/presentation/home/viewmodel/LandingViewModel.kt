package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.google.gson.Gson
import ei.User2
import home.StatusCounts
import home.StatusLanding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.home.data.launch.LandingRepository
import retrofit2.HttpException
import ui.AuthRequest

/**
 * The launch checks' data: the landing data and review count from the server, the user kept by an
 * earlier version (moved to the user repository), and the check of the signed-in user.
 */
class LandingViewModel(
    private val landingRepository: LandingRepository,
    private val apiService: ApiService,
    private val userRepository: UserRepositoryImpl,
    private val userDataManager: UserDataManager,
) : ViewModel() {
    private val signOut = MutableLiveData(false)
    private val reviewCount = MutableLiveData(0)
    private val disposables = CompositeDisposable()

    fun fetchLandingData(): Flow<StatusLanding?> = landingRepository.landingData

    fun fetchReviewCount(): LiveData<AuthRequest<StatusCounts>> {
        val result = MutableLiveData<AuthRequest<StatusCounts>>()
        disposables.add(apiService.getStatusCounts().subscribe(
            { result.postValue(AuthRequest.success(it)) },
            { result.postValue(AuthRequest.error(it)) }
        ))
        return result
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun setReviewCount(count: Int) {
        reviewCount.value = count
    }

    /**
     * Moves the user that an earlier version kept (as JSON) to the user repository; a user that
     * can't be read stays where it is, and the launch then signs out.
     */
    fun migrateUser() {
        val json = userDataManager.getUser() ?: return
        val user = runCatching { Gson().fromJson(json, User2::class.java) }.getOrNull()
        if (user?.id.isNullOrEmpty()) return
        userRepository.setUser(user)
        userDataManager.clearUser()
    }

    fun fetchUser(): LiveData<User2?> = MutableLiveData(userRepository.getUser())

    /**
     * Asks the server for the signed-in user: a refused session (401) means a sign-out, other
     * failures fail the check. Nobody signed in passes.
     */
    fun checkUserInfo(user: User2?): LiveData<AuthRequest<*>> {
        val result = MutableLiveData<AuthRequest<*>>()
        if (user == null) {
            result.value = AuthRequest.success(Unit)
            return result
        }
        viewModelScope.launch {
            try {
                apiService.getMe()
                result.value = AuthRequest.success(Unit)
            } catch (e: HttpException) {
                if (e.code() == 401) {
                    signOut.value = true
                    result.value = AuthRequest.success(Unit)
                } else {
                    result.value = AuthRequest.error<Unit>(e)
                }
            } catch (e: Exception) {
                result.value = AuthRequest.error<Unit>(e)
            }
        }
        return result
    }

    fun needsSignOut(): LiveData<Boolean> = signOut

    fun setUser(user: User2?) {
        userRepository.setUser(user)
    }

    /** The signed-in user once kept, or null when nobody is signed in. */
    fun updateUserInfo(): LiveData<User2?> = MutableLiveData(userRepository.getUser())
}
