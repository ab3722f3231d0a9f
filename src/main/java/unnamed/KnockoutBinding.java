/*
 * Holds the knockout page's views so KnockoutFragment can switch between three states: the loading
 * indicator, the error text, and the container that hosts the bracket layout.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The knockout page's views (layout fragment_fifa_world_cup_knockout), bound by DispatchingFunction0 kind 15. */
public final class KnockoutBinding {
    public final ConstraintLayout root;
    public final FrameLayout knockoutContainer;
    public final TextView knockoutError;
    public final CircularProgressIndicator knockoutLoading;

    /**
     * Each field is set once here; root is what KnockoutFragment returns from onCreateView.
     */
    public KnockoutBinding(ConstraintLayout root, FrameLayout knockoutContainer, TextView knockoutError, CircularProgressIndicator knockoutLoading) {
        this.root = root;
        this.knockoutContainer = knockoutContainer;
        this.knockoutError = knockoutError;
        this.knockoutLoading = knockoutLoading;
    }
}
