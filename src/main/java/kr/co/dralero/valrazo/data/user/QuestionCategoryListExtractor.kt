/*
 * Casts response data to a list of categories and throws IllegalStateException with a fixed
 * message when the data is null.
 */
package kr.co.dralero.valrazo.data.user

import response.ApiResponse

object QuestionCategoryListExtractor {

    fun extractQuestionCategories(response: ApiResponse<*>): List<*> {
        return response.data as List<*>?
            ?: error("Question categories is null")
    }
}
