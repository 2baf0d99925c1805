package eventcomment

import app.api.ApiService
import report.ReportRequest

/** Reports an event's comment for a reason (`POST events/{id}/comments/{comment}/report`). */
class AccuseEventCommentUseCase(private val apiService: ApiService) {
    fun execute(eventId: Int, commentId: Int, reason: String) =
        apiService.reportEventComment(eventId, commentId, ReportRequest(reason))
}
