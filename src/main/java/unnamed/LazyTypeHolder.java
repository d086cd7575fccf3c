/*
 * Type holder whose resolved value comes from a lazy holder built around an initializer that is
 * given this instance. It reports kind 3 and stability, and substitution returns the same holder.
 */
package unnamed;

public final class LazyTypeHolder extends TypeHolder {

    public final TypeSource source;

    public final LazyValueHolder lazyValue;

    public LazyTypeHolder(TypeSource source) {
        this.source = source;
        InitializerLambda initializer = new InitializerLambda(29, this);
        lazyValue = RangeChecks.lazy(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final int getKind() {
        return 3;
    }

    @Override
    public final ResolvedType getResolvedValue() {
        // The cast assumes the initializer produces a ResolvedType; any other value fails here
        // with a ClassCastException.
        return (ResolvedType) lazyValue.getValue();
    }

    @Override
    public final boolean isStable() {
        return true;
    }

    @Override
    public final TypeHolder substitute(Substitutor substitutor) {
        return this;
    }
}
