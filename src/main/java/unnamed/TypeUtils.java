/*
 * Static helpers over type and descriptor nodes. They resolve class descriptors, read a type's
 * classifier, find built-ins, build class ids by walking containers and expand abbreviated types.
 * Three of them, resolveClassDescriptor, getClassifier and getClassIdOf, return null when a lookup
 * fails.
 */
package unnamed;

import kotlin.reflect.KType;

public abstract class TypeUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        SourceElement.of("value");
    }

    public static final boolean isFlagged(FlagSource flagSource) {
        // Runs a selection over a one-element list starting from the given source, and getClass
        // throws if the Boolean result is null.
        Boolean flag = ComposableLambdaFactory.select(ListsKt.asList(flagSource), Alignments.NEIGHBORS, FlagMatcher.INSTANCE);
        flag.getClass();
        return flag;
    }

    public static KType mapType(KType kType, UnaryFunction function1) {
        kType.getClass();
        ObjectHolder objectHolder = new ObjectHolder();
        // A fresh holder is created on each call and shared with the mapper, so no state carries
        // over between calls.
        return (KType) ComposableLambdaFactory.fold(ListsKt.asList(kType), new NeighboursLambda(21), new TypeMapper(objectHolder, function1));
    }

    public static final ClassDescriptor resolveClassDescriptor(DbNode dbNode) {
        dbNode.getClass();
        ClassLookupResult lookup = DescriptorLookup.g(dbNode);
        lookup.getClass();
        // An unresolved lookup is treated like a missing one and gives null.
        if (!lookup.isResolved()) {
            lookup = null;
        }
        if (lookup != null) {
            return lookup.toDescriptor();
        }
        return null;
    }

    public static final ClassifierDescriptor getClassifier(TypedNode typedNode) {
        typedNode.getClass();
        ClassifierRef classifier = typedNode.getType().getConstructor().getDeclarationDescriptor();
        // Only classifiers that are ClassifierDescriptor are returned; any other declaration gives
        // null.
        if (classifier instanceof ClassifierDescriptor) {
            return (ClassifierDescriptor) classifier;
        }
        return null;
    }

    public static final BuiltInsBase getBuiltIns(TypeNode node) {
        node.getClass();
        PackageFragmentHolder holder = DescriptorLookup.d(node);
        holder.getClass();
        return holder.getBuiltIns();
    }

    public static final ClassId getClassIdOf(ClassifierRef classifier) {
        // Builds the id recursively: a package container gives the package name plus this name,
        // and a class container gives a child of its own id. Any other or null container yields
        // null. For example, class C inside class B inside package p gives p.B.C.
        if (classifier != null) {
            TypeNode container = classifier.unwrap();
            if (container != null) {
                if (container instanceof PackageFragmentNode) {
                    return new ClassId(((PackageRef) container).fqName, classifier.getName());
                }
                if (container instanceof ClassNode) {
                    ClassId parent = getClassIdOf((ClassifierRef) container);
                    if (parent != null) {
                        return parent.child(classifier.getName());
                    }
                }
            }
        }
        return null;
    }

    public static final ClassDescriptor resolveDescriptor(TypeNode node) {
        node.getClass();
        ClassDescriptor descriptor = DescriptorLookup.h(node);
        if (descriptor != null) {
            return descriptor;
        }
        // Falls back to looking up the container and taking its child named after this node.
        return DescriptorLookup.g(node.unwrap()).child(node.getName()).toDescriptor();
    }

    public static final void reportIfAnnotated(PackageFragmentHolder holder) {
        holder.getClass();
        if (holder.getAnnotation(CapabilityKeys.ANNOTATION_KEY) == null) {
            return;
        }
        Diagnostics.reportError();
    }

    public static final KType unwrapAbbreviation(KType kType) {
        kType.getClass();
        // Only abbreviated types are replaced by their expansion; all other types are returned
        // unchanged.
        if (kType instanceof AbbreviatedType) {
            kType = ((AbbreviatedType) kType).getExpandedType();
            kType.getClass();
        }
        return kType;
    }
}
