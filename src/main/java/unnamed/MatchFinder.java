/*
 * Declares one lookup that returns a raw Iterator of findings in the input.
 */
package unnamed;

import java.util.Iterator;

public interface MatchFinder {

    Iterator findAll(ComposeHostWrapper host, CharSequence input);
}
