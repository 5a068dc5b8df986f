/*
 * Decides whether a host name or IP address matches a peer certificate using only its subject
 * alternative names. verify takes the first peer certificate from the TLS session and passes it to
 * verifyHostname, which compares IP hosts exactly against IP entries and other hosts against DNS
 * entries, allowing one leading wildcard label. getSubjectAltNames pulls entries of one type and
 * treats any parsing trouble as having none.
 */
package app.tls;

import okhttp3.internal.Util;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * A HostnameVerifier that checks a host against the subject alternative names of the peer certificate.
 */
public final class OkHostnameVerifier implements HostnameVerifier {
    /**
     * Shared instance; the class has no fields, so one object serves all callers.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    public boolean verifyHostname(String host, X509Certificate certificate) {
        if (Util.canParseAsIpAddress(host)) {
            // Subject alternative names of type 7 are IP addresses.
            List<String> altNames = getSubjectAltNames(certificate, 7);
            for (int i = 0, size = altNames.size(); i < size; i++) {
                // IP hosts match only by case-insensitive string equality with an IP entry;
                // wildcards never apply to them.
                if (host.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        }

        String hostname = host.toLowerCase(Locale.US);
        // Subject alternative names of type 2 are DNS names.
        for (String pattern : getSubjectAltNames(certificate, 2)) {
            // Empty names, a leading dot or a trailing double dot on either side make this pattern
            // unusable, so it is skipped.
            if (hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")
                    || pattern == null || pattern.length() == 0 || pattern.startsWith(".")
                    || pattern.endsWith("..")) {
                continue;
            }
            // Both sides get a trailing dot, so "example.com" and "example.com." compare equal.
            String absoluteHostname = hostname.endsWith(".") ? hostname : hostname + ".";
            String absolutePattern = pattern.endsWith(".") ? pattern : pattern + ".";
            absolutePattern = absolutePattern.toLowerCase(Locale.US);

            if (!absolutePattern.contains("*")) {
                if (absoluteHostname.equals(absolutePattern)) {
                    return true;
                }
                continue;
            }

            // Only a single leading "*." wildcard is accepted, and it matches exactly one label.
            if (!absolutePattern.startsWith("*.") || absolutePattern.indexOf('*', 1) != -1
                    || absoluteHostname.length() < absolutePattern.length()
                    || "*.".equals(absolutePattern)) {
                // Also skips a host shorter than the pattern, so "example.com." is never matched
                // by "*.example.com.".
                continue;
            }
            // Worked example: pattern "*.example.com." gives suffix ".example.com."; host
            // "a.example.com." has suffixStart 1 and no dot before it, so it matches, while
            // "a.b.example.com." has suffixStart 3 and a dot at index 1, so it does not.
            String suffix = absolutePattern.substring(1);
            if (!absoluteHostname.endsWith(suffix)) {
                continue;
            }
            int suffixStart = absoluteHostname.length() - suffix.length();
            if (suffixStart > 0 && absoluteHostname.lastIndexOf('.', suffixStart - 1) != -1) {
                continue;
            }
            return true;
        }

        return false;
    }

    /**
     * IP entries come before DNS entries in the combined list.
     */
    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = getSubjectAltNames(certificate, 7);
        List<String> altDnsNames = getSubjectAltNames(certificate, 2);
        List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    /**
     * Each entry's first element is its type tag and its second is taken as a String, which holds
     * for types 2 and 7; short or null entries are skipped, and a null collection or a parsing
     * error gives an empty, unmodifiable list.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // A session with no verified peer throws an SSLException subclass, which is reported
            // as no match.
            return verifyHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
