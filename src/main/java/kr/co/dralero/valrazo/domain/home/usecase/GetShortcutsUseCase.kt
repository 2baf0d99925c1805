package kr.co.dralero.valrazo.domain.home.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shortcut.ShortcutItem

/**
 * The shortcuts of one tab, read once from the REST API.
 */
class GetShortcutsUseCase(private val apiService: ApiService) {
    fun execute(type: ShortcutItem.Type): Flow<List<ShortcutItem>> = flow {
        emit(apiService.getShortcuts(type.name).data.orEmpty())
    }
}
