package app.garmelia

import app.support.SupportRepository
import kotlinx.coroutines.flow.Flow

class GarmeLiaProviderE (
    private val supportRepository: SupportRepository
) {
    /**
     * Each read calls garmeLiaE() again, since this getter caches nothing.
     */
    val flow: Flow<Pair<Boolean, AccountInfoBtnType>>
        get() = supportRepository.garmeLiaE()
}
