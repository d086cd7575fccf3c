/*
 * Extends the base built-ins with a customizer that is created lazily on first read and then
 * serves as both the parts provider and the class loader source. Construction may also create the
 * built-ins module, and the class names gain a platform filter built over the storage and source
 * module.
 */
package unnamed;

public final class CustomizedBuiltIns extends BuiltInsBase {
    /**
     * Holds a single property reference, used only as the key passed when reading the lazy
     * customizer.
     */
    public static final PropertyHandle[] $$delegatedProperties;
    public CustomizerSource customizerSource;
    public final LazyValue customizer$delegate;

    static {
        ReflectionSupport reflectionFactory = ReflectionHolder.factory;
        ClassHandle ownerClass = reflectionFactory.getOrCreateKotlinClass(CustomizedBuiltIns.class);
        $$delegatedProperties = new PropertyHandle[]{reflectionFactory.property1(new PropertyRefImpl(ownerClass, "customizer",
                "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;"))};
    }

    public CustomizedBuiltIns(StorageContext storageContext) {
        super(storageContext);
        CustomizerFactory customizerFactory = new CustomizerFactory(this, 19, storageContext);
        customizer$delegate = new LazyValue(storageContext, customizerFactory);
        // Mode 1 and mode 2 both create the built-ins module here; any other mode returns without
        // creating it.
        int mode = Outlines.ordinal(1);
        if (mode != 1) {
            if (mode != 2) {
                return;
            }
            createBuiltInsModule();
            return;
        }
        createBuiltInsModule();
    }

    public final JvmBuiltInsCustomizer getCustomizer() {
        PropertyHandle property = $$delegatedProperties[0];
        return (JvmBuiltInsCustomizer) PositionResolver.getValue(customizer$delegate, property);
    }

    @Override
    public final BuiltInsCustomizer getPartsProvider() {
        return getCustomizer();
    }

    @Override
    public final Iterable getClassNames() {
        Iterable iterable = super.getClassNames();
        BuiltInsModule source = getSource();
        // Throws NullPointerException if no source module is set, before the filter captures it.
        source.getClass();
        return CollectionUtils.plus(iterable, new PlatformClassFilter(this.storage, source));
    }

    @Override
    public final ClassLoaderSource getLoader() {
        return getCustomizer();
    }
}
