/*
 * A resumable step keyed by f_4: the first call to i moves to state 1, passes o1 to y9.f1 and then
 * invokes g with h and itself; the second moves to state 2 and returns o1; any later call throws.
 */
package d0.n.i

import f.j.b.c.e.d.y9
import kotlin.coroutines.Continuation

class b(
        unusedCompletion: Continuation<Any?>,
        completion: Continuation<Any?>,
        @JvmField val g:  (Any?, Continuation<Any?>) -> Any?,
        @JvmField val h : Any?) : d0.n.j.a.g(completion)
{
    @JvmField
    var f_4 : Int = 0

    override fun i(o1 : Any?): Any? {

        when (f_4) {
            0 -> {
                // Remember that next resume shall go to a different place (1)
                f_4 = 1

                y9.f1(o1)
            }
            1 -> {
                f_4 = 2

                y9.f1(o1)

                return o1
            }
            else -> throw IllegalStateException("This coroutine had already completed")

        }
        return g(h, this)
    }
}
