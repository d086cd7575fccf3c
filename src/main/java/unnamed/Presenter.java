/*
 * Extends Presentable with a getter for the ScreenModel being presented.
 */
package unnamed;

public interface Presenter extends Presentable {
    ScreenModel getModel();
}
