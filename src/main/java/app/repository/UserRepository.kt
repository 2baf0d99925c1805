/*
 * Declares the account and local-data operations in three call styles: RxJava Singles that deliver
 * one value or an error to each subscriber, Kotlin Flows that can emit many values over time, and
 * suspend functions returning Unit, whose work is seen only through side effects or through other
 * members. A few members are plain synchronous values, read without any stream or suspension.
 */
package app.repository

import app.product.ProductSettings
import app.request.UserRequest
import io.reactivex.Single as RxSingle
import app.user.AuthSession
import app.user.CachedMedia
import app.user.DeviceStatusDto
import app.user.Event
import app.user.FileObject
import app.user.GoodsAdapter
import app.user.MainUiState
import app.user.SupportEntity
import app.user.SupportRequest
import app.user.UiState
import app.user.User
import app.user.UserCredentials
import app.user.UserPreferences
import kotlinx.coroutines.flow.Flow

/**
 * The user account and its local data.
 */
interface UserRepository {
    /**
     * The outcome comes as a Result inside the flow, so callers read success or failure from each
     * emitted value.
     */
    fun changePassword(currentEncryptedPassword: String, newEncryptedPassword: String): Flow<Result<Unit>>

    fun findUserByEmail(email: String): RxSingle<User>

    /**
     * Credentials and the session are Singles, so their value arrives through subscription, not
     * when the property is read.
     */
    val credentials: RxSingle<UserCredentials>

    val currentSession: RxSingle<AuthSession>

    val language: String

    val deviceId: String

    /**
     * Only info may be null; the device status also arrives wrapped in a Result.
     */
    fun registerDevice(uuid: String, sessionId: String, info: String?, appVersion: String): Flow<Result<DeviceStatusDto>>

    fun saveUserProfile(user: User): RxSingle<String>

    suspend fun logout(): Unit

    val settings: UserPreferences

    suspend fun clearSession(): Unit

    suspend fun resetState(): Unit

    suspend fun setDarkMode(enabled: Boolean): Unit

    suspend fun updateFlag(key: String, enabled: Boolean): Unit

    suspend fun setNotificationsEnabled(enabled: Boolean): Unit

    suspend fun deleteAllData(): Unit

    fun getFlowForPage(page: Int): Flow<List<SupportEntity>>

    fun observePage(page: Int): Flow<List<SupportEntity>>

    fun loadImage(imageKey: String): RxSingle<GoodsAdapter>

    fun submitFeedback(request: UserRequest): RxSingle<Unit>

    fun submitSupportRequest(request: SupportRequest): RxSingle<Unit>

    fun observeStatus(status: Int): Flow<List<SupportEntity>>

    fun getItemAt(index: Int): RxSingle<SupportEntity>

    /**
     * Unlike getItemAt's Single, this flow's element type allows null, so collectors must handle a
     * missing item.
     */
    fun observeItem(index: Int): Flow<SupportEntity?>

    fun getPagedFlow(page: Int): Flow<List<SupportEntity>>

    suspend fun fetchCategories(): Unit

    suspend fun refreshToken(): Unit

    fun observeAll(): Flow<List<SupportEntity>>

    fun insertEntity(entity: SupportEntity): RxSingle<List<Long>>

    suspend fun syncAll(): Unit

    fun listFolder(folderName: String): Flow<List<FileObject>>

    suspend fun fetchPendingNotices(): Unit

    suspend fun loadStartupConfig(): Unit

    suspend fun saveState(state: UiState): Unit

    /**
     * Each emission pairs both lists, so collectors get the entities and the media together in one
     * value.
     */
    fun observeChanges(): Flow<Pair<List<SupportEntity>, List<CachedMedia>>>

    val localStore: RxSingle<List<SupportEntity>>

    suspend fun fetchSupportTickets(): Unit

    suspend fun fetchLatest(): Unit

    fun getPage(page: Int): RxSingle<List<SupportEntity>>

    /**
     * Returns its pair at once, with no stream or suspension.
     */
    fun getPageRange(start: Int, count: Int): Pair<Int, Int>

    suspend fun fetchUnreadCount(): Unit

    fun observeCount(): Flow<Int>

    suspend fun findByKey(key: String): Unit

    fun observeSession(): Flow<Event<MainUiState>?>

    suspend fun deleteByName(name: String): Unit

    suspend fun removeItem(key: String): Unit

    fun observeState(): Flow<UiState?>

    suspend fun clearAll(): Unit

    suspend fun updateProductSettings(key: String, settings: ProductSettings): Unit

    /**
     * Read synchronously and nullable, so callers must handle a missing token.
     */
    val accessToken: String?
}
