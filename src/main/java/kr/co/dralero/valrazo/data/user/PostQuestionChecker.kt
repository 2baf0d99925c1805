/*
 * Checks a question post response and throws IllegalStateException, naming the posted question,
 * when the data is null.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse
import app.model.QuestionModel

class PostQuestionChecker(private val question: QuestionModel) {
    
    fun checkPostResult(response: ApiResponse<*>) {
        response.data ?: error("postQuestion error $question")
    }
}
