/*
 * Mutable bag of HTTP client settings in which every field is public and preset to a default, so
 * callers may write fields directly or use the two timeout setters. Six fields start null:
 * hostnameVerifier, cookieJar, proxySelector, sslSocketFactory, trustManager and
 * certificateChainCleaner.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
    public HostnameCheck hostnameVerifier;
    public CookieKeeper cookieJar;
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public CursorUtil certificateChainCleaner = null;
    public CallDispatcher dispatcher = new CallDispatcher();
    public SwitchDelegate connectionPool = new SwitchDelegate(11);
    /**
     * These are final references to mutable lists, so entries can be added but the list objects
     * cannot be replaced.
     */
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public ListenerFactory eventListenerFactory = new ListenerFactory();
    public boolean retryOnConnectionFailure = true;
    public ProtocolOption protocol = ProtocolOption.DEFAULT;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public ViewClickBinder cache = ViewClickBinder.NONE;
    public HostResolver dns = HostResolver.DEFAULT;
    public ProtocolOption fallbackProtocol = ProtocolOption.DEFAULT;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    /**
     * These assign the ClientDefaults list objects themselves, so every new builder starts out
     * pointing at the same two lists.
     */
    public List connectionSpecs = ClientDefaults.DEFAULT_SPECS;
    public List protocols = ClientDefaults.DEFAULT_PROTOCOLS;
    public AuthPolicy authenticator = AuthPolicy.NONE;
    public t50 certificatePinner = t50.c;
    /**
     * Each of the three timeouts starts at 10000, and the setters below overwrite the first two
     * with the int that DurationUtil.toMillis derives from a value and a unit.
     */
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public int writeTimeout = 10000;
    public long minimumCompressionSize = 1024;

    public final void setConnectTimeout(long timeout, TimeUnit unit) {
        this.connectTimeout = DurationUtil.toMillis(timeout, unit);
    }

    public final void setReadTimeout(long timeout, TimeUnit unit) {
        this.readTimeout = DurationUtil.toMillis(timeout, unit);
    }
}
