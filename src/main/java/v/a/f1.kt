package v.a

internal abstract class f1<out J : b1>(
  /** The job this node is registered with. */
  @JvmField val h_2: J
) : u(), l0, w0 {
  /**
   * Loops until this node is detached from the job's state, re-reading the state whenever a
   * compare-and-set loses a race.
   */
  override fun f() {
    val jobSupport = h_2 as g1
    var state: Any?
    do {
      state = jobSupport.u()
      if (state !is f1<*>) {
        // this node sits in the job's node list: unlink it
        if (state is w0 && state.b() != null) {
          var next: Any?
          var nextNode: v.a.a.h
          var removed: v.a.a.m?
          do {
            next = e()
            // already removed, or not linked at all
            if (next is v.a.a.m || next === this) return
            nextNode = next as v.a.a.h
            // The successor's removed marker is cached and created at most once per node.
            removed = nextNode._removedRef as v.a.a.m?
            if (removed == null) {
              removed = v.a.a.m(nextNode)
              v.a.a.h.g_2.lazySet(nextNode, removed)
            }
          } while (!v.a.a.h.e.compareAndSet(this, next, removed))
          nextNode.c(null)
        }
        return
      }
    } while (state === this && !g1.e.compareAndSet(jobSupport, state, h1.g))
  }

  override fun a(): Boolean = true

  override fun b(): k1? = null
}
