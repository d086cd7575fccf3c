/*
 * ResourceOwner that also accepts ListenerEntry objects through register.
 */
package unnamed;

public interface ListenerRegistrar extends ResourceOwner {
    void register(ListenerEntry listener);
}
