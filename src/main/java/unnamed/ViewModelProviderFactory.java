/*
 * Ignores the requested class and returns a new DefaultViewModel each call.
 */
package unnamed;

public final class ViewModelProviderFactory implements ViewModelFactory
{
    @Override
    public final BaseViewModel create(Class modelClass) {
        return new DefaultViewModel();
    }
}
