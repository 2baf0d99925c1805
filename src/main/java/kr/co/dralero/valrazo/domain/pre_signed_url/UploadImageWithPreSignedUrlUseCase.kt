package kr.co.dralero.valrazo.domain.pre_signed_url

import android.content.ContentResolver
import android.net.Uri
import app.api.ApiService
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import upload.PresignedUrlRequest
import upload.PresignedUrls
import java.io.File

/**
 * Uploads images straight to the upload URLs the server hands out, and gives the URLs they are
 * served at.
 */
class UploadImageWithPreSignedUrlUseCase(
    private val contentResolver: ContentResolver,
    private val webservice: ApiService
) {
    /** Uploads files[i] as fileNames[i]; the served URLs come back in the same order. */
    suspend fun uploadImages(fileNames: List<String>, files: List<Uri>, type: PreSignedUrlType): List<String> {
        if (files.isEmpty()) return emptyList()
        val urls = webservice.requestPresignedUrls(PresignedUrlRequest(type.value, fileNames)).use { body ->
            Gson().fromJson(body.charStream(), PresignedUrls::class.java).urls
        }
        check(urls.size >= files.size) { "${urls.size} upload URLs for ${files.size} files" }
        return files.mapIndexed { index, uri ->
            upload(urls[index], fileNames[index], uri)
            urls[index].url
        }
    }

    /** Uploads one image given by a content URI or a file path. */
    suspend fun uploadImage(imagePath: String, uploadType: PreSignedUrlType): String {
        val uri = Uri.parse(imagePath).let { if (it.scheme == null) Uri.fromFile(File(imagePath)) else it }
        return uploadImages(listOf(uri.lastPathSegment ?: "image.png"), listOf(uri), uploadType).single()
    }

    private suspend fun upload(target: PresignedUrls.PresignedUrl, fileName: String, uri: Uri) {
        val bytes = checkNotNull(contentResolver.openInputStream(uri)) { "Can't read $uri" }.use { it.readBytes() }
        val type = contentResolver.getType(uri) ?: "image/png"
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, bytes.toRequestBody(type.toMediaTypeOrNull()))
            .build()
        val response = webservice.uploadToPresignedUrl(target.uploadUrl, body)
        if (!response.isSuccessful) throw HttpException(response)
    }
}
