package util

import android.os.Build

object PlatformVersion {
    /**
     * Context.RECEIVER_EXPORTED exists from Android 13 (API 33).
     */
    @JvmStatic
    fun supportsExportedReceivers(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
