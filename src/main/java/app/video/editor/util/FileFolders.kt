package app.video.editor.util

/** app.util.createChildFolder under the name MainActivity imports. */
fun createChildFolder(childFolder: String) = app.util.createChildFolder(childFolder)
