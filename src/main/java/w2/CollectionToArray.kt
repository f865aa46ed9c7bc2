/*
 * Kotlin versions of Java's Collection.toArray, published to Java as CollectionToArray. Both read
 * the size and then copy whatever the iterator yields. Empty input gives an empty array, extra
 * elements grow the array by about half each time, and too few elements trim the result, so a
 * collection whose size changes during iteration still yields exactly its elements.
 */
@file:JvmName("CollectionToArray")

package w2

/**
 * Every empty result shares this array; it has zero length and cannot be written to, so callers
 * cannot affect each other through it.
 */
private val EMPTY_ARRAY = emptyArray<Any?>()

/**
 * Copies the elements into a new array. `size` is only the first capacity guess, so a collection
 * that yields more or fewer elements than `size` still gives exactly the iterated elements.
 */
fun Collection<*>.copyToArray(): Array<Any?> {
  val size = size

  if (size == 0) {
    return EMPTY_ARRAY
  }

  val iterator = iterator()
  // A size above zero with an iterator that yields nothing still returns the shared empty array.
  if (!iterator.hasNext()) {
    return EMPTY_ARRAY
  }
  var result = arrayOfNulls<Any?>(size)
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      // We ran out of space in the current array, even though the collection
      // purported to have `size` elements. Expand and loop back to
      // pick up the iterator's already-queued element.
      if (!iterator.hasNext()) {
        return result
      }
      // Grows by about 1.5x. For example, i = 10 gives (31) ushr 1 = 15.
      var newSize = (i * 3 + 1) ushr 1
      if (newSize <= i) {
        // Growth overflowed; cap just below the largest array size.
        newSize = 2147483645
        if (i >= 2147483645) {
          throw OutOfMemoryError()
        }
      }
      result = result.copyOf(newSize)
    } else if (!iterator.hasNext()) {
      // The iterator ended early, so the result is trimmed to the i elements actually read.
      return result.copyOf(i)
    }
  }
}

/**
 * Fills `array` when it has room for `size` elements, otherwise allocates a new one. A non-empty
 * `array` gets null in slot 0 when there is nothing to copy.
 */
fun Collection<*>.copyToArray(array: Array<Any?>): Array<Any?> {
  val size = size

  if (size == 0) {
    if (array.isNotEmpty()) {
      array[0] = null
    }
    return array
  }

  val iterator = iterator()
  if (!iterator.hasNext()) {
    if (array.isNotEmpty()) {
      array[0] = null
    }
    return array
  }

  // Reflection keeps the caller's component type, so the returned array can be cast back to that
  // element type.
  var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<Any?>
  // Example: size 3 with a caller array of length 5 fills that array and nulls slot 3, while a
  // caller array of length 2 gets a new array of length 3.
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      // We ran out of space in the current array, even though the collection
      // purported to have `size` elements. Expand and loop back to
      // pick up the iterator's already-queued element.
      if (!iterator.hasNext()) {
        return result
      }
      var newSize = (i * 3 + 1) ushr 1
      // Same growth as the copying version above: for example, i = 4 gives 13 ushr 1 = 6.
      if (newSize <= i) {
        // Growth overflowed; cap just below the largest array size.
        newSize = 2147483645
        if (i >= 2147483645) {
          throw OutOfMemoryError()
        }
      }
      result = result.copyOf(newSize)
    } else if (!iterator.hasNext()) {
      return if (result === array) {
        // The slot after the last element is set to null. i < result.size holds here, so the index
        // is in range.
        result[i] = null
        result
      } else {
        result.copyOf(i)
      }
    }
  }
}
