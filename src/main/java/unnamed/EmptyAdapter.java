/*
 * Adds no members to Adapter, so its behaviour comes from the interface.
 */
package unnamed;

public final class EmptyAdapter implements Adapter {
}
