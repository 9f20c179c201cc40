/*
 * A single-row strip that draws, left to right, a card bitmap or one of three text labels for each
 * integer type code it holds. Callers clear it with reset, append codes with addType, then call
 * create so that a new layout pass runs. onMeasure and onDraw walk the same list with the same
 * advance rules, so the measured width matches the drawn width. The height is fixed once from the
 * text font metrics and does not depend on the list.
 */
package com.selmedor.estimate.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmedor.estimate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 카드, 배송옵션등이 들어오는 뷰
 */
public class CompanyOptionView extends View {

    /**
     * Codes accepted by addType. Any other value draws nothing and adds no width, but it still
     * gets the spacing and, not being the card code, a separator line.
     */
    public static final int TYPE_CARD_IMAGE = 1;
    public static final int TYPE_DELIVERY_SALE = 2;
    public static final int TYPE_DELIVERY_VIP = 3;
    public static final int TYPE_DELIVERY_SAFE = 4;

    /**
     * bitmapPaint stays at default settings; linePaint and textPaint are configured in
     * initResources.
     */
    private Paint textPaint = new Paint();
    private Paint bitmapPaint = new Paint();
    private Paint linePaint = new Paint();

    private Bitmap cardImage;

    private int lightGrayColor;
    private int darkGrayColor;

    /**
     * These four sizes are pixels converted from dp (1, 9, 11 and 7) in initResources; on a
     * display with density 2.0, spacing becomes 14 px.
     */
    private float strokeWidth;
    private float separatorHeight;
    private float textSize;
    private float spacing;

    private String deliverySaleLabel;
    private String deliveryVipLabel;
    private String deliverySafeLabel;

    /**
     * List order is drawing order, and duplicates are drawn once per entry.
     */
    private List<Integer> types = new ArrayList<>();
    private int measuredHeight;


    public CompanyOptionView(Context context) {
        super(context);
        initResources();
    }

    /**
     * Every constructor ends here, so colours, sizes, labels and the bitmap are ready before the
     * first measure or draw.
     */
    private void initResources() {
        darkGrayColor = ContextCompat.getColor(getContext(), R.color.dark_gray2);
        lightGrayColor = ContextCompat.getColor(getContext(), R.color.light_gray3);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        separatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics());

        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());

        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lightGrayColor);
        cardImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_checkcard_shop);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(darkGrayColor);
        deliverySaleLabel = getResources().getString(R.string.delivery_sale);
        deliveryVipLabel = getResources().getString(R.string.delivery_vip);
        deliverySafeLabel = getResources().getString(R.string.delivery_safe);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(deliverySafeLabel, 0, 2, textBounds);
        // The ascent is negative, so this is the full line height plus 4 px; for example, an
        // ascent of -20 and a descent of 5 give 29.
        measuredHeight = (int) (textPaint.descent() - textPaint.ascent() + 4);
    }

    /**
     * Appending does not trigger layout by itself; call create after the last code is added.
     */
    public void addType(int type) {
        types.add(type);
    }

    /**
     * requestLayout makes onMeasure run again with the current type list.
     */
    public void create() {
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // offsetX is an int, so each float width added with += is truncated; onMeasure truncates
        // the same way, which keeps the two in step.
        int index;
        int size = types.size();
        int offsetX = 0;
        index = 0;
        for (int type : types) {

            if (type == TYPE_CARD_IMAGE) {
                canvas.drawBitmap(cardImage, offsetX, 0, bitmapPaint);
                offsetX += cardImage.getWidth();
            } else {
                if (type == TYPE_DELIVERY_SALE) {
                    // Drawing at a baseline of -ascent puts the top of the text at y = 0.
                    canvas.drawText(deliverySaleLabel, offsetX, -textPaint.ascent(), textPaint);
                    offsetX += textPaint.measureText(deliverySaleLabel);
                } else if (type == TYPE_DELIVERY_VIP) {
                    canvas.drawText(deliveryVipLabel, offsetX, -textPaint.ascent(), textPaint);
                    offsetX += textPaint.measureText(deliveryVipLabel);
                } else if (type == TYPE_DELIVERY_SAFE) {
                    canvas.drawText(deliverySafeLabel, offsetX, -textPaint.ascent(), textPaint);
                    offsetX += textPaint.measureText(deliverySafeLabel);
                }
            }
            index++;
            // After every item except the last, spacing follows. A non-card item also gets a
            // vertically centred separator and a second gap plus the stroke width. Trace with
            // spacing 7, stroke 1, a label 20 wide, then the card: the line sits at x = 27 and the
            // card starts at 35.
            if (index < size) {
                offsetX += spacing;

                if (type != TYPE_CARD_IMAGE) {
                    canvas.drawLine(offsetX,
                            (getHeight() / 2) - (separatorHeight / 2),
                            offsetX,
                            (getHeight() / 2) - (separatorHeight / 2) + separatorHeight, linePaint);
                    offsetX += spacing + strokeWidth;
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no types the view takes no width; with types, the width must match onDraw's
        // advance step for step.
        if (types.size() == 0) {
            setMeasuredDimension(0, measuredHeight);
        } else {
            int size;
            int calculatedWidth = 0;
            // The incoming height spec is ignored; the strip always reports measuredHeight.
            int calculatedHeight = measuredHeight;
            int index = 0;
            size = types.size();
            for (int type : types) {
                if (type == TYPE_CARD_IMAGE) {
                    calculatedWidth += cardImage.getWidth();

                } else {
                    if (type == TYPE_DELIVERY_SALE) {
                        calculatedWidth += textPaint.measureText(deliverySaleLabel);
                    } else if (type == TYPE_DELIVERY_VIP) {
                        calculatedWidth += textPaint.measureText(deliveryVipLabel);
                    } else if (type == TYPE_DELIVERY_SAFE) {
                        calculatedWidth += textPaint.measureText(deliverySafeLabel);
                    }
                }
                index++;
                if (index < size) {
                    calculatedWidth += spacing;

                    if (type != TYPE_CARD_IMAGE) {
                        calculatedWidth += (spacing + strokeWidth);
                    }
                }
            }

            setMeasuredDimension(calculatedWidth, calculatedHeight);
        }
    }

    /**
     * Clearing does not request layout, so follow with addType and create.
     */
    public void reset() {
        types.clear();
    }

    public CompanyOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public CompanyOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * This four-argument View constructor exists only from API 21 onward.
     */
    @TargetApi(21)
    public CompanyOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initResources();
    }
}
