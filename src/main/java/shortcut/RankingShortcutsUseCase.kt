package shortcut

import app.api.ApiService
import ranking.RankingShortcut

/** The rankings that the app offers (`GET rankings/shortcuts`); a failed request throws. */
class RankingShortcutsUseCase(private val apiService: ApiService) {
    suspend fun execute(): List<RankingShortcut> = apiService.getRankingShortcuts().data.orEmpty()
}
