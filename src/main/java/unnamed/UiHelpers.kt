package unnamed

object UiHelpers {

    /** Throws IllegalStateException with message when value is false. */
    @JvmStatic
    fun checkState(value: Boolean, message: String) {
        check(value) { message }
    }
}
