/*
 * Rebuilds a server's certificate chain from the leaf up to a trusted root. Each step asks the
 * trust root index for a trusted issuer of the newest certificate, or else takes the first
 * remaining presented certificate that signed it. The walk ends at a self-signed trusted root, or
 * when no presented signer is left after a trusted certificate was reached; otherwise it throws
 * SSLPeerUnverifiedException.
 */
package app.tls;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustRootChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootFinder;

    public TrustRootChainCleaner(TrustRootIndex trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public List<Certificate> clean(List<Certificate> list, String hostname) throws SSLPeerUnverifiedException {
        // The deque holds presented certificates not yet placed, and the leaf goes in first; an
        // empty list makes removeFirst throw NoSuchElementException.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrustedCert = false;
        // At most nine link steps are tried before the chain is rejected as too long.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustRoot = this.trustRootFinder.findByIssuerAndSignature(x509Certificate);
            if (trustRoot != null) {
                // A leaf that is itself the trusted root is not added twice.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustRoot)) {
                    arrayList.add(trustRoot);
                }
                // A self-signed trusted root completes the chain.
                if (isIssuedBy(trustRoot, trustRoot)) {
                    return arrayList;
                }
                // Records that trust was reached, so running out of presented signers later still
                // returns the chain.
                foundTrustedCert = true;
            } else {
                // Take the first remaining certificate that signed the current one
                Iterator it = arrayDeque.iterator();
                X509Certificate x509Certificate2;
                do {
                    if (!it.hasNext()) {
                        if (!foundTrustedCert) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                        }
                        return arrayList;
                    }
                    x509Certificate2 = (X509Certificate) it.next();
                } while (!isIssuedBy(x509Certificate, x509Certificate2));
                it.remove();
                arrayList.add(x509Certificate2);
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    /**
     * True only when the first certificate's issuer name equals the second's subject name and its
     * signature verifies with the second's public key.
     */
    public final boolean isIssuedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2) {
        if (!x509Certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
            return false;
        }
        try {
            x509Certificate.verify(x509Certificate2.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality depends only on the wrapped trust root index, matching hashCode.
        return (obj instanceof TrustRootChainCleaner) && ((TrustRootChainCleaner) obj).trustRootFinder.equals(this.trustRootFinder);
    }

    @Override
    public int hashCode() {
        return this.trustRootFinder.hashCode();
    }
}
