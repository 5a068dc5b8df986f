package app.extensions.view.common

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.util.NavUtils

/** app.util.NavUtils' single-click listener, with its default interval. */
fun View.setDebouncedClick(onClick: (View) -> Unit) = NavUtils.setOnSingleClickListener(this, 0L, onClick, 1)

/** Hands the current value to the observers again. */
fun <T> MutableLiveData<T>.notifyObserversChanged() = NavUtils.notifyObserversChanged(this)
