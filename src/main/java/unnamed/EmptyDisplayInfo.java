/*
 * DisplayInfo with no effect: apply does nothing, both sizes are zero and the attributes are
 * MapConstants.EMPTY_MAP.
 */
package unnamed;

import java.util.Map;

// 空显示信息
public final class EmptyDisplayInfo implements DisplayInfo {
    @Override public void apply() {}
    @Override public int getWidth() { return 0; }
    @Override public int getHeight() { return 0; }
    @Override public Map getAttributes() { return MapConstants.EMPTY_MAP; }
}
