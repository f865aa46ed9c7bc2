/*
 * Walks regex.input and returns, as IntRanges, the pieces between matches of the native pattern,
 * so the pieces together split the text. hasNext and next share state: -1 means nothing computed
 * yet, 1 means a range is waiting, and 0 means the walk is over. computeNext runs at most once per
 * returned range.
 */
package app.regex

internal class MatchIterator(private val regex: Regex) : Iterator<IntRange> {
    private var nextStart: Int
    private var searchPos = regex.startIndex.coerceIn(0, regex.input.length)
    private var matchCount = 0

    init {
        nextStart = searchPos
    }

    private var currentRange: IntRange? = null
    private var state = -1

    private fun computeNext() {
        // A negative searchPos marks that the final range was already returned.
        if (searchPos < 0) {
            state = 0
            currentRange = null
        } else {
            val input = regex.input
            // With a positive limit, the limit-th call returns the rest of the input as the last
            // piece. For example, a limit of 2 gives one split, then the tail.
            if (regex.limit > 0 && ++matchCount >= regex.limit || searchPos > input.length) {
                currentRange = IntRange(nextStart, input.lastIndex)
                searchPos = -1
            } else {
                val match = regex.nativePattern.find(input, searchPos)
                if (match != null) {
                    val nextIndex = match.first
                    val matchLength = match.second
                    currentRange = nextStart.until(nextIndex)
                    nextStart = nextIndex + matchLength
                    // An empty match moves the search on by one, so the same position is never
                    // matched again. For example, an empty match at 0 yields 0 until 0, and the
                    // search resumes at 1.
                    searchPos = nextStart + (if (matchLength == 0) 1 else 0)
                } else {
                    currentRange = IntRange(nextStart, input.lastIndex)
                    searchPos = -1
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()

        if (state == 0)
            throw NoSuchElementException()
        val result = currentRange
        // Resetting to -1 makes the next hasNext or next call compute the following range.
        currentRange = null
        state = -1
        return result as IntRange
    }
}
