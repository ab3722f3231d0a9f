package unnamed

/** androidx's pair of two values (first, second). */
typealias PairHolder = androidx.core.util.Pair<*, *>
