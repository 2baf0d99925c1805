package foldermodel

import entity.ProductSummary

/**
 * A page of a favourite folder and the folder's total product count.
 */
data class FolderPage(val totalCount: Int, val products: List<ProductSummary>)
