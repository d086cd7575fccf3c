/*
 * Interface that adds no members of its own to m31.
 */
package unnamed;

public interface TypedMarker extends m31 {
}
