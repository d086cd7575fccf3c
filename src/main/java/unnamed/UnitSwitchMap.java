/*
 * Table sized by UnitKind.values(): index 1 holds 1, index 0 holds 2, index 2 holds 3, and any
 * other index stays 0. Each store has its own NoSuchFieldError handler.
 */
package unnamed;

public abstract class UnitSwitchMap {
    public static final int[] $SwitchMap$unnamed$UnitKind;

    static {
        int[] map = new int[UnitKind.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$UnitKind = map;
    }
}
