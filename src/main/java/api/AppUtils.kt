/*
 * Looks up this app's own PackageInfo through VpnApp's context, returning null instead of throwing
 * when the package is not found.
 */
package api

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.v2.cs.come.back.VpnApp

object AppUtils {
    fun getPackageInfo(): PackageInfo? {
        return try {
            VpnApp.context.packageManager.getPackageInfo(VpnApp.context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
