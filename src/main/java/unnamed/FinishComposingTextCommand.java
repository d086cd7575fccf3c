/*
 * Edit command that ends any active composition by clearing the buffer's composition range, and
 * all instances compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements EditCommand {
  @Override
  public final void apply(EditBuffer buffer) {
    // -1 in both bounds means no composition, and the buffer text itself is left as it is.
    buffer.compositionStart = -1;
    buffer.compositionEnd = -1;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof FinishComposingTextCommand;
  }

  @Override
  public final int hashCode() {
    // Hashing the class keeps hashCode consistent with equals, which treats every instance of this
    // class as equal.
    return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
  }

  @Override
  public final String toString() {
    return "FinishComposingTextCommand()";
  }
}
