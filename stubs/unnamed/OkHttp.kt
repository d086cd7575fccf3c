package unnamed

/*
 * Joins to OkHttp and Okio under the names the project's files use.
 */

import java.security.cert.Certificate
import java.security.cert.X509Certificate

/** OkHttp's CertificateChainCleaner; the project's cleaners implement i(host, chain). */
abstract class tp(kind: Int) : okhttp3.internal.tls.CertificateChainCleaner() {
    abstract fun i(host: String, chain: List<*>): List<*>

    @Suppress("UNCHECKED_CAST")
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> = i(hostname, chain) as List<Certificate>
}

/** OkHttp's TrustRootIndex: a(cert) finds the trusted certificate that issued and signed cert. */
fun interface qr3 : okhttp3.internal.tls.TrustRootIndex {
    fun a(cert: X509Certificate): X509Certificate?

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? = a(cert)
}
