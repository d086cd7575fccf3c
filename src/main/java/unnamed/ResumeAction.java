/*
 * Zero-argument action on a Screen that always returns Unit: index 0 resumes the screen, and any
 * other index hands the screen to its action holder.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeAction extends LambdaWithArity implements ActionCallback {
    public final int index;
    public final Screen owner;

    public ResumeAction(Screen owner, int i) {
        super(0);
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Screen screen = this.owner;

        switch (i) {
            case 0:
                screen.resume();
                break;

            default:
                ActionHolder holder = screen.actionHolder;
                // getClass throws if holder is null, and the cast requires holder to be a
                // DefaultActionHolder.
                holder.getClass();
                ((DefaultActionHolder) holder).handle(screen);
                break;
        }

        return unit;
    }
}
