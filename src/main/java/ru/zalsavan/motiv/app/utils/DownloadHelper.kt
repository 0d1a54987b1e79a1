/*
 * Hands the transfer to the system DownloadManager, which shows progress itself. The download id
 * returned by enqueue is not kept.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Downloads a tariff PDF into the public Downloads folder through the system DownloadManager. */
class DownloadHelper {

    /** Request code of the storage permission request that precedes a download. */
    val permissionCode = 1001

    fun performDownload(url: String, fileName: String, activity: Activity) {
        // fileName is both the notification title and, with .pdf added, the saved file's name; for
        // example, "tariff" is saved as tariff.pdf.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.pdf")
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
