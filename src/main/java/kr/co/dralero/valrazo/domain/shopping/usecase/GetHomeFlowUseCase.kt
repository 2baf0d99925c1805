/*
 * Passes the home shortcut list flow straight through from the repository, with no filtering or
 * mapping.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import home.HomeRepository
import kotlinx.coroutines.flow.Flow
import shortcut.ShortcutItem

class GetHomeFlowUseCase(private val homeRepository: HomeRepository) {

    fun observeHome(): Flow<List<ShortcutItem>> {
        return homeRepository.observeHome()
    }

}
