/*
 * Builds a three-level chain (root, intermediate, leaf) with okhttp's HeldCertificate. The first
 * test expects TrustedChainCleaner.clean to reorder a shuffled chain so it ends at the root the
 * lookup trusts. The second expects SSLPeerUnverifiedException when no presented certificate leads
 * to a trusted root.
 */
package unnamed

import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class TrustedChainCleanerTest {
    /**
     * certificateAuthority(1) lets the root sign one further CA, and 0 on the intermediate lets it
     * sign only end certificates, so the three certificates form one valid chain.
     */
    private val root = HeldCertificate.Builder().commonName("root").certificateAuthority(1).build()
    private val intermediate = HeldCertificate.Builder().commonName("intermediate").certificateAuthority(0).signedBy(root).build()
    private val leaf = HeldCertificate.Builder().commonName("leaf").signedBy(intermediate).build()

    /** Trusts the given roots: finds the one whose subject issued cert and whose key verifies it. */
    private fun trusting(vararg roots: X509Certificate) = TrustRootLookup { cert ->
        roots.firstOrNull { it.subjectX500Principal == cert.issuerX500Principal && runCatching { cert.verify(it.publicKey) }.isSuccess }
    }

    @Test
    fun ordersAPresentedChainUpToTheTrustedRoot() {
        val cleaner = TrustedChainCleaner(trusting(root.certificate))
        // presented out of order: the leaf, then the root, then the intermediate
        val cleaned = cleaner.clean(listOf(leaf.certificate, root.certificate, intermediate.certificate), "example.test")
        // Each certificate is followed by its issuer, from the leaf up to the trusted root.
        assertEquals(listOf(leaf.certificate, intermediate.certificate, root.certificate), cleaned)
    }

    @Test
    fun refusesAChainWithNoTrustedRoot() {
        // This certificate is self-signed and unrelated to the chain, so the lookup finds a root
        // for neither presented certificate.
        val other = HeldCertificate.Builder().commonName("other").certificateAuthority(0).build()
        val cleaner = TrustedChainCleaner(trusting(other.certificate))
        assertThrows(SSLPeerUnverifiedException::class.java) {
            cleaner.clean(listOf(leaf.certificate, intermediate.certificate), "example.test")
        }
    }
}
