/*
 * Base fragment that either asks the subclass for its view through createView or inflates a
 * data-binding layout itself, then calls the onViewBound hook. Once the activity exists it
 * registers a back-press callback, casts its context to the host activity type, and holds one
 * action until the fragment is resumed, tracking that state in onResume and onPause.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<BD : ViewDataBinding, A : AppCompatActivity> : AudioFocusFragment() {

    /**
     * Only assigned when isDataBound returns false; reading it in the other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BD
        private set
    private var isResumed = false
    /**
     * Holds at most one deferred action; calling runWhenResumed again while not resumed replaces
     * the earlier one.
     */
    private var pendingAction: (() -> Unit)? = null
    private lateinit var callback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The cast happens on first access and the result is then cached; reading it before the
     * fragment is attached fails because context is null.
     */
    @Suppress("UNCHECKED_CAST")
    val hostActivity: A by lazy { context as A }

    fun hostActivity(): A = hostActivity

    abstract fun getLayoutId(): Int

    abstract fun isDataBound(): Boolean

    abstract fun createView(inflater: LayoutInflater, @LayoutRes layoutResId: Int, root: ViewGroup?): View?

    open fun onViewBound() {}

    open fun onSetup() {}

    /** Subclasses that cache their views clear the cache here. */
    open fun clearFindViewByIdCache() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removing the old callback first keeps repeated activity creation from stacking several
        // back handlers.
        if (::callback.isInitialized) callback.remove()
        callback = ViewBackCallback(this, true)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isDataBound()) {
            createView(inflater, getLayoutId(), container)
        } else {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.root
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        pendingAction?.let {
            it.invoke()
            pendingAction = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarAppearance(getStatusBarColor(), isLightStatusBar())
        super.onViewCreated(view, savedInstanceState)
        onViewBound()
    }

    fun runWhenResumed(action: () -> Unit) {
        if (isResumed)
            action()
        else
            pendingAction = action
    }

}
