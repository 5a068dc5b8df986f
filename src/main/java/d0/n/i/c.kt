/*
 * A resumable step keyed by h, built with a completion and context: the first call to i moves to
 * state 1, passes o1 to y9.f1 and then invokes i with j and itself; the second moves to state 2
 * and returns o1; later calls throw.
 */
package d0.n.i

import f.j.b.c.e.d.y9
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class c(
        unusedCompletion: Continuation<Any?>,
        unusedContext : CoroutineContext,
        completion: Continuation<Any?>,
        context : CoroutineContext,
        @JvmField val i:  (Any?, Continuation<Any?>) -> Any?,
        @JvmField val j : Any?) : d0.n.j.a.c(completion, context)
{
    @JvmField
    var h : Int = 0

    override fun i(o1 : Any?): Any? {

        when (h) {
            0 -> {
                // Remember that next resume shall go to a different place (1)
                h = 1

                y9.f1(o1)
            }
            1 -> {
                h = 2

                y9.f1(o1)

                return o1
            }
            else -> throw IllegalStateException("This coroutine had already completed")

        }
        return i.invoke(j, this)
    }
}
