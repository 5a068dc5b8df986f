/*
 * Finds the activities that accept a shared video and returns one ResolveInfoItem per app package.
 */
package app.crop.ui

import android.content.Intent
import android.content.pm.ResolveInfo
import app.resolve.ResolveInfoItem
import com.telmevel.androidvideoeditor.videocrop.ui.ResultCropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listAppCoroutine(
    fragment: ResultCropFragment
): List<ResolveInfoItem> {
    val queryIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "This is my video to send.")
        type = "video/*"
    }
    val packageManager = fragment.context?.packageManager
    // A fragment without a context gives a null package manager, so the query falls back to an
    // empty list and the result is empty.
    val videoAppQuery = packageManager?.queryIntentActivities(queryIntent, 0) ?: listOf()

    return withContext(Dispatchers.Default) {
        val listApp = HashMap<String, ResolveInfo>()
        for (item in videoAppQuery) {
            val pkgName = item.activityInfo.packageName
            if (pkgName != null) {
                // Keying by package name keeps one entry per app; a later activity from the same
                // package replaces the earlier one.
                listApp[pkgName] = item
            }
        }
        val resultList = listApp.values.map {
            ResolveInfoItem(it)
        }
        resultList
    }
}
