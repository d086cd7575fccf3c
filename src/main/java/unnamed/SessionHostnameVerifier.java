/*
 * Adapts the platform's default HTTPS hostname verifier to Conscrypt's verifier interface, as a
 * shared singleton.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class SessionHostnameVerifier
implements ConscryptHostnameVerifier {
    public static final SessionHostnameVerifier INSTANCE = new SessionHostnameVerifier();

    /**
     * The certificate array is never consulted; the result rests on the hostname and the session
     * alone.
     */
    @Override
    public boolean verify(X509Certificate[] certificates, String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
