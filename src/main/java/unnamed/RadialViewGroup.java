/*
 * Abstract ConstraintLayout that inflates its own child layout, draws a white background shape
 * with equal fraction corners, and reposts a layout task whenever its children change. The
 * constructor builds the shape, sets it as the background and reads strokeWidth from styled
 * attributes. addView and onViewRemoved both cancel and repost layoutRunnable, and onFinishInflate
 * calls the subclass hook onInflated.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soccer.football.livescores.news.R;

import java.util.WeakHashMap;

public abstract class RadialViewGroup extends ConstraintLayout {

    /**
     * Pixel size read from index 0 of RadialStyleables.ATTRS; 0 when the attribute is unset.
     */
    public int strokeWidth;
    /**
     * Background shape; setBackgroundColor changes its fill rather than replacing it, so the
     * corner shape is kept.
     */
    public final ShapeBackgroundDrawable shapeDrawable;

    /**
     * Posted to the view's handler after child changes; removing before each post keeps at most
     * one copy queued.
     */
    public final UiRunnable layoutRunnable;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialClockStyle);
        
        // Inflated with this as the parent, so the layout's children arrive through addView below.
        // The view is not attached yet, so getHandler returns null there and the still-unset
        // layoutRunnable is never posted.
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        
        shapeDrawable = new ShapeBackgroundDrawable();
        
        FractionCornerSize cornerSize = new FractionCornerSize(0.5f);
        FixtureChildBinding builder = shapeDrawable.drawableState.shapeAppearance.toBuilder();
        builder.firstCornerSize = cornerSize;
        builder.secondCornerSize = cornerSize;
        builder.thirdCornerSize = cornerSize;
        builder.fourthCornerSize = cornerSize;
        // All four corners share the same FractionCornerSize of 0.5.
        shapeDrawable.setShapeAppearanceModel(builder.build());
        
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        
        WeakHashMap map = ViewCompatHelper.viewMap;
        setBackground(shapeDrawable);

        // Uses the same default style attribute as the super call, with 0 for the default style
        // resource.
        TypedArray a = context.obtainStyledAttributes(attrs, RadialStyleables.ATTRS, R.attr.materialClockStyle, 0);
        strokeWidth = a.getDimensionPixelSize(0, 0);
        
        layoutRunnable = new UiRunnable(this, 26);
        
        a.recycle();
    }

    public abstract void onInflated();

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Children without an id get a generated one.
        if (child.getId() == View.NO_ID) {
            WeakHashMap map = ViewCompatHelper.viewMap;
            child.setId(View.generateViewId());
        }
        Handler handler = getHandler();
        // Without a handler, meaning the view is detached, nothing is queued. Otherwise several
        // child changes before the handler runs collapse into one run.
        if (handler != null) {
            handler.removeCallbacks(layoutRunnable);
            handler.post(layoutRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // onInflated runs after the superclass has finished inflation, so the XML children already
        // exist.
        onInflated();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(layoutRunnable);
            handler.post(layoutRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // super is not called, so the view's background stays shapeDrawable and only its fill
        // changes.
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
