package entity

/** The award detail's name of an award's winning product (`ek.AwardProduct`). */
typealias AwardProduct = ek.AwardProduct
