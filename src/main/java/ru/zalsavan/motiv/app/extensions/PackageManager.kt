package ru.zalsavan.motiv.app.extensions

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Returns [PackageInfo] for the given [packageName], automatically handling API-level differences.
 *
 * On API 33 (Android 13 / Tiramisu) and above it uses the
 * [PackageManager.getPackageInfo] overload with [PackageManager.PackageInfoFlags];
 * on older versions it falls back to the deprecated `getPackageInfo(name, flags: Int)`.
 *
 * @param packageName Full package identifier (e.g. `"com.android.vending"`).
 * @param flags Extra option bits from [PackageManager], default is 0 (none).
 * @throws PackageManager.NameNotFoundException if the package is not installed.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The Int flags are widened to Long for the PackageInfoFlags form; negative flags would
        // sign-extend.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        // The suppression covers only this call, which is reached below API 33.
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
