package unnamed;

import kotlin.Unit;

public final class BooleanStateSetter implements ActionCallback {
    public final int mode;
    public final MutableValue state;

    public BooleanStateSetter(MutableValue mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableValue mutableState = this.state;
        // Modes 2 and 3 set the state to true. Modes 0 and 1, and any other value, set it to
        // false. Every branch returns Unit.INSTANCE.
        switch (i) {
            case 0:
                mutableState.setValue(false);
                return unit;
            case 1:
                mutableState.setValue(false);
                return unit;
            case 2:
                mutableState.setValue(true);
                return unit;
            case 3:
                mutableState.setValue(true);
                return unit;
            default:
                mutableState.setValue(false);
                return unit;
        }
    }
}
