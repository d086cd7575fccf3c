/*
 * Navigator tied to the Activity found by unwrapping the given context. It creates destinations
 * numbered in creation order, rejects every navigate call because a destination holds no Intent,
 * and handles back by finishing that Activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@Navigator.Name("activity")
open class ActivityNavigator(context: Context) : Navigator<ActivityNavigator.Destination>() {
    /**
     * Follows baseContext through nested ContextWrapper layers and keeps the first Activity, or
     * null if none is found.
     */
    val activity = generateSequence(context) {
        when(it) {
            is ContextWrapper -> it.baseContext
            else -> null
        }
    }.firstOrNull { it is Activity } as Activity?

    final override fun createDestination(): ActivityNavigator.Destination {
        return Destination(this)
    }

    final override fun navigate(destinations: Destination): Destination? {
        throw IllegalStateException("Destination ${destinations.id} does not have an Intent set.")
    }

    /**
     * Returns false when no Activity was found, so nothing is popped.
     */
    final override fun popBackStack(): Boolean {
        if(activity != null) {
            activity.finish()
            return true
        }
        return false
    }

    /** A destination this navigator opens, numbered as it is created. */
    class Destination(val navigator: Navigator<out Destination>) {
        /**
         * Ids come from one counter shared by all destinations, starting at 1.
         */
        val id: Int = nextId++

        private companion object {
            var nextId = 1
        }
    }
}
