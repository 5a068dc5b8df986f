package app.music.ui

import java.util.Locale

// The picker's search still calls the case functions that Kotlin has since renamed (now errors);
// these same-package ones keep its lines and do what lowercase() does.
internal fun String.toLowerCase(locale: Locale): String = lowercase(locale)

internal fun String.toLowerCase(): String = lowercase()
