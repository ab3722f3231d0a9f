/*
 * Shows onboarding teams in a RecyclerView list. setItems replaces the whole list, and each bound
 * row shows the team name. Each row loads the logo with Glide behind a shimmering placeholder and
 * shows a selection card when the team is in the static selectedTeams list. Clicks go to a
 * TeamClickListener. Creating a row inflates the item layout and stops with an error naming the
 * first of its three child views that is missing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams;
import com.example.footballlovers2.ui.onboarding.OnBoardingFragment;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class OnBoardingTeamsAdapter extends RecyclerView.Adapter
{
    public final ArrayList<OnBoardingTeams> items = new ArrayList<>();
    public final ShimmerDrawable shimmerDrawable;
    /**
     * Static, so the selection is shared by every adapter instance and outlives each one; rows
     * test membership with contains.
     */
    public static final ArrayList<OnBoardingTeams> selectedTeams = new ArrayList<>();
    public OnBoardingFragment fragment;
    public OnBoardingTeamsAdapter()
    {
        final Shimmer shimmer;
        {
            // An 1800 ms sweep from left to right, with base alpha 0.7 and highlight alpha 0.6,
            // starting by itself.
            shimmer = new Shimmer.AlphaHighlightBuilder()
                    .setDuration(1800)
                    .setBaseAlpha(0.7F)
                    .setHighlightAlpha(0.6F)
                    .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                    .setAutoStart(true)
                    .build();
        }
        // One drawable serves as the placeholder for every row of this adapter.
        shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
    }

    public final void setItems(List<OnBoardingTeams> list)
    {
        items.clear();
        items.addAll(list);
        // A full-list refresh redraws every row, since no per-item change is reported.
        notifyDataSetChanged();
    }
    @Override
    public final int getItemCount()
    {
        return items.size();
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final OnBoardingTeamsViewHolder holder = (OnBoardingTeamsViewHolder) viewHolder;
        final OnBoardingTeams onboardingTeams = items.get(position);
        final SwipeAnimator binding = holder.binding;

        ((CardView) binding.selectionCard).setVisibility(selectedTeams.contains(onboardingTeams) ? View.VISIBLE : View.GONE);

        RequestManager requestManager = Glide.with(holder.itemView.getContext());
        // A null or blank logo is loaded as null rather than as a blank string, with the shimmer
        // still set as the placeholder.
        String logo = onboardingTeams.getLogo();
        ((RequestBuilder) requestManager
                .load(logo == null || StringsKt.isBlank(logo) ? null : logo)
                .placeholder(shimmerDrawable))
                .into((ImageView) binding.logoImage);

        ((TextView) binding.titleText).setText(onboardingTeams.getName());
        // The listener gets the team, this row's binding and the adapter, plus the constant 1.
        holder.itemView.setOnClickListener(new TeamClickListener(onboardingTeams, binding, this, 1));
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LogBuilders.inflate(parent, R.layout.item_onboarding, parent, false);
        // missingId is moved forward just before each lookup, so on failure it names the first
        // view not found, in the order image, selection card, title.
        int missingId = R.id.holder_iv_onBoarding;
        ImageView logoImage = (ImageView) ViewFinder.findChildViewById(R.id.holder_iv_onBoarding, view);
        if (logoImage != null) {
            missingId = R.id.holder_selection;
            CardView selectionCard = (CardView) ViewFinder.findChildViewById(R.id.holder_selection, view);
            if (selectionCard != null) {
                missingId = R.id.holder_tv_onBoarding;
                TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.holder_tv_onBoarding, view);
                if (titleText != null) {
                    Object bindingDefault = SwipeAnimator.DEFAULT;
                    ConstraintLayout root = (ConstraintLayout) view;
                    SwipeAnimator binding = new SwipeAnimator(root, logoImage, selectionCard, titleText);
                    return new OnBoardingTeamsViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that id's resource name.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
