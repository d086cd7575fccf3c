package unnamed;

import androidx.compose.runtime.Composition;

import kotlin.jvm.functions.Function2;

/**
 * Part of the UI stand-in's host: sets a Composition's content from Java, where the runtime's
 * composable content type is seen as it is compiled, a Function2 of composer and changed flags
 * (Kotlin without the Compose compiler would pass a Function0).
 */
public final class CompositionContent {
    private CompositionContent() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composition composition, Function2 content) {
        composition.setContent(content);
    }
}
