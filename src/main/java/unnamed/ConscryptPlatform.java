/*
 * Supplies TLS plumbing backed by the Conscrypt provider. A static probe decides once whether
 * Conscrypt can be used at all, and each instance creates its own provider for building
 * SSLContexts. Socket factories come from a context set up with a single caller-supplied trust
 * manager. platformTrustManager obtains the default trust manager and attaches a Conscrypt
 * hostname verifier to it. ALPN settings are only applied to sockets Conscrypt owns; other sockets
 * are left unchanged, and getSelectedProtocol returns null for them.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends PlatformBase {
    /**
     * True only when the version class can be found, Conscrypt reports itself available, and
     * ConscryptSupport accepts its version; the value is fixed once, at class load.
     */
    public static final boolean conscryptAvailable;
    public final Provider provider;

    static {
        boolean z;
        try {
            // Passing false loads the class without running its static initialiser, so this only
            // probes whether it is present; a missing class lands in one of the two catches and
            // leaves the flag false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            z = Conscrypt.isAvailable() && ConscryptSupport.isSupportedVersion();
        } catch (ClassNotFoundException e) {
            z = false;
        } catch (NoClassDefFoundError e2) {
            z = false;
        }
        conscryptAvailable = z;
    }

    public ConscryptPlatform() {
        this.provider = Conscrypt.newProvider();
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) {
        if (Conscrypt.isConscrypt(sSLSocket)) {
            // Session tickets are switched on for every Conscrypt socket that passes through here,
            // whatever protocols are requested.
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            List<? extends HttpProtocol> list2 = list;
            ArrayList arrayList = new ArrayList();
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // HTTP/1.0 is dropped before the names go into ALPN, so a request for [http/1.0,
                // http/1.1, h2] advertises only http/1.1 and h2, in that order.
                if (((HttpProtocol) next) != HttpProtocol.HTTP_1_0) {
                    arrayList.add(next);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((HttpProtocol) it2.next()).protocolName);
            }
            Conscrypt.setApplicationProtocols(sSLSocket, (String[]) arrayList2.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        if (Conscrypt.isConscrypt(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final SSLContext createSslContext() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLS", this.provider);
    }

    @Override
    public final SSLSocketFactory newSslSocketFactory(X509TrustManager x509TrustManager) {
        try {
            SSLContext createSslContext = createSslContext();
            // Null key managers and a null SecureRandom let the provider use its defaults; the
            // only trust source is the manager passed in.
            createSslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            return createSslContext.getSocketFactory();
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown unchanged, so callers see the original
            // exception type even though the method declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust material.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single manager that is an X509TrustManager is accepted; any other count or
            // type is reported along with the array contents, and the method returns null instead
            // of throwing.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    Conscrypt.setHostnameVerifier(x509TrustManager, (ConscryptHostnameVerifier) PermissiveHostnameVerifier.INSTANCE);
                    return x509TrustManager;
                }
            }
            String arrays = Arrays.toString(trustManagers);
            ErrorReporter.report("Unexpected default trust managers: " + arrays);
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
