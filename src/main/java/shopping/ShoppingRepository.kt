package shopping

import app.api.ApiService
import home.StatusLanding
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * The cart's status for the top bars: the status/landing answer, whose badge count is the cart's.
 */
class ShoppingRepository(private val apiService: ApiService) {
    fun getStatusLanding(): Single<StatusLanding> = rxSingle {
        apiService.getStatusLanding().data ?: throw NoSuchElementException("status/landing: no data")
    }
}
