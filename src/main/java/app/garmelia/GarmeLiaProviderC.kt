package app.garmelia

import app.support.SupportRepository
import kotlinx.coroutines.flow.Flow

class GarmeLiaProviderC (
    private val supportRepository: SupportRepository
) {
    /**
     * Each read calls garmeLiaC() again, since this getter caches nothing.
     */
    val flow: Flow<Pair<Boolean, AccountInfoBtnType>>
       get() = supportRepository.garmeLiaC()
}
