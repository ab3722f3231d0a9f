/*
 * Fragment issue type that passes its fragment and message to its parent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentKeyedFactory extends FragmentIssue {
    public FragmentKeyedFactory(Fragment fragment, String message) {
        super(fragment, message);
    }
}
