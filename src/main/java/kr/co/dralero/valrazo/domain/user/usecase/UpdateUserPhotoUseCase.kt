package kr.co.dralero.valrazo.domain.user.usecase

import android.net.Uri
import app.api.ApiService
import app.model.ProfilePhotosRequest
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kr.co.dralero.valrazo.domain.pre_signed_url.PreSignedUrlType
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase

/**
 * Makes the picture at [invoke]'s uri the user's profile photo: uploads it to the server's upload
 * URL, then sets the URL it is served at as the photo. Both services are needed for that; the
 * no-argument form is only there for the component that does not hand them in yet.
 */
class UpdateUserPhotoUseCase @JvmOverloads constructor(
    private val apiService: ApiService? = null,
    private val uploader: UploadImageWithPreSignedUrlUseCase? = null,
) {
    operator fun invoke(uri: String): Single<Unit> = rxSingle {
        val api = checkNotNull(apiService) { "No API service to change the photo with" }
        val upload = checkNotNull(uploader) { "No uploader to change the photo with" }
        val picture = Uri.parse(uri)
        val name = picture.lastPathSegment ?: "profile.png"
        val urls = upload.uploadImages(listOf(name), listOf(picture), PreSignedUrlType.PROFILE_IMAGE)
        api.updateProfilePhotos(ProfilePhotosRequest(urls)).await()
        Unit
    }
}
