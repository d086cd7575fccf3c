/*
 * Pairs a subject name with a wu2 pin; equality and hashing look only at subject, so two entries
 * with the same subject and different pins are equal and share a hash bucket.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateEntry {
    public final DeclarationName subject;
    public final wu2 pin;

    public CertificateEntry(DeclarationName subject, wu2 pin) {
        this.subject = subject;
        this.pin = pin;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof CertificateEntry) && Intrinsics.areEqual(this.subject, ((CertificateEntry) o).subject);
    }

    @Override
    public final int hashCode() {
        return this.subject.hashCode();
    }
}
