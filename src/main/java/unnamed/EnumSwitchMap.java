/*
 * Fills its one public table during static initialization, before any switch can read it.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over enum constants.
 */
public abstract class EnumSwitchMap {
    /**
     * The table is sized by PhaseKind.values(); ordinals 0, 1 and 2 map to 1, 2 and 3, and any
     * further entries stay 0.
     */
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        int[] modeKindMap = new int[ModeKind.values().length];
        try {
            modeKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] phaseKindMap = new int[PhaseKind.values().length];
        try {
            phaseKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseKindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeKind = phaseKindMap;
    }
}
