/*
 * Reads JSON tokens straight from an in-memory string, keeping a cursor in currentPosition that
 * each scanning method moves past space, newline, carriage return and tab. A cursor of -1 marks
 * the input as finished, and skipWhitespace, hasNextToken, nextTokenType and expect stop on it.
 * Fast paths return substrings of source directly, and escaped strings are handed to the base
 * class. peekValueForKey reads ahead and then restores the cursor, so callers can look at an
 * object's first entry without consuming it.
 */
package unnamed

open class StringJsonLexer(final override val source: String) : AbstractJsonLexer() {

    /**
     * Returns i while it lies inside source, and -1 once it reaches or passes the end.
     */
    final override fun validIndex(i: Int): Int {
        if (i < source.length) return i
        return -1
    }

    /**
     * Moves the cursor to the first non-whitespace character, or to source.length when only
     * whitespace remains. A cursor of -1 is returned unchanged.
     */
    override fun skipWhitespace(): Int {
        var i = currentPosition
        if (i == -1) return i

        // Skip over whitespace
        val s = source
        while (i < s.length) {
            val c = s[i].code
            if (c != 0x20 && c != 0x0A && c != 0x0D && c != 0x09) {
                break
            }
            ++i
        }
        currentPosition = i
        return i
    }

    /**
     * Leaves the cursor on the first non-whitespace character without consuming it, then reports
     * whether that character can begin a JSON value. At the end of input it stores source.length
     * and returns false.
     */
    override fun hasNextToken(): Boolean {
        var i = currentPosition
        if (i == -1) return false
        val s = source
        while (i < s.length) {
            var c = s[i].code
            if (c == 0x20 || c == 0x0A || c == 0x0D || c == 0x09) {
                ++i
                continue
            }
            currentPosition = i
            return AbstractJsonLexer.isValidValueStart(c.toChar())
        }
        currentPosition = i
        return false
    }

    final override fun consumeString(): String {
        expect('\"')
        // Example: with source "ab" and the cursor at 0, expect moves the cursor to 1, the closing
        // quote is found at 3, the result is ab and the cursor ends at 4.
        val current = currentPosition
        val closingQuote = source.indexOf('\"', current)
        if (closingQuote == -1) {
            consumeRestOfString()
            // 1 is the string token
            failOnToken(1, false)
        }

        // Only the span up to the first quote is scanned. An escaped quote still lands here,
        // because its backslash lies inside that span.
        for (i in current until closingQuote) {
            if (source[i] == '\\') {
                // Escaped content takes the slower path
                return consumeEscapedString(source, currentPosition, i)
            }
        }
        currentPosition = closingQuote + 1
        return source.substring(current, closingQuote)
    }

    override fun nextTokenType(): Byte {
        // Unlike hasNextToken, this consumes the classified character, so the cursor ends one past
        // it.
        var i: Int = currentPosition
        while (i != -1 && i < source.length) {
            val c = source [i++].code
            if (c == 0x20 || c == 0x0A || c == 0x0D || c == 0x09) {
                continue
            }
            currentPosition = i
            return TokenClasses.charToTokenClass(c.toChar())
        }
        currentPosition = source.length
        // end of input
        return 10
    }

    override fun expect(expected: Char) {
        var i: Int = currentPosition
        if (i != -1) {
            while (i < source.length) {
                var c = source [i++].code
                if (c == 0x20 || c == 0x0A || c == 0x0D || c == 0x09) {
                    continue
                }
                currentPosition = i
                if (c.toChar() != expected) failOnUnexpectedChar(expected)
                return
            }
        }
        // Running out of input sets the cursor to -1 before failing.
        currentPosition = -1
        failOnUnexpectedChar(expected)
    }

    // Returns the value of the object's first entry if its key matches, leaving the position unchanged
    final override fun peekValueForKey(key: String): String? {
        // The cursor and peekedString are restored in finally, so a match, a mismatch or a thrown
        // error all leave the lexer as it was.
        val positionSnapshot = currentPosition
        try {
            // 6 opens an object, 5 is the colon
            if (nextTokenType() != 6.toByte() || peekString() != key) {
                return null
            }
            peekedString = null
            if (nextTokenType() != 5.toByte()) {
                return null
            }
            return peekString()
        } finally {
            currentPosition = positionSnapshot
            peekedString = null
        }
    }

}
