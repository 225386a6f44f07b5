package a.h

/**
 * Last valid index; -1 for an empty sequence.
 */
public fun CharSequence.a(): Int = length - 1

/**
 * The range end is inclusive, so one is added for subSequence: 2..4 yields the characters at 2, 3
 * and 4.
 */
public fun CharSequence.a(range: IntRange): String = subSequence(range.start, range.endInclusive + 1).toString()

public fun CharSequence.a(
        thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    // Out-of-range offsets or a region running past either end give false instead of throwing.
    if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length)
        return false

    for (index in 0 until length) {
        if (!this[thisOffset + index].equals(other[otherOffset + index], ignoreCase)) {
            return false
        }
    }
    return true
}

/**
 * Finds the index of the first occurrence of any of the [strings] in this char sequence, starting from the specified [startIndex].
 *
 * @param ignoreCase `true` to ignore character case when matching a string.
 * @param last return the index of the last occurrence instead of the first.
 * @return A pair with the index of the found string and the found string or null if none of the [strings] is found.
 */
private fun CharSequence.b(strings: Collection<String>, startIndex: Int, ignoreCase: Boolean, last: Boolean): Pair<Int, String>? {
    // One case-sensitive string can go through the single-string search directly.
    if (!ignoreCase && strings.size == 1) {
        val string = strings.first()
        val index = if (!last) a(string, startIndex) else b(string, startIndex)
        return if (index < 0) null else index to string
    }

    // Forward scanning runs up to length itself, so an empty string can match at the very end;
    // backward scanning starts at the last index.
    val indices: IntProgression = if (!last) startIndex.coerceAtLeast(0)..this.length else startIndex.coerceAtMost(this.a()) downTo 0

    // Strings use the standard regionMatches; other sequences use the char-by-char version above.
    if (this is String) {
        for (index in indices) {
            strings.forEach { string ->
                if (string.regionMatches(0, this, index, string.length, ignoreCase)) {
                    return index to string
                }
            }
        }
    } else {
        for (index in indices) {
            strings.forEach { string ->
                if (string.a(0, this, index, string.length, ignoreCase)) {
                    return index to string
                }
            }
        }
    }

    return null
}

/**
 * Both bounds are clamped, so out-of-range start or end indices never throw.
 */
private fun CharSequence.a(str: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean = false): Int {
    val indices = if (!last)
        startIndex.coerceAtLeast(0)..endIndex.coerceAtMost(length)
    else
        startIndex.coerceAtMost(a()) downTo endIndex.coerceAtLeast(0)

    if (this is String && str is String) {
        for (index in indices) {
            if (str.regionMatches(0, this, index, str.length, ignoreCase)) return index
        }
    } else {
        for (index in indices) {
            if (str.a(0, this, index, str.length, ignoreCase)) return index
        }
    }

    return -1
}

/**
 * Only a case-sensitive search on a String can use the standard indexOf.
 */
public fun CharSequence.a(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int =
        if (!ignoreCase && this is String)
            this.indexOf(string, startIndex)
        else
            a(string, startIndex, length, ignoreCase)

/**
 * Searching starts from the last index unless told otherwise.
 */
public fun CharSequence.b(string: String, startIndex: Int = a(), ignoreCase: Boolean = false): Int =
        if (!ignoreCase && this is String)
            this.lastIndexOf(string, startIndex)
        else
            a(string, startIndex, 0, ignoreCase, last = true)

private fun CharSequence.a(delimiters: Array<out String>, startIndex: Int = 0, ignoreCase: Boolean = false, limit: Int = 0): Sequence<IntRange> {
    require(limit >= 0) { "Limit must be non-negative, but was $limit." }
    val delimitersList = delimiters.asList()

    // Each match yields the delimiter's start index and its length.
    return e(this, startIndex, limit, { currentIndex ->
        b(delimitersList, currentIndex, ignoreCase, false)?.let { it.first to it.second.length }
    })
}

/**
 * Lazy: each piece is cut only when the sequence is iterated.
 */
public fun CharSequence.a(vararg delimiters: String, ignoreCase: Boolean = false, limit: Int = 0): Sequence<String> =
        a(delimiters, ignoreCase = ignoreCase, limit = limit).map { a(it) }

/**
 * Eager: all pieces are built into a list at once.
 */
public fun CharSequence.b(vararg delimiters: String, ignoreCase: Boolean = false, limit: Int = 0): List<String> =
        a(delimiters, ignoreCase = ignoreCase, limit = limit).asIterable().map { a(it) }
