package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustedChainCleaner extends ChainCleanerBase {
    public final TrustRootLookup trustRoots;

    public TrustedChainCleaner(TrustRootLookup trustRoots) {
        super(0);
        this.trustRoots = trustRoots;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof TrustedChainCleaner && Intrinsics.areEqual(((TrustedChainCleaner) other).trustRoots, this.trustRoots);
    }

    @Override
    public final int hashCode() {
        return this.trustRoots.hashCode();
    }

    @Override
    public final List i(String host, List chain) {
        try {
            // The deque holds the sent certificates not yet placed. removeFirst takes the leaf as
            // the start; an empty chain makes it throw NoSuchElementException, which the catch
            // rethrows.
            ArrayDeque deque = new ArrayDeque(chain);
            ArrayList arrayList = new ArrayList();
            boolean added = false;
            Object callback = deque.removeFirst();
            arrayList.add(callback);
            // Each round adds at most one certificate, and nine rounds that never end on a
            // self-signed trusted root lead to the chain-too-long exception.
            for (int i = 0; i < 9; i++) {
                Object last = arrayList.get(arrayList.size() - 1);
                X509Certificate x509Certificate = (X509Certificate) last;
                X509Certificate root = this.trustRoots.a(x509Certificate);
                if (root != null) {
                    // The root is appended unless the list holds only this certificate and that
                    // certificate equals the root, so a leaf that is itself trusted is not listed
                    // twice.
                    if (arrayList.size() > 1 || !x509Certificate.equals(root)) {
                        arrayList.add(root);
                    }
                    // Building stops only when Intrinsics.areEqual accepts this certificate's issuer and subject
                    // names and it verifies with its own key; otherwise the search goes on upward
                    // from it.
                    if (Intrinsics.areEqual(root.getIssuerDN(), root.getSubjectDN())) {
                        try {
                            root.verify(root.getPublicKey());
                            return arrayList;
                        } catch (GeneralSecurityException unused) {
                        }
                    }
                    added = true;
                } else {
                    // The first remaining certificate whose subject equals this issuer and whose
                    // key verifies this certificate is removed from the deque and becomes the next
                    // link.
                    Iterator iterator = deque.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object callback2 = iterator.next();
                            X509Certificate x509Certificate2 = (X509Certificate) callback2;
                            if (!Intrinsics.areEqual(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN())) {
                                continue;
                            }
                            try {
                                x509Certificate.verify(x509Certificate2.getPublicKey());
                                iterator.remove();
                                arrayList.add(x509Certificate2);
                                break;
                            } catch (GeneralSecurityException unused2) {
                                continue;
                            }
                        } else {
                            // Once a trusted certificate has been added, a failed search returns
                            // the list built so far; before that, it means nothing sent signed
                            // this certificate.
                            if (added) {
                                return arrayList;
                            }
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                        }
                    }
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object propagates as it is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
