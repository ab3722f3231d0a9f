package unnamed

object WhenChecks {

    /** A when over a sealed or enum type met a value none of its branches covers. */
    @JvmStatic
    fun noBranchMatched() {
        throw NoWhenBranchMatchedException()
    }
}
