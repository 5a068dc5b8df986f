package app.select.coroutine

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun selectVideoRefresh(observer: SelectedItemsObserver) {
    delay(250)
    withContext(Dispatchers.Main) {
        val fragment = observer.fragment
        // mp3List is cleared on the selection view model, but folderList is appended to musics
        // without clearing it.
        SelectVideoTypeOneFragment.viewModelOf(fragment).mp3List.clear()
        fragment.getVideoViewModel().musics.addAll(fragment.folderList)
    }
}
