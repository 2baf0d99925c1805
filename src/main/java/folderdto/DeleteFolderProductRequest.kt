package folderdto

/** The request of ApiService.removeProductsFromFolder. */
typealias DeleteFolderProductRequest = app.model.RemoveProductsRequest
