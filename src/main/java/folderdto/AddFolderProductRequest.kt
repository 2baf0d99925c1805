package folderdto

/** The request of ApiService.addProductsToFolder. */
typealias AddFolderProductRequest = app.model.AddProductsToFolderRequest
