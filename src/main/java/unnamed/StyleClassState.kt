/*
 * Adds an optional style class string, read from XML attributes, to the parent state and includes
 * it in equality, hashing and toString.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class StyleClassState(paramsBuilder: rt4) : ls4(paramsBuilder) {

    /**
     * Class name read from the inflated XML attributes; null until set.
     */
    var styleClass: String? = null

    override fun f(context: Context, attrs: AttributeSet) {
        super.f(context, attrs)
        // Reads index 0 of the obtained attributes. Only a non-null value overwrites styleClass,
        // and the array is recycled afterwards.
        val a = context.resources.obtainAttributes(attrs, qg5.b)
        val classes = a.getString(0)
        classes?.let {
            styleClass = it
        }
        a.recycle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The parent's fields must also match, not just styleClass.
        return other is StyleClassState && super.equals(other) && styleClass == other.styleClass
    }

    override fun hashCode(): Int {
        // A null styleClass hashes to 0 through Kotlin's nullable hashCode.
        return super.hashCode() * 31 + styleClass.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(super.toString())
        builder.append(" ")
        builder.append("class=")
        if (styleClass == null) {
            builder.append("null")
        } else {
            builder.append(styleClass)
        }
        return builder.toString()
    }
}
