package di

import app.api.ApiService
import review.Review

/** What the scrapped reviews' list works with: the member's scrapped reviews, 20 a page, newest scrap first. */
class ScrapDependency(private val apiService: ApiService) {
    suspend fun scrappedReviews(offset: Int): List<Review> = apiService.getScrapedReviews(offset, 20).data.orEmpty()
}
