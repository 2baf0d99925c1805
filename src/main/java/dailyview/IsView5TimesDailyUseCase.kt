package dailyview

/** Whether the user opened product details five times or more today. */
class IsView5TimesDailyUseCase(private val counter: DailyViewCounter) {
    suspend operator fun invoke(userId: String): Boolean = counter.count(userId) >= 5
}
