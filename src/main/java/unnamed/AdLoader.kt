package unnamed

/** Something that loads an ad when asked (SwitchSuspendLambda case 6). */
interface AdLoader {
    fun Load_ad()
}
