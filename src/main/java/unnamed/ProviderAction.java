/*
 * Zero-argument action: index 0 returns whatever provider.load() returns, and any other index
 * returns the provider itself.
 */
package unnamed;

public final class ProviderAction extends LambdaWithArity implements ActionCallback {
    /**
     * Selects the branch in invoke; only 0 is singled out.
     */
    public final int index;
    public final DataSource provider;

    public ProviderAction(DataSource provider, int i) {
        super(0);
        this.index = i;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DataSource provider = this.provider;

        switch (i) {
            case 0:
                return provider.load();

            default:
                return provider;
        }
    }
}
