package model

import goods.BeautyEditorGoods

/** The curator who picked the shown curated goods ([info]: the curator's id, name and profile image) and the curator's goods. */
data class CuratorSelection(val info: Info, val goods: List<BeautyEditorGoods.GoodsItem>) {
    /** The curator: [brand] is the profile image that the curator's row shows. */
    data class Info(val id: Int, val name: String, val brand: String)
}

fun BeautyEditorGoods.toCuratorSelection() = CuratorSelection(CuratorSelection.Info(curatorId, curatorName, profileImageUrl), goods)
