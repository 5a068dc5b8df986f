package shared.prefs.support.util

import android.content.Context
import app.util.NavUtils

/** app.util.NavUtils.saveBoolean under the name MainActivity imports. */
fun saveBoolean(key: String, value: Boolean, context: Context) = NavUtils.saveBoolean(key, value, context)
