package home

import kotlinx.coroutines.flow.Flow
import shortcut.ShortcutItem

/**
 * The shortcuts that the commerce service keeps for the shopping tab.
 */
interface HomeRepository {
    fun observeHome(): Flow<List<ShortcutItem>>
}
