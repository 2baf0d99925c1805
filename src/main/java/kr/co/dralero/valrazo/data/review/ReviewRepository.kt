package kr.co.dralero.valrazo.data.review

/** The user's reviews; the sign-in manager holds it and calls nothing of it yet. */
class ReviewRepository
