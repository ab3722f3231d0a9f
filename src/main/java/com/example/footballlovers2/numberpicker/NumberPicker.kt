package com.example.footballlovers2.numberpicker

import android.content.Context
import android.util.AttributeSet

/**
 * The alarm dialog's hour and minute wheels: the platform picker with the two settings the dialog
 * uses, the selected value's colour and whether the wheel scrolls.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs) {

    /** The platform wheel draws the selected value in its text colour. */
    fun setSelectedTextColor(color: Int) {
        textColor = color
    }

    /** A wheel that does not scroll takes no input. */
    var isScrollerEnabled: Boolean = true
        set(value) {
            field = value
            isEnabled = value
        }
}
