/*
 * Checks that a TLS peer's certificate matches the requested host. verify passes the first peer
 * certificate to verifyHostname. That method checks IP-literal hosts against IP-address subject
 * alternative names and other hosts against DNS names, allowing one wildcard label at the front.
 * An SSLException from the session or unparseable alternative names both lead to rejection, and
 * the subject common name is never consulted.
 */
package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    // Subject alternative name types: 7 is an IP address, 2 is a DNS name
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        // The combined list puts IP addresses first, then DNS names.
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> arrayList = new ArrayList<>(dnsNames.size() + ipAddresses.size());
        arrayList.addAll(ipAddresses);
        arrayList.addAll(dnsNames);
        return arrayList;
    }

    /**
     * Each alternative name entry is a [type, value] list. Entries that are null, shorter than two
     * or of another type are skipped, and a parsing failure yields an empty list instead of an
     * exception.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                // A certificate without alternative names matches no host.
                return Collections.emptyList();
            }
            Iterator<List<?>> it = subjectAlternativeNames.iterator();
            while (it.hasNext()) {
                List<?> next = it.next();
                if (next != null && next.size() >= 2) {
                    Integer num = (Integer) next.get(0);
                    if (num != null && num.intValue() == type) {
                        String name = (String) next.get(1);
                        if (name != null) {
                            arrayList.add(name);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the leaf certificate at index 0 is checked.
            return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        // IP literals must equal an IP-address entry ignoring case, with no wildcard handling.
        if (okhttp3.internal.Util.verifyAsIpAddress(hostname)) {
            List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                if (hostname.equalsIgnoreCase(ipAddresses.get(i))) {
                    return true;
                }
            }
        } else {
            // Locale.US keeps lowercasing free of locale-specific rules such as the Turkish
            // dotless i.
            String lowerHostname = hostname.toLowerCase(Locale.US);
            for (String pattern : getSubjectAltNamesOfType(certificate, 2)) {
                boolean matches;
                // Empty names, names that start with a dot and names that end in two dots never
                // match.
                if (lowerHostname != null && lowerHostname.length() != 0 && !lowerHostname.startsWith(".") && !lowerHostname.endsWith("..")
                        && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                    String absoluteHostname;
                    // Both sides are made absolute with a trailing dot, so host a.b matches
                    // pattern a.b.
                    if (!lowerHostname.endsWith(".")) {
                        absoluteHostname = lowerHostname + '.';
                    } else {
                        absoluteHostname = lowerHostname;
                    }
                    if (!pattern.endsWith(".")) {
                        pattern = pattern + '.';
                    }
                    String lowerPattern = pattern.toLowerCase(Locale.US);
                    if (!lowerPattern.contains("*")) {
                        matches = absoluteHostname.equals(lowerPattern);
                    } else if (lowerPattern.startsWith("*.") && lowerPattern.indexOf(42, 1) == -1 && absoluteHostname.length() >= lowerPattern.length()
                            && !"*.".equals(lowerPattern)) {
                        // A wildcard counts only as the whole first label, as in *.b.c.; a bare *.
                        // or a second asterisk fails. The suffix keeps its leading dot: *.b.c.
                        // gives .b.c.
                        String suffix = lowerPattern.substring(1);
                        if (absoluteHostname.endsWith(suffix)) {
                            // For suffix .b.c., host x.b.c. leaves prefix x and matches, while
                            // y.x.b.c. leaves prefix y.x, which spans two labels and fails.
                            int prefixLength = absoluteHostname.length() - suffix.length();
                            // The wildcard may only stand for a single label
                            if (prefixLength > 0) {
                                matches = absoluteHostname.lastIndexOf(46, prefixLength - 1) == -1;
                            } else {
                                matches = true;
                            }
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    return true;
                }
            }
        }
        // No matching entry, including an empty name list, means rejection.
        return false;
    }
}
