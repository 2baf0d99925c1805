package app.garmelia

import app.support.SupportRepository
import kotlinx.coroutines.flow.Flow

class GarmeLiaProviderB(
    private val supportRepository: SupportRepository
) {
    /**
     * Each read calls garmeLiaB() again, since this getter caches nothing.
     */
    val flow: Flow<Pair<Boolean, AccountInfoBtnType>>
        get() = supportRepository.garmeLiaB()
}
