/*
 * Filled once when the class loads; the array has one slot per destination, indexed by its
 * ordinal.
 */
package unnamed;

/** The ordinal table SuspendAction 0 switches on: Home 1, NicknameSetup 2, RegistrationSuccess 3. */
final class AuthDestinationSwitchMap {
    static final int[] $SwitchMap$unnamed$AuthDestination = new int[AuthDestination.values().length];

    static {
        // Cases start at 1, which leaves 0, the int default, to mean no case.
        $SwitchMap$unnamed$AuthDestination[AuthDestination.Home.ordinal()] = 1;
        $SwitchMap$unnamed$AuthDestination[AuthDestination.NicknameSetup.ordinal()] = 2;
        $SwitchMap$unnamed$AuthDestination[AuthDestination.RegistrationSuccess.ordinal()] = 3;
    }
}
