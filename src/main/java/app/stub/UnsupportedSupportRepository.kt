/*
 * Supplies a UserRepository base in which every overridden member, whether function or property
 * getter, throws UnsupportedOperationError as soon as it is reached. Being abstract, it lets a
 * subclass override just the members it backs while the rest fail loudly. Flow and Single results
 * are never built, so the error surfaces at the call or property read itself, not during
 * collection or subscription.
 */
package app.stub

import app.common.UnsupportedOperationError
import app.product.ProductSettings
import app.repository.UserRepository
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
 * Any abstract UserRepository member not overridden here must still be supplied by a concrete
 * subclass.
 */
internal abstract class UnsupportedSupportRepository : UserRepository {
    /**
     * Throws while building the return value, so an operator like catch on the returned Flow
     * cannot intercept it; callers must wrap the call itself.
     */
    override fun changePassword(currentEncryptedPassword: String, newEncryptedPassword: String): Flow<Result<Unit>> =
        throw UnsupportedOperationError()

    /**
     * The exception escapes synchronously rather than through Single.error, so a subscriber's
     * onError handler is never reached.
     */
    override fun findUserByEmail(email: String): RxSingle<User> = throw UnsupportedOperationError()

    /**
     * Reading this property throws; a subclass that needs credentials must override the getter.
     */
    override val credentials: RxSingle<UserCredentials>
        get() = throw UnsupportedOperationError()

    override val currentSession: RxSingle<AuthSession> get() = throw UnsupportedOperationError()

    override val language: String
        get() = throw UnsupportedOperationError()

    override val deviceId: String
        get() = throw UnsupportedOperationError()

    /**
     * None of the four arguments is read, so even a null info produces the same error.
     */
    override fun registerDevice(
        uuid: String,
        sessionId: String,
        info: String?,
        appVersion: String
    ): Flow<Result<DeviceStatusDto>> =
        throw UnsupportedOperationError()

    override fun saveUserProfile(user: User): RxSingle<String> =
        throw UnsupportedOperationError()

    /**
     * Nothing is a subtype of every type, so it fits whatever the interface declares; the compiler
     * treats code after a call made through this class as unreachable.
     */
    override suspend fun logout(): Nothing = throw UnsupportedOperationError()
    override val settings: UserPreferences get() = throw UnsupportedOperationError()

    override suspend fun clearSession(): Nothing = throw UnsupportedOperationError()

    override suspend fun resetState(): Nothing = throw UnsupportedOperationError()

    override suspend fun setDarkMode(enabled: Boolean): Nothing =
        throw UnsupportedOperationError()

    override suspend fun updateFlag(key: String, enabled: Boolean): Nothing =
        throw UnsupportedOperationError()

    override suspend fun setNotificationsEnabled(enabled: Boolean): Nothing =
        throw UnsupportedOperationError()

    override suspend fun deleteAllData(): Nothing = throw UnsupportedOperationError()

    /**
     * The page index is ignored; zero, negative or huge values all throw the same error before any
     * Flow exists.
     */
    override fun getFlowForPage(page: Int): Flow<List<SupportEntity>> = throw UnsupportedOperationError()

    override fun observePage(page: Int): Flow<List<SupportEntity>> = throw UnsupportedOperationError()

    override fun loadImage(imageKey: String): RxSingle<GoodsAdapter> = throw UnsupportedOperationError()

    override fun submitFeedback(request: UserRequest): RxSingle<Unit> =
        throw UnsupportedOperationError()

    override fun submitSupportRequest(request: SupportRequest): RxSingle<Unit> =
        throw UnsupportedOperationError()

    override fun observeStatus(status: Int): Flow<List<SupportEntity>> =
        throw UnsupportedOperationError()

    override fun getItemAt(index: Int): RxSingle<SupportEntity> = throw UnsupportedOperationError()

    override fun observeItem(index: Int): Flow<SupportEntity?> =
        throw UnsupportedOperationError()

    override fun getPagedFlow(page: Int): Flow<List<SupportEntity>> =
        throw UnsupportedOperationError()

    override suspend fun fetchCategories(): Nothing = throw UnsupportedOperationError()

    override suspend fun refreshToken(): Nothing = throw UnsupportedOperationError()

    override fun observeAll(): Flow<List<SupportEntity>> =
        throw UnsupportedOperationError()

    /**
     * No rows are written and no ids are produced, since the entity is never read.
     */
    override fun insertEntity(entity: SupportEntity): RxSingle<List<Long>> =
        throw UnsupportedOperationError()

    override suspend fun syncAll(): Nothing = throw UnsupportedOperationError()

    override fun listFolder(folderName: String): Flow<List<FileObject>> =
        throw UnsupportedOperationError()


    override suspend fun fetchPendingNotices(): Nothing = throw UnsupportedOperationError()

    override suspend fun loadStartupConfig(): Nothing = throw UnsupportedOperationError()

    override suspend fun saveState(state: UiState): Nothing =
        throw UnsupportedOperationError()

    /**
     * The paired lists are never produced; the call fails before any combined emission is
     * possible.
     */
    override fun observeChanges(): Flow<Pair<List<SupportEntity>, List<CachedMedia>>> =
        throw UnsupportedOperationError()

    override val localStore: RxSingle<List<SupportEntity>>
        get() = throw UnsupportedOperationError()

    override suspend fun fetchSupportTickets(): Nothing = throw UnsupportedOperationError()

    override suspend fun fetchLatest(): Nothing = throw UnsupportedOperationError()

    override fun getPage(page: Int): RxSingle<List<SupportEntity>> =
        throw UnsupportedOperationError()

    /**
     * A plain synchronous return type, so this throws directly to the caller with no Flow or
     * Single around it, whatever start and count are.
     */
    override fun getPageRange(start: Int, count: Int): Pair<Int, Int> = throw UnsupportedOperationError()

    override suspend fun fetchUnreadCount(): Nothing = throw UnsupportedOperationError()

    override fun observeCount(): Flow<Int> = throw UnsupportedOperationError()

    override suspend fun findByKey(key: String): Nothing = throw UnsupportedOperationError()

    override fun observeSession(): Flow<Event<MainUiState>?> =
        throw UnsupportedOperationError()

    override suspend fun deleteByName(name: String): Nothing = throw UnsupportedOperationError()

    override suspend fun removeItem(key: String): Nothing = throw UnsupportedOperationError()

    override fun observeState(): Flow<UiState?> =
        throw UnsupportedOperationError()

    override suspend fun clearAll(): Nothing = throw UnsupportedOperationError()

    /**
     * Neither key nor settings is stored; the settings object is never read.
     */
    override suspend fun updateProductSettings(
        key: String,
        settings: ProductSettings
    ): Nothing = throw UnsupportedOperationError()

    /**
     * Reading throws instead of returning null, so a caller's null check on the token never runs.
     */
    override val accessToken: String?
        get() = throw UnsupportedOperationError()
}
