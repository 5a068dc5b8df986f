package com.telmevel.androidvideoeditor.multi.viewmodel

/** The picker's name for the activity-scoped hand-over the drag-drop screen reads. */
typealias ViewModelApp = app.viewmodel.ViewModelApp
