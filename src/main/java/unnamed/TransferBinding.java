/*
 * Holds the transfers page's views so that callers reach them as fields. Every field is final and
 * is set once in the constructor, which takes the views in the order the fields are declared.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The transfers page's views (layout fragment_transfers), bound by TransfersViewFactory kind 0. */
public final class TransferBinding {
    public final ConstraintLayout root;
    public final MaterialButton retryButton;
    public final ConstraintLayout errorLayout;
    public final CircularProgressIndicator loadingView;
    public final CircularProgressIndicator pagingLoadingView;
    public final RecyclerView recyclerView;
    public final TextView errorText;

    /**
     * Only stores the references it is given, with no lookup or null check, so the caller must
     * find each view first.
     */
    public TransferBinding(ConstraintLayout root, MaterialButton retryButton, ConstraintLayout errorLayout, CircularProgressIndicator loadingView,
            CircularProgressIndicator pagingLoadingView, RecyclerView recyclerView, TextView errorText) {
        this.root = root;
        this.retryButton = retryButton;
        this.errorLayout = errorLayout;
        this.loadingView = loadingView;
        this.pagingLoadingView = pagingLoadingView;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
    }
}
