/*
 * Copies a collection into an array while tolerating a size that changes during iteration: each
 * function sizes the array from collection.size, fills it from the iterator, grows it when more
 * elements arrive and trims or null-terminates it when fewer do. a returns a fresh Object array or
 * the shared empty array a; b fills the caller's array when it is big enough, otherwise a new
 * array of the same component type.
 */
@file:JvmName("d")

package d0.q.b

@JvmField
val a : Array<Any?> = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow by half, capped just below Int.MAX_VALUE
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

@Suppress("LiftReturnOrAssignment", "ReplaceArrayEqualityOpWithArraysEquals", "UNCHECKED_CAST")
fun <T> b(collection: Collection<*>, array: Array<T?>): Array<T?> {
    val size = collection.size
    if (size == 0) {
        // Nulling the first slot marks the caller's array as holding no elements.
        if (array.size > 0) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        result[i++] = it.next() as T?
        when {
            i >= result.size -> {
                if (!it.hasNext()) return result
                // grow by half, capped just below Int.MAX_VALUE
                var newSize = i * 3 + 1 ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            }
            !it.hasNext() -> {
                if (result === array) {
                    // The null directly after the last element marks where the copied data ends,
                    // since the caller's array may be longer.
                    array[i] = null // Just null-terminate it
                    return array
                } else {
                    return result.copyOf(i)
                }
            }
        }
    }
}
