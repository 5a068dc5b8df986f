package com.telmevel.androidvideoeditor.adapter.video

import app.recycler.adapter.SingleItemAdapter

/** The picker's video list adapter: the single-select adapter its binding builds. */
typealias VideoListAdapter = SingleItemAdapter<*>
