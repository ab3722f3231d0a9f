/*
 * Feeds a horizontal RecyclerView with news items. setData swaps in a new list and redraws every
 * row. onCreateViewHolder inflates a row layout and looks up its four child views.
 * onBindViewHolder fills in the title, publish time and image, and attaches debounced click
 * handlers to the row and its share icon. Both handlers read the bound item through an ItemRef.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.footballlovers2.models.newsResponse.NewsItem;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class HorizontalNewsAdapter extends RecyclerView.Adapter {
    public NewsItemListener listener;
    public final ArrayList newsItems = new ArrayList();

    /**
     * The list is cleared before the new items are copied in, so rows from earlier data never
     * remain. Passing null is not accepted, because addAll throws NullPointerException.
     */
    public final void setData(List list) {
        Log.d("horizontal_news_rv_adapter", "setData: setting data");
        ArrayList items = this.newsItems;
        items.clear();
        items.addAll((Collection) list);
        // The whole list may change, so every visible row is rebound rather than being updated one
        // at a time.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return newsItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.getClass();
        // A new ItemRef is made on each bind, so each holder's two handlers point at the item at
        // this position and not at the item of any earlier bind.
        ItemRef itemRef = new ItemRef(0);
        itemRef.value = newsItems.get(i);
        StatsRowBinding binding = newsViewHolder.binding;
        Context context = newsViewHolder.itemView.getContext();
        context.getClass();
        // formatPublishedDate returns a pair, and only its second part is shown, as the time text.
        Pair pairFormatDateParts = JsonCharUtils.formatPublishedDate(context, ((NewsItem) itemRef.value).getDate_published());
        String str = (String) pairFormatDateParts.getFirst();
        String str2 = (String) pairFormatDateParts.getSecond();
        ((TextView) binding.titleText).setSelected(true);
        Log.d("horizontal_news_rv_adapter", "onBindViewHolder: " + ((NewsItem) itemRef.value).getTitle());
        ((TextView) binding.titleText).setText(((NewsItem) itemRef.value).getTitle());
        ((TextView) binding.timeText).setText(str2);
        // Glide center-crops the news image and shows the same placeholder drawable while loading
        // and when the load fails.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(newsViewHolder.itemView.getContext()).load(((NewsItem) itemRef.value).getImage()).centerCrop().placeholder(R.drawable.news_item_ph)).error(R.drawable.news_item_ph);
        ImageFilterView imageFilterView = (ImageFilterView) binding.image;
        request.into(imageFilterView);
        ConstraintLayout layoutRoot = (ConstraintLayout) binding.container;
        layoutRoot.getClass();
        // The row handler is built with 0 and the share handler with 1, and both are given this
        // adapter and the same ItemRef.
        RowClickListener onClick = new RowClickListener(this, itemRef, 0);
        // Both handlers are wrapped in DebouncedClickListener with the same 700 value.
        layoutRoot.setOnClickListener(new DebouncedClickListener(700L, onClick));
        ImageView imageView = (ImageView) binding.share;
        RowClickListener onClick2 = new RowClickListener(this, itemRef, 1);
        imageView.setOnClickListener(new DebouncedClickListener(700L, onClick2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is not attached to the parent here, because RecyclerView adds item views itself.
        View view = LogBuilders.inflate(viewGroup, R.layout.news_horizontal_rv_item, viewGroup, false);
        // i2 is set to each id before it is looked up. If iv_news is found but iv_share is
        // missing, i2 holds R.id.iv_share, and the log line names that id.
        int i2 = R.id.iv_news;
        ImageFilterView newsImage = (ImageFilterView) ViewFinder.findChildViewById(R.id.iv_news, view);
        if (newsImage != null) {
            i2 = R.id.iv_share;
            ImageView newsShare = (ImageView) ViewFinder.findChildViewById(R.id.iv_share, view);
            if (newsShare != null) {
                ConstraintLayout newsLayout = (ConstraintLayout) view;
                i2 = R.id.tv_time;
                TextView timeView = (TextView) ViewFinder.findChildViewById(R.id.tv_time, view);
                if (timeView != null) {
                    i2 = R.id.tv_title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                    if (titleView != null) {
                        // The root ConstraintLayout is passed twice, once as the binding root and
                        // once as its container field.
                        StatsRowBinding binding = new StatsRowBinding(newsLayout, newsImage, newsShare, newsLayout, timeView, titleView, 13);
                        return new NewsViewHolder(binding);
                    }
                }
            }
        }
        // When any required child is missing, the error is logged and null is returned in place of
        // a holder.
        ErrorLogger.log("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
}
