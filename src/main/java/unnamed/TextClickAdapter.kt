package unnamed

/** Hands a tapped text to [onTextClick] (CallbackRunner kind 5 skips blank texts). */
class TextClickAdapter {
    @JvmField var onTextClick: ((String) -> Unit)? = null
}
