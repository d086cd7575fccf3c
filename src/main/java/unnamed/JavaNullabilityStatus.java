/*
 * Immutable value made of two report levels and an optional since-version, with value equality,
 * hashing and a readable string form. The mask constructor fills both levels from one argument. It
 * reads only bit 2 of the mask to decide whether the version is 1.0.0 or null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

public final class JavaNullabilityStatus {

    /**
     * Because 6 & 2 is non-zero, the default carries ApiVersion(1, 0, 0), with STRICT both before
     * and after.
     */
    public static final JavaNullabilityStatus DEFAULT = new JavaNullabilityStatus(ReportLevel.STRICT, 6);

    public final ReportLevel reportLevelBefore;
    public final ApiVersion sinceVersion;
    public final ReportLevel reportLevelAfter;

    public JavaNullabilityStatus(ReportLevel reportLevel, int mask) {
        // Bits other than 2 are ignored; for example, a mask of 4 gives a null sinceVersion.
        this(reportLevel,
                (mask & 2) != 0 ? new ApiVersion(1, 0, 0) : null,
                reportLevel);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JavaNullabilityStatus)) return false;

        JavaNullabilityStatus that = (JavaNullabilityStatus) other;

        if (this.reportLevelBefore != that.reportLevelBefore) return false;
        if (!ObjectsUtil.areEqual(this.sinceVersion, that.sinceVersion)) return false;
        if (this.reportLevelAfter != that.reportLevelAfter) return false;

        return true;
    }


    @Override
    public final int hashCode() {
        int hash = this.reportLevelBefore.hashCode();
        // A null sinceVersion contributes 0, which agrees with equals treating two null versions
        // as equal.
        hash = hash * 31 + (this.sinceVersion == null ? 0 : this.sinceVersion.value);
        hash = hash * 31 + this.reportLevelAfter.hashCode();
        return hash;
    }


    @Override
    public final String toString() {
        return "JavaNullabilityAnnotationsStatus(" +
                "reportLevelBefore=" + this.reportLevelBefore +
                ", sinceVersion=" + this.sinceVersion +
                ", reportLevelAfter=" + this.reportLevelAfter +
                ')';
    }


    public JavaNullabilityStatus(ReportLevel reportLevelBefore, ApiVersion sinceVersion, ReportLevel reportLevelAfter) {
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }
}
