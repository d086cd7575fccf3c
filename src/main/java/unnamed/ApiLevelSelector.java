/*
 * Picks one ApiLevelImpl at class load: LegacyApiLevelImpl when SdkInfo.sdkVersion is non-null and
 * below 34, otherwise ModernApiLevelImpl.
 */
package unnamed;

public abstract class ApiLevelSelector {
    public static final ApiLevelImpl impl;

    public ApiLevelSelector() {
    }

    public ApiLevelSelector(int ignored) {
    }

    static {
        Integer sdkVersion = SdkInfo.sdkVersion;
        impl = (sdkVersion != null && sdkVersion < 34)
                ? new LegacyApiLevelImpl()
                : new ModernApiLevelImpl();
    }
}
