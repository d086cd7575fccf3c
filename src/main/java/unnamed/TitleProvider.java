/*
 * Reads source.displayTitle() once in the constructor, and getTitle returns that stored string, so
 * later changes in the source are not seen.
 */
package unnamed;

public final class TitleProvider extends TitleBase {
    public final TitleSource source;
    public final String title;

    public TitleProvider(TitleSource titleSource) {
        this.source = titleSource;
        this.title = titleSource.displayTitle();
    }

    @Override // unnamed.TitleBase
    public final String getTitle() {
        return this.title;
    }
}
