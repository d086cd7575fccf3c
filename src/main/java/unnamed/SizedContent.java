/*
 * Destroyable content that reports its length as an int.
 */
package unnamed;

public interface SizedContent
extends Destroyable {
    int getContentLength();
}
