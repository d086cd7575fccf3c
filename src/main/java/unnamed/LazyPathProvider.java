/*
 * No-argument callback that builds a list from the owner's shape. Mode 0 yields the start and end
 * elements; any other mode yields the created path, or an empty list if that path is null.
 */
package unnamed;

public final class LazyPathProvider extends LambdaWithArity implements ActionCallback {
    public final int mode;
    public final PathOwner owner;

    public LazyPathProvider(PathOwner pathOwner, int i) {
        super(0);
        this.mode = i;
        this.owner = pathOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        PathOwner pathOwner = this.owner;
        switch (i) {
            case 0: {
                PathElement[] elements = new PathElement[2];
                PathShape shape = pathOwner.shape;
                elements[0] = FFlags.createStart(shape);
                elements[1] = FFlags.createEnd(shape);
                return ListsKt.listOf(elements);
            }
            default:
                return ListsKt.listOfNotNull(FFlags.createPath(pathOwner.shape));
        }
    }
}
