/*
 * Shows one row per PriorityTeamHighlights, each with a title, a logo, a nested list of videos and
 * a view-all link. onCreateViewHolder inflates the row and binds its four child views into an
 * ItemGroupBinding, and onBindViewHolder fills them for a position. The logo comes from matching
 * the team name against HighlightTopLeagues. A bundled drawable is preferred, then a Glide load
 * from a URL, then a plain thumb_bg background. Every bind builds a fresh child adapter and a new
 * view-all listener.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.models.PriorityTeamHighlights;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.footballlovers2.models.PriorityTeamHighlightsChildItem;
import com.example.footballlovers2.models.highlights.HighlightLeagueIconResolver;
import com.example.footballlovers2.models.highlights.HighlightTopLeagues;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Adapter for displaying PriorityTeamHighlights in a parent RecyclerView
 */
public final class PriorityHighlightsAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the RecyclerView asks for the count, because getItemCount dereferences it
     * directly.
     */
    public ArrayList<PriorityTeamHighlights> teams;
    public HighlightClickHandler clickListener;

    @Override
    public final int getItemCount() {
        return teams.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriorityHighlightsViewHolder viewHolder = (PriorityHighlightsViewHolder) holder;
        // The bound team is kept in a ValueRef so the same holder can be handed to the
        // CallbackRunner for the view-all click.
        ValueRef prioTeam = new ValueRef(0);
        prioTeam.value = teams.get(position);
        ItemGroupBinding binding = viewHolder.binding;
        ((TextView) binding.titleView).setText(((PriorityTeamHighlights) prioTeam.value).getName());
        ImageView logoView = (ImageView) binding.logoView;
        String name = ((PriorityTeamHighlights) prioTeam.value).getName();
        logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Find the top league whose name matches the trimmed team name, ignoring case
        HighlightTopLeagues.Entry entry = null;
        // The first matching entry wins; for example, a name " La Liga " is trimmed to "La Liga"
        // and matches an entry whose api name is "la liga".
        for (Object league : (Iterable) HighlightTopLeagues.INSTANCE.getTopLeagues()) {
            if (StringsKt.equals(((HighlightTopLeagues.Entry) league).getApiName(), StringsKt.trim(name).toString(), true)) {
                entry = (HighlightTopLeagues.Entry) league;
                break;
            }
        }
        HighlightLeagueIconResolver.LeagueIcon icon;
        // When no league matches, the icon has neither a drawable nor a URL, which ends in the
        // thumb_bg fallback.
        if (entry == null) {
            icon = new HighlightLeagueIconResolver.LeagueIcon(null, null);
        } else {
            icon = new HighlightLeagueIconResolver.LeagueIcon(entry.getLogoDrawableRes(), entry.getSportMonksLogoUrl());
        }
        // An icon with no drawable and a null or blank URL is reset to empty, so only a usable URL
        // reaches the Glide branch.
        if (icon.getDrawableRes() == null) {
            String url = icon.getImageUrl();
            if (url == null || StringsKt.isBlank(url)) {
                icon = new HighlightLeagueIconResolver.LeagueIcon(null, null);
            }
        }

        Integer drawableRes = icon.getDrawableRes();

        // A bundled drawable wins over a URL; the Glide request on the view is cleared first so a
        // load still pending from an earlier bind of this recycled view cannot overwrite the new
        // image.
        if (drawableRes != null) {
            RequestManager requestManager = Glide.with(logoView.getContext());
            requestManager.getClass();
            requestManager.clear(logoView);
            logoView.setImageResource(drawableRes.intValue());
            logoView.setBackground(null);
        } else {
            String imageUrl = icon.getImageUrl();
            if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                // In the url case thumb_bg sits behind the image loaded from imageUrl, and is also
                // passed to the placeholder and error builder calls.
                logoView.setBackgroundResource(R.drawable.thumb_bg);
                RequestBuilder requestBuilder = Glide.with(logoView.getContext()).load(imageUrl);
                requestBuilder.getClass();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.fitCenter()).placeholder(R.drawable.thumb_bg)).error(R.drawable.thumb_bg))
                        .into(logoView);
            } else {
                // With neither a drawable nor a URL, the view loses any Glide request and image
                // and shows only thumb_bg as its background.
                RequestManager requestManager = Glide.with(logoView.getContext());
                requestManager.getClass();
                requestManager.clear(logoView);
                logoView.setImageDrawable(null);
                logoView.setBackgroundResource(R.drawable.thumb_bg);
            }
        }

        // A new child adapter on every bind means no video list carries over between teams that
        // share a recycled row.
        MultiViewTypeAdapter childAdapter = new MultiViewTypeAdapter();
        ArrayList items = new ArrayList<>();
        childAdapter.primary = items;
        childAdapter.secondary = new ScopeCallback(this);
        List<PriorityTeamHighlightsChildItem> data = ((PriorityTeamHighlights) prioTeam.value).getVideos();
        // Videos are copied into the adapter's own list; a null videos list leaves it empty, and
        // notifyDataSetChanged runs before the adapter is attached.
        if (data != null) {
            List videoList = CollectionsKt.toMutableList((Collection) data);
            if (videoList != null) {
                Log.d("PRIORITY_HIGHLIGHTS_CHILD_ADAPTER", "setData: setting data");
                items.clear();
                items.addAll((Collection) videoList);
                childAdapter.notifyDataSetChanged();
            }
        }
        ((RecyclerView) binding.recyclerView).setAdapter(childAdapter);
        View viewAllView = (TextView) binding.viewAllView;
        // The view-all click goes through DebouncedClickListener to a CallbackRunner that receives
        // this adapter and the team holder.
        viewAllView.setOnClickListener(new DebouncedClickListener(700L, new CallbackRunner(11, this, prioTeam)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // getClass() forces a NullPointerException on a null parent.
        parent.getClass();
        View view = LogBuilders.inflate(parent, R.layout.priority_highlights_rv_item, parent,
                false);
        // The inflated root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // missingId always names the view being looked up, so a failed lookup logs that id; e.g.
        // if rv_pt is absent the message names rv_pt, and the later views are not checked.
        int missingId = R.id.iv_pt_logo;
        ImageView logoView = (ImageView) ViewFinder.findChildViewById(R.id.iv_pt_logo, view);
        if (logoView != null) {
            missingId = R.id.rv_pt;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_pt, view);
            if (recyclerView != null) {
                missingId = R.id.tv_pt;
                TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.tv_pt, view);
                if (titleView != null) {
                    missingId = R.id.tv_view_all;
                    TextView viewAllView = (TextView) ViewFinder.findChildViewById(R.id.tv_view_all, view);
                    if (viewAllView != null) {
                        ItemGroupBinding binding = new ItemGroupBinding(rootLayout, logoView, recyclerView, titleView, viewAllView, 7);
                        return new PriorityHighlightsViewHolder(binding);
                    }
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        String concat = prefix.concat(view.getResources().getResourceName(missingId));
        ErrorLogger.log(concat);
        return null;
    }
}
