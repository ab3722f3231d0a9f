package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.soccer.football.livescores.news.R;

/**
 * A ConstraintSet with the argument orders its callers use, plus the id lookup for styled
 * attributes.
 */
public class ResourceUtils extends ConstraintSet {

    /** Copies the constraints of every child of layout. */
    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }

    /** Copies the constraints of every child of layout. */
    public void apply(ConstraintLayout layout) {
        clone(layout);
    }

    public void setAlpha(float alpha, int viewId) {
        setAlpha(viewId, alpha);
    }

    /**
     * The resource id at index, or when the attribute holds no resource, its integer value
     * (-1 when it has none).
     */
    public static int getDimensionOr(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }

    /** The knockout board's colours, from the app's colour resources. */
    public static KnockoutPalette palette(Context context) {
        int bg = context.getColor(R.color.toolbar);
        int card = context.getColor(R.color.black_500);
        int text = context.getColor(R.color.knockout_text_primary);
        int muted = context.getColor(R.color.knockout_text_secondary);
        int line = context.getColor(R.color.knockout_connector);
        int gold = context.getColor(R.color.knockout_winner);
        int finalText = context.getColor(R.color.knockout_badge_final_text);
        int bronzeText = context.getColor(R.color.knockout_badge_bronze_text);
        return new KnockoutPalette(bg, card, card, card, text, muted, line, muted, gold, finalText, muted, line,
                card, gold, gold, finalText, text, muted, line, muted, line, card, card, muted, muted, muted,
                line, bronzeText, muted, card);
    }
}
