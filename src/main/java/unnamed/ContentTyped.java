/*
 * Exposes a content type and its subtype as two separate strings.
 */
package unnamed;

public interface ContentTyped {
    String getContentSubType();

    String getContentType();
}
