/*
 * A no-argument function tied to a transfers fragment, whose action depends on kind. Kind 0
 * inflates the transfers layout, looks up each required child view in turn and returns a binding
 * over them. If a view is missing, it fails with the resource name of the first missing id. Any
 * other kind, when the fragment's activity is MainActivity, sets the toolbar, header and tab modes
 * of the parent news fragment's view model to 1 and returns Unit. In that case the parent fragment
 * must be a NewsFragment, or the cast fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.ui.news.NewsFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransfersViewFactory implements Function0 {
    public final int kind;
    public final TransferFragment fragment;

    public TransfersViewFactory(TransferFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Inflates the transfers layout and binds its required views
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                // The layout is inflated with no parent and is not attached, so the root view is
                // returned without any parent layout params.
                View view = layoutInflater.inflate(R.layout.fragment_transfers, null, false);
                // id always holds the view being checked, so when a lookup returns null the error
                // names exactly that view. For example, if progress is missing, the message names
                // the progress id.
                int id = R.id.btn_placeholder;
                MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_placeholder, view);
                if (button != null) {
                    id = R.id.iv_back_flip;
                    // The iv_back_flip view is only checked for presence and is not passed to the
                    // binding.
                    if ((TextView) ViewFinder.findChildViewById(R.id.iv_back_flip, view) != null) {
                        id = R.id.placeholder;
                        ConstraintLayout placeholder = (ConstraintLayout) ViewFinder.findChildViewById(R.id.placeholder, view);
                        if (placeholder != null) {
                            id = R.id.progress;
                            CircularProgressIndicator progress = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progress, view);
                            if (progress != null) {
                                id = R.id.progress_pagination;
                                CircularProgressIndicator progressPagination = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progress_pagination, view);
                                if (progressPagination != null) {
                                    id = R.id.rv_highlights;
                                    RecyclerView highlights = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_highlights, view);
                                    if (highlights != null) {
                                        id = R.id.tv_place_holder;
                                        TextView placeholderText = (TextView) ViewFinder.findChildViewById(R.id.tv_place_holder, view);
                                        if (placeholderText != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root element has to be one.
                                            return new TransferBinding((ConstraintLayout) view, button, placeholder, progress,
                                                    progressPagination, highlights, placeholderText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required view is missing. The message adds the resource name of
                // the id that failed.
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            default:
                // The modes are changed only when the activity is MainActivity; otherwise this
                // kind just returns Unit.
                if (fragment.getActivity() instanceof MainActivity) {
                    Fragment parentFragment = fragment.getParentFragment();
                    NewsViewModel viewModel = ((NewsFragment) parentFragment).getViewModel();
                    viewModel.setToolbarMode(1);
                    viewModel.setHeaderMode(1);
                    viewModel.setTabMode(1);
                }
                return Unit.INSTANCE;
        }
    }
}
