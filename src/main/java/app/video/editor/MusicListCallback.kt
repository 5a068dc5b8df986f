package app.video.editor

/** The callback that stores the fetched music list: app.base.EffectSaveCallback. */
typealias MusicListCallback = app.base.EffectSaveCallback
