/*
 * Each function suspends its caller until the loader finishes on Dispatchers.IO, then resumes it
 * in its own context with the loader's list. Loaders are built with the repository and a null
 * completion.
 */
package app.viewmodel3

import app.media.RepositoryProvider
import app.media.RequestAlbumsCoroutine
import app.media.RequestMusicCoroutine
import app.media.VideoAlbum
import app.media.VideoItem
import app.media.VideoLoader
import app.music.MusicState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The repository's loads: each runs its body (a compiled suspend lambda class of app.media) on IO.

@Suppress("UNCHECKED_CAST")
suspend fun videoLoader(repository: RepositoryProvider): List<VideoItem> =
    withContext(Dispatchers.IO, VideoLoader(repository, null) as suspend CoroutineScope.() -> List<VideoItem>)

/**
 * Declared on RepositoryProvider, so callers write repository.requestAlbumsCoroutine(videos); the
 * loader receives the videos and returns the album list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RepositoryProvider.requestAlbumsCoroutine(videos: List<VideoItem>): List<VideoAlbum> =
    withContext(Dispatchers.IO, RequestAlbumsCoroutine(this, videos, null) as suspend CoroutineScope.() -> List<VideoAlbum>)

/**
 * Also an extension; the loader gets only the repository and yields the music rows as MusicState
 * items.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RepositoryProvider.requestMusicCoroutine(): List<MusicState> =
    withContext(Dispatchers.IO, RequestMusicCoroutine(this, null) as suspend CoroutineScope.() -> List<MusicState>)
