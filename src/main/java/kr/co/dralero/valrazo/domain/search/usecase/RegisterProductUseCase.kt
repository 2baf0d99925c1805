/*
 * Uploads the image URIs through the pre-signed URL use case, then posts the product with the
 * upload results, all inside a cold flow that runs only when collected. Success emits one true,
 * and failure ends the flow with an exception.
 */
package kr.co.dralero.valrazo.domain.search.usecase

import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kr.co.dralero.valrazo.domain.pre_signed_url.PreSignedUrlType
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase
import om.ProductRepository

class RegisterProductUseCase(
 private val uploadImageWithPreSignedUrlUseCase: UploadImageWithPreSignedUrlUseCase,
 private val productRepository: ProductRepository,
) {

 fun registerProduct(
   brand: String,
   categoryCode: String,
   name: String,
   extraInfo: String,
   buyTime: String,
   files: List<Uri>,
 ) = flow {
  // pre-signed url
  val preSignedUrlType = PreSignedUrlType.PRODUCT_REQUEST_INGREDIENT_IMAGE
  // Names follow list position, so three files become images_0.png, images_1.png and images_2.png.
  val fileNames = files.indices.map { "images_$it.png" }
  val uploadResultImages = uploadImageWithPreSignedUrlUseCase.uploadImages(
   fileNames,
   files,
   preSignedUrlType
  )

  // product register

  val isSuccess =
   productRepository.postProduct(brand, categoryCode, name, extraInfo, buyTime, uploadResultImages)
    .first()

  // first() takes only one repository value, so a false result is never emitted and is thrown
  // instead.
  if (isSuccess) {
   emit(true)
  } else {
   throw IllegalStateException("Failed to post product registration")
  }
 }
}
