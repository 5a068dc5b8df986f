package app.tls;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that coalesces a chain and its trust anchor.
 */
public abstract class CertificateChainCleaner {

    /**
     * Returns a chain that ends at a trusted anchor, or throws when no such chain can be built.
     */
    public abstract List<java.security.cert.Certificate> buildChain(
            List<java.security.cert.Certificate> chain, String hostname
    ) throws SSLPeerUnverifiedException;
}
