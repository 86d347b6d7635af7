/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element, and left holds
 * everything added before it. Lookups walk from the newest element toward the oldest, while fold
 * visits the oldest first. minusKey rebuilds only the part of the chain in front of the removed
 * element.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    fun size(): Int {
        // Starts at 2 for this node's element plus the tail that is not combined, so three chained
        // nodes give 4.
        var size = 2
        var cur = left
        while (true) {
            if (cur !is CombinedContext) return size
            size++
            cur = cur.left
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The first match from the newest end wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // With equal sizes, finding every element of this chain in other means both hold the same
        // elements, in any order.
        if (other.size() != size()) return false

        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                next as CoroutineContext.Element
                return other[next.key] == next
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // The element of this node matches the key: drop it and keep the rest.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // Returns this unchanged when the key was absent, and collapses to the bare element
            // when nothing else remains.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
