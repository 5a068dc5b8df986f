/*
 * Indexes trusted CA certificates by subject name so a certificate's issuer can be looked up and
 * confirmed by signature. The constructor groups the given certificates under their subject, and
 * findByIssuerAndSignature returns the first grouped certificate whose public key verifies the
 * signature, or null when the issuer is unknown or none verifies.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Several CA certificates may share a subject; equal certificates collapse in the set, and
     * insertion order decides the order in which they are tried.
     */
    public final Map<X500Principal, Set<X509Certificate>> subjectToCertificates = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates = subjectToCertificates.get(subject);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet<>(1);
                subjectToCertificates.put(subject, subjectCertificates);
            }
            subjectCertificates.add(caCert);
        }
    }

    @Override public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> subjectCertificates = subjectToCertificates.get(issuer);
        if (subjectCertificates == null) return null;

        for (X509Certificate caCert : subjectCertificates) {
            PublicKey publicKey = caCert.getPublicKey();
            // Any failure, including a bad signature or an unsupported algorithm, counts as no
            // match and the next candidate is tried.
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicTrustRootIndex
                && ((BasicTrustRootIndex) other).subjectToCertificates.equals(subjectToCertificates);
    }

    @Override public int hashCode() {
        return subjectToCertificates.hashCode();
    }
}
