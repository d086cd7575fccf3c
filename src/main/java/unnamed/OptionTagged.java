/*
 * Lets an implementer expose a string tag through one getter.
 */
package unnamed;

public interface OptionTagged {

    String getOptionTag();
}
