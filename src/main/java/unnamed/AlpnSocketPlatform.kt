package unnamed

import javax.net.ssl.SSLSocket

/**
 * ALPN support through the SSLSocket API added in JDK 9.
 */
class AlpnSocketPlatform : Platform() {
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            // An empty string means that no protocol was negotiated.
            socket.applicationProtocol?.takeIf { it != "" }
        } catch (e: UnsupportedOperationException) {
            // The underlying socket implementation does not support the call.
            null
        }
    }

    /**
     * HTTP_1_0 is never offered. The other protocols go out in list order.
     */
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = socket.sslParameters
        val names =
            protocols
                .filter { it !== Protocol.HTTP_1_0 }
                .map(Protocol::b)
                .toTypedArray()
        // getSSLParameters returns a copy, so the edited parameters must be set back on the socket
        // to take effect.
        sslParameters.applicationProtocols = names
        socket.sslParameters = sslParameters
    }

    companion object {
        @JvmField
        val alpnSupported: Boolean

        init {
            // "11" gives 11 and means supported. "1.8" gives null, which falls back to probing for
            // the JDK 9 method.
            val version = System.getProperty("java.specification.version")?.toIntOrNull()
            alpnSupported =
                when {
                    version != null -> version >= 9
                    else ->
                        try {
                            // Without a readable version, probe for the JDK 9 method instead.
                            SSLSocket::class.java.getMethod("getApplicationProtocol")
                            true
                        } catch (e: NoSuchMethodException) {
                            false
                        }
                }
        }
    }
}
