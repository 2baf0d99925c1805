package compareresult

/** What putting a product in the compare box did. */
sealed class InsertCompareResult {
    object Success : InsertCompareResult()
    object AlreadyAdded : InsertCompareResult()
    object Full : InsertCompareResult()
    class NotSupported(val productType: String) : InsertCompareResult()
    object TypeDivergedCosmetic : InsertCompareResult()
    object TypeDivergedFood : InsertCompareResult()
}
