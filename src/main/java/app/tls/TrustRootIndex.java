package app.tls;

import java.security.cert.X509Certificate;

/**
 * Maintains a trusted certificate mapping to a given intermediate or root certificate.
 */
public interface TrustRootIndex {
    /**
     * Returns the issuer of {@code cert} only if it resides in the trust store.
     */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
