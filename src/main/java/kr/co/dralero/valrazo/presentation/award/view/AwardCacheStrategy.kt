package kr.co.dralero.valrazo.presentation.award.view

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/** The award video's cache: one cache (in the app's cache folder, up to 50 MB) for the app's run. */
class AwardCacheStrategy(private val context: Context) {
    fun getCache(): SimpleCache = cache ?: synchronized(this) {
        cache ?: SimpleCache(File(context.cacheDir, "award_video"), LeastRecentlyUsedCacheEvictor(MAX_BYTES), StandaloneDatabaseProvider(context))
            .also { cache = it }
    }

    companion object {
        private const val MAX_BYTES = 50L * 1024 * 1024

        @Volatile
        private var cache: SimpleCache? = null
    }
}
