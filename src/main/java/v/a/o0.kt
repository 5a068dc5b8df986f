package v.a

import f.j.b.c.e.d.y9

internal abstract class o0 : y_2() {
  @JvmField // increments by 1 shl 32 (unconfined) or by 1 (other uses)
  var f_4 = 0L

  // Set once the loop is used by code that is not unconfined
  @JvmField
  var g_2 = false

  // Ring buffer of unconfined tasks
  @JvmField
  var h: v.a.a.b<j0<*>>? = null

  /**
   * Increments [f_4] by [m0]. Unless [unconfined] is `true`, also sets [g_2].
   */
  fun o0(unconfined: Boolean = false) {
    // One unconfined and one other use give 4294967297 (1 shl 32 plus 1), and q0 is true.
    f_4 += m0(unconfined)
    if (!unconfined) g_2 = true
  }

  /**
   * The result is true while [f_4] is at least the delta of an unconfined use.
   */
  fun q0(): Boolean = f_4 >= m0(true)

  /**
   * Decrements [f_4]. Once it reaches zero and the loop was used by code that is not
   * unconfined, the loop is shut down.
   */
  fun k0(unconfined: Boolean = false) {
    f_4 -= m0(unconfined)
    // Shutdown waits until every use counted in f_4 is released.
    if (f_4 > 0) return
    if (g_2) {
      val loop = this as p0
      r1.a.set(null)
      loop._isCompleted = 1
      // close the task queue
      while (true) {
        val queue = loop._queue
        if (queue == null) {
          // An empty queue is swapped for r0.b; losing the race re-reads the queue.
          if (!p0.i.compareAndSet(loop, null, r0.b)) continue
        } else if (queue is v.a.a.j<*>) {
          queue.b()
        } else if (queue !== r0.b) {
          // A lone Runnable is moved into an 8-slot queue so it is kept; a failed swap retries.
          val newQueue = v.a.a.j<Runnable>(8, true)
          newQueue.a(queue as Runnable)
          if (!p0.i.compareAndSet(loop, queue, newQueue)) continue
        }
        break
      }
      // run what is still pending
      while (loop.r0() <= 0L) { }
      // hand the remaining delayed tasks over
      val now = System.nanoTime()
      while (true) {
        // Without a delayed queue there is nothing to hand over.
        val delayed = loop._delayed as p0.c? ?: return
        val removed = synchronized(delayed) {
          // Index 0 is removed under the queue's lock; an empty queue yields null and ends the
          // loop.
          if (delayed._size > 0) delayed.c(0) else null
        }
        val task = removed as p0.b? ?: break
        d0_2.l.x0(now, task)
      }
    }
  }

  /**
   * Calculates the delta for [f_4] on [o0], [k0] and [q0].
   */
  fun m0(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

  fun n0(task: j0<*>) {
    var queue = h
    if (queue == null) {
      queue = v.a.a.b()
      h = queue
    }
    val elements = queue.a
    val tail = queue.c
    elements[tail] = task
    // The mask wraps only with a power-of-two size: 16 slots, tail 15 gives 0.
    queue.c = (elements.size - 1) and (tail + 1)
    val head = queue.b
    // buffer is full: double it
    if (queue.c == head) {
      val size = elements.size
      val grown = arrayOfNulls<Any>(size shl 1)
      y9.z(elements, grown, 0, head, 0, 10)
      val current = queue.a
      val currentHead = queue.b
      y9.z(current, grown, current.size - currentHead, 0, currentHead, 4)
      queue.a = grown
      queue.b = 0
      queue.c = size
    }
  }

  fun s0(): Boolean {
    val queue = h ?: return false
    val head = queue.b
    var task: j0<*>? = null
    if (head != queue.c) {
      val elements = queue.a
      val element = elements[head]
      // Clearing the slot stops the buffer holding on to a finished task.
      elements[head] = null
      queue.b = (head + 1) and (elements.size - 1)
      task = element as j0<*>
    }
    if (task == null) return false
    task.run()
    return true
  }

  open fun r0(): Long {
    if (!s0()) return Long.MAX_VALUE
    return 0L
  }
}
