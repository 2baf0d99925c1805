package dailyview

/** Counts one more product detail that the user opened today. */
class IncreaseView5TimesDailyUseCase(private val counter: DailyViewCounter) {
    suspend operator fun invoke(userId: String) = counter.increase(userId)
}
