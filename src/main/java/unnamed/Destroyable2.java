/*
 * Marker interface that adds nothing to Destroyable, so its implementers are also Destroyable.
 */
package unnamed;

public interface Destroyable2 extends Destroyable {
}
