package listener

/** A tap on one of a curator's goods: its goods id, its place in the row, its badges (JSON) and its affiliate code. */
fun interface BeautyEditorProductClickListener {
    fun invoke(goodsId: Int, index: Int, badges: String, affiliateCode: String?)
}
