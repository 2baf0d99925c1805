package app.garmelia

import app.support.SupportRepository
import kotlinx.coroutines.flow.Flow

class GarmeLiaProviderD(
    private val supportRepository: SupportRepository
) {
    /**
     * Each read calls garmeLiaD() again, since this getter caches nothing.
     */
    val flow: Flow<Pair<Boolean, AccountInfoBtnType>>
        get() = supportRepository.garmeLiaD()
}
