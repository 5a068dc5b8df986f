/*
 * Kinds of media whose name prefix and extension buildMediaFileName chooses.
 */
package app.util

enum class MediaType {
    VIDEO,
    IMAGE,
    MP3,
    TS
}
