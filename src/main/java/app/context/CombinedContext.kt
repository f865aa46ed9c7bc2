/*
 * Holds coroutine context elements as a left-nested chain, where each node keeps one element and
 * everything added before it. fold visits the left side first, so elements come out oldest first.
 * get walks from the newest element leftward and returns the first match. equals checks sizes and
 * then looks up each element by its key. minusKey rebuilds only the part of the chain it has to.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <R> fold(
        initial: R,
        operation: (R, Element) -> R,
    ): R =
        operation(left.fold(initial, operation), element)

    /**
     * The loop walks the chain without recursion, so a long chain does not grow the call stack.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain is expected to end in a single Element rather than an empty context.
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    private fun size(): Int {
        var cur = this
        // Counting starts at 2 because every node holds one element and its left side holds at
        // least one more. For example, CombinedContext(a, CombinedContext(b, c)) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }
    private fun contains(element: Element): Boolean = get(element.key) == element
    /**
     * If this node's element has the key, the node reduces to its left side. Otherwise the key is
     * removed further left, and this node is reused when nothing changed there.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When nothing is left over, a bare element is returned instead of a one-element
            // chain.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }
}
