package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Rebuilds a peer chain by following issuer links, and prefers a trust store certificate over any
 * certificate the peer sent.
 */
public final class BasicChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * Returns a cleaned chain for {@code chain}.

     * <p>This method throws if the complete chain to a trusted CA certificate
     * cannot be established.
     */
    @Override
    public List<java.security.cert.Certificate> buildChain(List<java.security.cert.Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // This working copy lets used certificates be removed without changing the caller's list.
        // An empty chain makes removeFirst throw NoSuchElementException.
        Deque<java.security.cert.Certificate> queue = new ArrayDeque<>(chain);
        List<java.security.cert.Certificate> result = new ArrayList<>();
        // The first certificate is the peer's own, and it always heads the result.
        result.add(queue.removeFirst());

        boolean foundTrustedCertificate = false;

        followIssuerChain:
        for (int c = 0; c < 9; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate
            // to the end of the chain unless it's the only certificate in the chain.
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // A lone certificate that is itself the trusted certificate is not added a second
                // time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // Stop only at a self-signed trust anchor. A trusted intermediate makes the walk
                // continue from it.
                if (verifySignature(trustedCert, trustedCert)) {
                    return result; // The self-signed cert is a root CA. We're done.
                }
                foundTrustedCertificate = true;
                continue;
            }

            // Search for a certificate in the chain that signed this cert.
            for (Iterator<java.security.cert.Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                // Each certificate the peer sent can be used only once, because it is removed from
                // the queue.
                if (verifySignature(toVerify, signingCert)) {
                    i.remove();
                    result.add(signingCert);
                    continue followIssuerChain;
                }
            }

            // This is either the last certificate in a self-signed chain, or it's the first
            // certificate in a chain that has no trusted anchor. In that latter case, fail!
            if (foundTrustedCertificate) {
                return result;
            }
            throw new SSLPeerUnverifiedException(
                    "Failed to find a trusted cert that signed " + toVerify);
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // The names must match before the costlier signature check. Any verification failure
        // counts as "not signed by".
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) return false;
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BasicChainCleaner)) return false;
        return ((BasicChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
