package com.example.footballlovers2.utils.customviews.eleven;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.soccer.football.livescores.news.R;

/**
 * View that represents a football pitch with its markings.
 * Sizes of markings are scaled relative to the size of the view.
 */
public class Field extends View {

    //Paints for drawing lines and fields
    public Paint whitePaint;
    public final Paint darkStripePaint;
    public final Paint stripePaint;
    public final Paint linePaint;

    //Path drawn with the line paint
    public final Path outlinePath;

    //Width and height of the view in pixels
    public int width;
    public int height;

    //Scaled measurements for items dependant on view size. Initialized once view size is measured by method onMeasure(...)
    public float stripeHeight;
    public float cornerRadius;
    public float[] topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner;
    public float[] centrePoint;
    public float centreCircleRadius, spotRadius;
    public float[] topPenaltySpot, bottomPenaltySpot;
    public float goalAreaWidth, goalAreaDepth;
    public float penaltyAreaWidth, penaltyAreaDepth, penaltyArcRadius;

    public boolean measured;


    //Reference measurements of the pitch used to calculate relative sizes of displayed items
    public final float referenceWidth = 50;
    public final float referenceHeight = 110;
    //Height of each stripe
    public final float stripeRatio = referenceHeight / 20;
    //Corner measurements
    public final float cornerRadiusRatio = 2;
    //Goal area measurements
    public final float goalAreaWidthUnits = 20;
    public final float goalAreaDepthUnits = 5.5f;
    public final float penaltySpotOffset = 11f;
    //Penalty area measurements
    public final float penaltyAreaWidthUnits = 35;
    public final float penaltyAreaDepthUnits = 16.5f;
    public final float penaltyArcUnits = 10f;
    //Centre circle measurements
    public final float centreCircleUnits = 9.15f;
    //Penalty/centre spot measurements
    public final float spotRadiusUnits = 0.5f;



    public Field(Context context, AttributeSet attrs){
        super(context, attrs);

        //Init paints with correct colors and styles and configuration
        whitePaint = newWhitePaint();

        darkStripePaint = new Paint();
        darkStripePaint.setAntiAlias(true);
        darkStripePaint.setColor(getResources().getColor(R.color.colorFieldDarker));
        darkStripePaint.setStyle(Paint.Style.FILL);

        stripePaint = new Paint();
        stripePaint.setAntiAlias(true);
        stripePaint.setColor(getResources().getColor(R.color.colorField));
        stripePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(getResources().getColor(R.color.white70));
        linePaint.setStyle(Paint.Style.STROKE);

        outlinePath = new Path();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //Recreate the white paint if it was released on an earlier detach
        if(whitePaint == null){
            whitePaint = newWhitePaint();
        }
    }

    //The white paint of the centre and penalty spots
    private Paint newWhitePaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(android.R.color.white));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        //Release the white paint reference
        whitePaint = null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Sizes are recalculated whenever the spec size differs from the last one used, so a
        // first pass with a size of 0 is replaced once a real size arrives.
        if(!measured || width != MeasureSpec.getSize(widthMeasureSpec) || height != MeasureSpec.getSize(heightMeasureSpec)){
            //onMeasure can happen more than once, but only redo measurement of scaled item sizes when the size changes

            measured = true;

            //Get size of view allowed by layout
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            float heightRatio = height / referenceHeight;
            float widthRatio = width / referenceWidth;

            stripeHeight = stripeRatio * heightRatio;
            cornerRadius = cornerRadiusRatio * widthRatio;

            topLeftCorner = new float[2];
            topLeftCorner[0] = 0;
            topLeftCorner[1] = 0;

            topRightCorner = new float[2];
            topRightCorner[0] = width;
            topRightCorner[1] = 0;

            bottomLeftCorner = new float[2];
            bottomLeftCorner[0] = 0;
            bottomLeftCorner[1] = height;

            bottomRightCorner = new float[2];
            bottomRightCorner[0] = width;
            bottomRightCorner[1] = height;

            centreCircleRadius = centreCircleUnits * widthRatio;
            spotRadius = spotRadiusUnits * widthRatio;

            centrePoint = new float[2];
            // width / 2 is integer division, so a 501 px wide view puts the centre at 250.
            centrePoint[0] = width / 2;
            centrePoint[1] = height / 2;

            goalAreaDepth = goalAreaDepthUnits * heightRatio;
            goalAreaWidth = goalAreaWidthUnits * widthRatio;

            penaltyAreaDepth = penaltyAreaDepthUnits * heightRatio;
            penaltyAreaWidth = penaltyAreaWidthUnits * widthRatio;

            topPenaltySpot = new float[2];
            topPenaltySpot[0] = width / 2;
            topPenaltySpot[1] = penaltySpotOffset * heightRatio;

            bottomPenaltySpot = new float[2];
            bottomPenaltySpot[0] = width / 2;
            // Mirrors the top spot about the view height, giving 1100 - 110 = 990 px in the 1100
            // px example.
            bottomPenaltySpot[1] = height - topPenaltySpot[1];

            penaltyArcRadius = penaltyArcUnits * widthRatio;

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        //Start drawing to the canvas
        super.onDraw(canvas);

        //Draw the field
        float bottom = stripeHeight;

        //Draw horizontal stripes; each rectangle reaches into the next stripe, which is drawn over it
        for(int i = 0; i < 20; i++){
            // Rect i spans i*h to (i+2)*h, so with h = 55 the first rect covers 0 to 110 px. Even
            // indices use the dark paint.
            float top = i * stripeHeight;
            bottom += stripeHeight;

            if(i == 19){
                // The last rect is stretched to the view bottom so float rounding leaves no gap.
                bottom = height;
            }

            if(i % 2 == 0){
                canvas.drawRect(0, top, width, bottom, darkStripePaint);
            }
            else{
                canvas.drawRect(0, top, width, bottom, stripePaint);
            }
        }

        //Clip drawing to the bounds of the field
        Path rroutline = new Path();
        RectF rr = new RectF(0 ,0, width, height);

        rroutline.addRoundRect(rr, 0, 0, Path.Direction.CCW);
        // Clipping to the view bounds means the corner circles, centred on the view corners, show
        // only their inner quarter. The 5 px border stroke is centred on the edge, so only half
        // its width shows.
        canvas.clipPath(rroutline, Region.Op.INTERSECT);

        //Draw the outer boundary line
        canvas.drawRect(0, 0, width, height, linePaint);

        //Draw corner arcs
        try{
            canvas.drawCircle(this.topLeftCorner[0], this.topLeftCorner[1], this.cornerRadius, linePaint);
            canvas.drawCircle(this.topRightCorner[0], this.topRightCorner[1], this.cornerRadius, linePaint);
            canvas.drawCircle(this.bottomLeftCorner[0], this.bottomLeftCorner[1], this.cornerRadius, linePaint);
            canvas.drawCircle(this.bottomRightCorner[0], this.bottomRightCorner[1], this.cornerRadius, linePaint);
        }
        catch (Exception e){
        }
        //Draw centre line
        canvas.drawLine(0, this.height / 2, this.width, this.height / 2, linePaint);

        //Draw centre circle and circle at centre of view for the centre spot
        try{
            canvas.drawCircle(this.centrePoint[0], this.centrePoint[1], this.centreCircleRadius, linePaint);
        }
        catch (Exception e){
        }
        try{
            canvas.drawCircle(this.centrePoint[0], this.centrePoint[1], this.spotRadius, whitePaint);
        }
        catch (Exception e){
        }
        //Draw top penalty spot
        try{
            canvas.drawCircle(this.topPenaltySpot[0], this.topPenaltySpot[1], this.spotRadius, whitePaint);
        }
        catch (Exception e){
        }
        //Draw bottom penalty spot
        try{
            canvas.drawCircle(this.bottomPenaltySpot[0], this.bottomPenaltySpot[1], this.spotRadius, whitePaint);
        }
        catch (Exception e){
        }
        //Draw goal area
        canvas.drawRect((this.width - this.goalAreaWidth) / 2, 0,this.width - ((this.width - this.goalAreaWidth) / 2), this.goalAreaDepth, linePaint);
        canvas.drawRect((this.width - this.goalAreaWidth) / 2, this.height - this.goalAreaDepth, this.width - ((this.width - this.goalAreaWidth) / 2), this.height, linePaint);

        //Draw penalty area
        canvas.drawRect((this.width - this.penaltyAreaWidth) / 2, 0, this.width - ((this.width - this.penaltyAreaWidth) / 2), this.penaltyAreaDepth, linePaint);
        canvas.drawRect((this.width - this.penaltyAreaWidth) / 2, this.height - this.penaltyAreaDepth, this.width - ((this.width - this.penaltyAreaWidth) / 2), this.height, linePaint);


        //Draw penalty area arcs
        canvas.drawArc(new RectF((this.width / 2) - (this.penaltyArcRadius / 2), this.penaltyAreaDepth - (this.penaltyArcRadius / 2), (this.width / 2) + (this.penaltyArcRadius / 2), this.penaltyAreaDepth + (this.penaltyArcRadius / 2)), 0, 180, false, linePaint);
        canvas.drawArc(new RectF((this.width / 2) - (this.penaltyArcRadius / 2), this.height - this.penaltyAreaDepth - (this.penaltyArcRadius / 2), (this.width / 2) + (this.penaltyArcRadius / 2), this.height - this.penaltyAreaDepth + (this.penaltyArcRadius / 2)), 180, 180, false, linePaint);


        //Draw the outline path
        canvas.drawPath(outlinePath, linePaint);

    }
}
