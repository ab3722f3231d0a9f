/*
 * Page transformer that leaves every page view unchanged at any position.
 */
package unnamed;

import android.view.View;

public final class NoOpPageTransformer extends FloatViewPropertyBase
{
    @Override
    public final void transformPage(View view, float position)
    {
        // do nothing
    }
}
