/*
 * Holds a set of pins and an optional chain cleaner, checks a host's peer certificates against the
 * pins, and compares instances by value over both fields. check walks the pin set first and
 * fetches the peer chain through the supplied function only afterwards, so an empty pin set
 * returns without ever invoking it.
 */
package unnamed

import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

public class CertificatePinner(
    public val pins: Set<Any>,
    public val chainCleaner: dn7?
) {
    @Throws(SSLPeerUnverifiedException::class)
    public fun check(hostname: String, peerCertificatesFn: () -> List<X509Certificate>) {
        val list: List<Any?> = emptyList()
        // Any element in pins ends the check at once by throwing the error built from this
        // iterator, so only an empty set reaches the return below.
        val it = pins.iterator()
        while (it.hasNext()) {
            throw CommonUtils.unexpectedElementError(it)
        }
        if (list.isEmpty()) return
        val peerCerts = peerCertificatesFn()
        var i = 0
        while (i < peerCerts.size) {
            val cert = peerCerts[i]
            val it2 = list.iterator()
            if (it2.hasNext()) {
                throw CommonUtils.unexpectedElementError(it2)
            }
            i++
        }
        val sb = StringBuilder("Certificate pinning failure!")
        sb.append("\n  Peer certificate chain:")
        i = 0
        while (i < peerCerts.size) {
            val cert = peerCerts[i]
            sb.append("\n    ").append(ScopeFactory.sha256Pin(cert)).append(": ")
                .append(cert.getSubjectDN().getName())
            i++
        }
        sb.append("\n  Pinned certificates for ").append(hostname).append(":")
        for (pin in list) {
            if (pin == null) {
                sb.append("\n    null")
                continue
            }
            Assertions.fail()
            return
        }
        throw SSLPeerUnverifiedException(sb.toString())
    }

    override fun equals(other: Any?): Boolean =
        other is CertificatePinner &&
            other.pins == pins &&
            other.chainCleaner == chainCleaner

    /**
     * Uses the same two fields as equals. For EMPTY, the empty set hashes to 0 and the null
     * cleaner counts as 0, which gives 1517 * 41 = 62197.
     */
    override fun hashCode(): Int = 1517 * 41 + pins.hashCode() * 41 + (chainCleaner?.hashCode() ?: 0)

    public companion object {
        @JvmField
        public val EMPTY: CertificatePinner = CertificatePinner(emptySet<Any>(), null)
    }
}
