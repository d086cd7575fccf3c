/*
 * Turns a class file's header metadata into reflection data. createScope builds a PackageScope for
 * file-facade and multifile-part headers, and createFragmentProvider builds a ClassDataHolder for
 * class headers. Both pick the data array, check the header kind, require a strings array, decode
 * through ProtoDataReader and return null when any piece is missing. The components field must be
 * set before a decode reaches getComponents, which fails while it is null.
 */
package unnamed;

import java.util.Set;

public final class MetadataDeserializer {
    public static final Set facadeKinds;
    public static final JvmMetadataVersion version1_1_11;
    public static final JvmMetadataVersion version1_1_13;
    public ComponentRegistry components;
    /**
     * Header kinds accepted by createFragmentProvider; facadeKinds does the same for createScope.
     */
    public static final Set classKinds = StateFactory.singletonSet(HeaderKind.CLASS);

    static {
        new JvmMetadataVersion(new int[]{1, 1, 2}, false);
        version1_1_11 = new JvmMetadataVersion(new int[]{1, 1, 11}, false);
        version1_1_13 = new JvmMetadataVersion(new int[]{1, 1, 13}, false);
        facadeKinds = JoinUtil.arraySet(new HeaderKind[]{HeaderKind.FILE_FACADE, HeaderKind.MULTIFILE_CLASS_PART});
    }

    public final PackageScope createScope(Presenter presenter, ReflectClassFile classFile) {
        ClassHeader header = classFile.header;
        JvmMetadataVersion metadataVersion = header.metadataVersion;
        String[] strArr = header.data;
        // Data is preferred, with incompatibleData as the fallback; a header of the wrong kind
        // counts as having no data.
        if (strArr == null) {
            strArr = header.incompatibleData;
        }
        if (strArr != null) {
            if (!facadeKinds.contains(header.kind)) {
                strArr = null;
            }
        }
        if (strArr == null) {
            return null;
        }
        String[] strings = header.strings;
        if (strings == null) {
            return null;
        }
        ResolverAndProto pair;
        try {
            // A ProtoDecodeException is rewrapped with the file location, and the outer catch
            // handles that and any other error. For a compatible metadata version the error
            // propagates; for an incompatible one the file is skipped with a null result.
            try {
                pair = ProtoDataReader.readPackageData(strArr, strings);
            } catch (ProtoDecodeException e) {
                throw new IllegalStateException("Could not read data from ".concat(classFile.getLocation()), e);
            }
        } catch (Throwable th) {
            getComponents().settings.getClass();
            if (metadataVersion.isCompatible()) {
                throw th;
            }
            pair = null;
        }
        if (pair == null) {
            return null;
        }
        StringTableResolver nameResolver = (StringTableResolver) pair.left;
        PackageProto packageProto = (PackageProto) pair.right;
        getIncompatibilityInfo(classFile);
        hasStableVersion(classFile);
        int kind = getKind(classFile);
        PartSourceInfo source = new PartSourceInfo(classFile, packageProto, nameResolver, kind);
        ComponentRegistry registry = getComponents();
        String description = "scope for " + source + " in " + presenter;
        return new PackageScope(presenter, packageProto, nameResolver, metadataVersion, source, registry, description, ScopeDefaults.standard);
    }

    public final int getKind(ReflectClassFile classFile) {
        getComponents().settings.getClass();
        int i = classFile.header.extraInt;
        // Flag 64 without 32 gives 2, otherwise flag 16 without 32 gives 3, otherwise 1. For
        // example, extraInt 80 (64+16) yields 2, and 96 (64+32) yields 1.
        if ((i & 64) != 0 && (i & 32) == 0) {
            return 2;
        }
        if ((i & 16) != 0 && (i & 32) == 0) {
            return 3;
        }
        return 1;
    }

    public final ComponentRegistry getComponents() {
        ComponentRegistry registry = this.components;
        if (registry != null) {
            return registry;
        }
        // failUninitialized reports the missing components field; the throw null stops the method
        // from falling through if that call returns.
        RuntimeChecks.failUninitialized("components");
        throw null;
    }

    public final IncompatibleVersionInfo getIncompatibilityInfo(ReflectClassFile classFile) {
        getComponents().settings.getClass();
        // A compatible version gives null; otherwise the info pairs the file's version with
        // LATEST, the file location and the class id.
        if (classFile.header.metadataVersion.isCompatible()) {
            return null;
        }
        return new IncompatibleVersionInfo(classFile.header.metadataVersion, JvmMetadataVersion.LATEST, classFile.getLocation(), ReflectClassIds.classIdOf(classFile.klass));
    }

    public final boolean hasStableVersion(ReflectClassFile classFile) {
        getComponents().settings.getClass();
        getComponents().settings.getClass();
        ClassHeader header = classFile.header;
        // True only when header flag 2 is set and the version equals 1.1.11.
        return (header.extraInt & 2) != 0 && header.metadataVersion.equals(version1_1_11);
    }

    /**
     * Same steps as createScope, but it accepts only CLASS headers, reads class data instead of
     * package data, and wraps the result with a ClassSourceInfo carrying getKind's value.
     */
    public final ClassDataHolder createFragmentProvider(ReflectClassFile classFile) {
        ClassHeader header = classFile.header;
        JvmMetadataVersion metadataVersion = header.metadataVersion;
        String[] strArr = header.data;
        if (strArr == null) {
            strArr = header.incompatibleData;
        }
        if (strArr != null) {
            if (!classKinds.contains(header.kind)) {
                strArr = null;
            }
        }
        if (strArr == null) {
            return null;
        }
        String[] strings = header.strings;
        if (strings == null) {
            return null;
        }
        ResolverAndProto pair;
        try {
            try {
                pair = ProtoDataReader.readClassData(strArr, strings);
            } catch (ProtoDecodeException e) {
                throw new IllegalStateException("Could not read data from ".concat(classFile.getLocation()), e);
            }
        } catch (Throwable th) {
            getComponents().settings.getClass();
            if (metadataVersion.isCompatible()) {
                throw th;
            }
            pair = null;
        }
        if (pair == null) {
            return null;
        }
        StringTableResolver nameResolver = (StringTableResolver) pair.left;
        ClassProto classProto = (ClassProto) pair.right;
        getIncompatibilityInfo(classFile);
        hasStableVersion(classFile);
        int kind = getKind(classFile);
        return new ClassDataHolder(nameResolver, classProto, metadataVersion, new ClassSourceInfo(classFile, kind));
    }
}
