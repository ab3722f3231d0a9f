/*
 * Shows a list of news items in a RecyclerView. The adapter keeps its own copy of the items and
 * binds each one to a row with the title, a formatted publish date and a Glide-loaded image. Row
 * taps go to a listener through a debounced click wrapper. Rows are built by inflating the item
 * layout and looking up three required child views; if one is absent, the missing ID is logged and
 * no holder is returned.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.example.footballlovers2.models.newsResponse.NewsItem;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class NewsAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public final ArrayList<NewsItem> items = new ArrayList<>();
    public NewsItemListener listener;

    /**
     * Copies the incoming items, so later changes to the caller's list don't reach the adapter
     * until setData or updateData runs again.
     */
    public void setData(List<NewsItem> newsItems) {
        Log.d("news_rv_adapter", "setData: setting data");
        items.clear();
        items.addAll(newsItems);
        notifyDataSetChanged();
    }

    /**
     * Growth by exactly one is reported as a single insertion at the old end. For example, 10
     * items becoming 11 notifies position 10. Any other change, including one with the same size,
     * refreshes everything.
     */
    public void updateData(List<NewsItem> updatedData) {
        Log.d("news_rv_adapter", "updateData: ");
        int previousSize = items.size();
        items.clear();
        items.addAll(updatedData);
        if (items.size() == previousSize + 1) {
            notifyItemRangeInserted(previousSize, 1);
        } else {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The item sits in a mutable reference so the click listener built below can read it.
        ItemRef item = new ItemRef(0);
        item.value = items.get(position);

        // The helper returns two strings, which are shown joined by " - " in the description view.
        Pair<String, String> formattedDate = JsonCharUtils.formatPublishedDate(holder.itemView.getContext(), ((NewsItem) item.value).getDate_published());

        holder.binding.titleView.setSelected(true);
        holder.binding.descriptionView.setSelected(true);
        Log.d("news_rv_adapter", "onBindViewHolder: " + ((NewsItem) item.value).getTitle());
        holder.binding.titleView.setText(((NewsItem) item.value).getTitle());
        holder.binding.descriptionView.setText(formattedDate.getFirst() + " - " + formattedDate.getSecond());
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext())
                .load(((NewsItem) item.value).getImage())
                .centerCrop().placeholder(R.drawable.news_item_ph)).error(R.drawable.news_item_ph)).
                into(holder.binding.highlightImage);
        // The row listener receives this adapter and the item reference, which is how the tapped
        // item reaches it.
        holder.binding.contentLayout.setOnClickListener(new DebouncedClickListener(700L, new RowClickListener(this, item, 0)));
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // missingId is moved to each view just before it is looked up, so the log names the first
        // required view that was not found.
        View view = LogBuilders.inflate(parent, R.layout.news_rv_item, parent, false);
        int missingId = R.id.iv_news;
        ImageFilterView highlightImage = (ImageFilterView) ViewFinder.findChildViewById(R.id.iv_news, view);
        if (highlightImage != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.tv_description;
            TextView descriptionView = (TextView) ViewFinder.findChildViewById(R.id.tv_description, view);
            if (descriptionView != null) {
                missingId = R.id.tv_title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                if (titleView != null) {
                    // The root layout is passed twice, as the binding's root and as its content
                    // layout.
                    HighlightsItemBinding binding = new HighlightsItemBinding(layout, highlightImage, layout, descriptionView, titleView);
                    return new BindingViewHolder(binding);
                }
            }
        }
        ErrorLogger.log("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;

    }
}
