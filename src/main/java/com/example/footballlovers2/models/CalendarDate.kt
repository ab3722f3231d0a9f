package com.example.footballlovers2.models

/** A date with a zero-based month, as Calendar and DatePickerDialog take it. */
data class CalendarDate(val day: Int, val month: Int, val year: Int)
