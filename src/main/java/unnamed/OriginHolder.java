/*
 * Gives access to an origin and a details object that goes with it.
 */
package unnamed;

public interface OriginHolder {
    OriginDetail getDetails();

    Origin getOrigin();
}
