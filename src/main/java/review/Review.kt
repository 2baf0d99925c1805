package review

/**
 * Model of the app's REST API (see app.api.ApiService): a review in a user's list, the same as
 * one review's answer.
 */
typealias Review = ReviewDetail
