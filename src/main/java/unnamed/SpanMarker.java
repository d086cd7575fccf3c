/*
 * Interface that extends AnnotationOwner and declares nothing of its own.
 */
package unnamed;

public interface SpanMarker extends AnnotationOwner {
}
