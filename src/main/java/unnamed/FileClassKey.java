/*
 * Reflection container for a Java class that holds file-level members, identified only by that
 * class. Member lookups go through lazily built PackageData: function and property searches ask
 * its scope, a local property index is decoded from its metadata triple, and methodOwner prefers
 * its facade class. Constructors are always an empty list. Equality and hashing use only jClass,
 * so two keys over the same class are interchangeable.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class FileClassKey extends ReflectContainer {
    public final LazyReflectValue lazyData;
    public final Class jClass;

    public FileClassKey(Class cls) {
        this.jClass = cls;
        // Package data is not built here; LazyReflectValue gets this key through PackageDataInit
        // with variant 1.
        this.lazyData = new LazyReflectValue(new PackageDataInit(this, 1));
    }

    @Override
    public final Class declaringClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FileClassKey) {
            return RuntimeChecks.objectsEqual(this.jClass, ((FileClassKey) obj).jClass);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final Collection constructors() {
        return EmptyCollections.LIST;
    }

    @Override
    public final Collection getPropertiesByName(SimpleName name) {
        LazySoftValue scopeValue = ((PackageData) this.lazyData.invoke()).scope;
        Object scope = scopeValue.invoke();
        return ((MemberLookupScope) scope).contributedVariables(name, 8);
    }

    @Override
    public final PropertyDescriptorRef findLocalProperty(int i) {
        LazyReflectValue metadataValue = ((PackageData) this.lazyData.invoke()).metadata;
        Trio trio = (Trio) metadataValue.invoke();
        // Returns null when there is no metadata or when the package proto has no local variable
        // extension at index i.
        if (trio != null) {
            StringTableResolver nameResolver = (StringTableResolver) trio.left;
            PackageProto packageProto = (PackageProto) trio.middle;
            JvmMetadataVersion metadataVersion = (JvmMetadataVersion) trio.right;
            ProtoExtension extension = ProtoExtensionRegistry.localVariableExtension;
            PropertyProto propertyProto = ProtoExtensionAccess.getExtension(packageProto, extension, i);
            if (propertyProto != null) {
                // The type table must be present; requireNonNull throws NullPointerException
                // before deserialization starts.
                TypeTableWrapper typeTable = new TypeTableWrapper(Objects.requireNonNull(packageProto.typeTable));
                return (PropertyDescriptorRef) ReflectDeserializer.deserializeMember(this.jClass, propertyProto, nameResolver, typeTable, metadataVersion, LocalPropertyFactory.shared);
            }
        }
        return null;
    }

    @Override
    public final Class methodOwner() {
        LazyReflectValue facadeValue = ((PackageData) this.lazyData.invoke()).facadeClass;
        Class cls = (Class) facadeValue.invoke();
        // Falls back to jClass itself when no facade class was resolved.
        return cls == null ? this.jClass : cls;
    }

    @Override
    public final Collection getFunctionsByName(SimpleName name) {
        LazySoftValue scopeValue = ((PackageData) this.lazyData.invoke()).scope;
        Object scope = scopeValue.invoke();
        return ((MemberLookupScope) scope).contributedFunctions(name, 8);
    }

    @Override
    public final String toString() {
        return "file class " + ReflectClassIds.classIdOf(this.jClass).asText();
    }
}
