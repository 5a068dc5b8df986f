/*
 * Each function suspends its caller until the loader finishes. The loader is built with the
 * repository and a null completion. withContext then resumes the caller in its own context with
 * the loader's list.
 */
package app.video.editor.media

import app.media.Mp3Item
import app.media.RepositoryProvider
import app.media.RequestLimitStudioVideosCoroutine
import app.media.StudioMp3sLoader
import app.media.StudioVideosLoader
import app.media.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The studio's loads: each runs its body (a compiled suspend lambda class of app.media) on IO.

@Suppress("UNCHECKED_CAST")
suspend fun loadStudioVideos(repository: RepositoryProvider): List<VideoItem> =
    withContext(Dispatchers.IO, StudioVideosLoader(repository, null) as suspend CoroutineScope.() -> List<VideoItem>)

/**
 * The cast only retypes the loader object as the block withContext takes; the list it yields is
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadStudioMp3s(repository: RepositoryProvider): List<Mp3Item> =
    withContext(Dispatchers.IO, StudioMp3sLoader(repository, null) as suspend CoroutineScope.() -> List<Mp3Item>)

/**
 * limit goes into the loader unchanged, and the loader decides the shape of the result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun requestLimitStudioVideos(repository: RepositoryProvider, limit: Int): List<VideoItem> =
    withContext(Dispatchers.IO, RequestLimitStudioVideosCoroutine(repository, limit, null) as suspend CoroutineScope.() -> List<VideoItem>)
