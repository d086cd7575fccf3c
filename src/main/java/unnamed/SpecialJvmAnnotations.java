/*
 * Builds two constants once, when the class loads, from kotlin-reflect's JvmAnnotationNames. The
 * first is the ClassIds of six annotation names (metadata, JetBrains not-null and nullable,
 * Target, Retention, Documented) as an ordered set. The second is the repeatable annotation's
 * ClassId, kept apart from that set.
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class SpecialJvmAnnotations {
    public static final LinkedHashSet specialAnnotations;
    public static final ClassId repeatableAnnotation;

    static {
        Iterable names = ListsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
                JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION,
                JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});
        // A LinkedHashSet keeps insertion order, so specialAnnotations iterates in the order the names
        // are listed.
        LinkedHashSet set = new LinkedHashSet<>();
        for (FqName name : (Iterable<FqName>) names) {
            // ClassId.topLevel turns each fully qualified name into a ClassId with no outer class,
            // and the set keeps only one copy of an equal name.
            set.add(ClassId.topLevel(name));
        }
        specialAnnotations = set;
        repeatableAnnotation = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
    }
}
