package app.garmelia

import app.support.SupportRepository
import kotlinx.coroutines.flow.Flow

class GarmeLiaProviderA(
    private val supportRepository: SupportRepository,
) {
    /**
     * Each read calls garmeLiaA() again, since this getter caches nothing.
     */
    val flow: Flow<Pair<Boolean, AccountInfoBtnType>> 
        get() = supportRepository.garmeLiaA()
}
