/*
 * Runs three root checks on the given dispatcher and throws RootedDeviceException on the first one
 * that matches: test-keys in the build tags, an su command that reports uid 0, or a busybox or su
 * file in any PATH directory.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import android.os.Build
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RootingCheckValidator(
    private val ioDispatcher: CoroutineDispatcher
) {
    
    class RootedDeviceException : Exception("DETECTED_ROOTED_DEVICE")

    private fun hasBinaryInPath(binaryName: String): Boolean {
        return System.getenv("PATH")?.split(":")?.any {
            File(it, binaryName).exists()
        } ?: false
    }

    private fun hasTestBuildTags(): Boolean {
        return Build.TAGS?.contains("test-keys") ?: false
    }

    /**
     * Any failure to start su or read its output counts as not rooted, and the process is
     * destroyed in every case.
     */
    private fun canExecuteSu(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            val output = process.inputStream.bufferedReader().use { reader ->
                reader.readLine()?.lowercase() ?: ""
            }
            // "uid=0" means the command ran as root
            output.contains("uid=0")
        } catch (e: Exception) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Returns normally only when none of the checks match.
     */
    suspend fun checkRootedDevice(): Unit = withContext(ioDispatcher) {
        when {
            hasTestBuildTags() -> throw RootedDeviceException()
            canExecuteSu() -> throw RootedDeviceException()
            hasBinaryInPath("busybox") || hasBinaryInPath("su") -> 
                throw RootedDeviceException()
        }
    }
}
