package kr.co.dralero.valrazo.data.shopping.repo

import app.api.ApiService
import io.reactivex.Single
import lj.RecipientInfo

/** The member's saved address (`users/{user_id}/address`), as the recipient of an event's prize. */
class UpdateGoodsViewCountUseCase(private val apiService: ApiService) {
    fun getRecipientInfo(userId: String): Single<RecipientInfo> = apiService.getUserAddress(userId)
        .map { RecipientInfo(it.recipientName, it.cellphone, it.zipCode, it.address, it.addressDetail) }
}
