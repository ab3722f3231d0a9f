package unnamed

/**
 * Whether ads run under the restricted policy; while restricted, the interstitial capping is fixed
 * at 10 seconds whatever the remote value (TaggedLambda tag 26). Not restricted unless set.
 */
object AdPolicy {
    @JvmField var restricted: Boolean = false

    @JvmStatic fun isRestricted(): Boolean = restricted
}
