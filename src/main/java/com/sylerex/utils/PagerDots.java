/*
 * setViewPager builds the dot views once per call, and selectDot repaints them both at once and
 * from the page-change listener registered on the pager. The dot count is fixed when setViewPager
 * runs, so the row follows a later change in the adapter's page count only if setViewPager is
 * called again.
 */
package com.sylerex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sylerex.R;

/**
 * A row of dots, one per page of the ViewPager given to setViewPager. The current page's dot is
 * selected and drawn in the primary dark colour, the others in light grey.
 */
public class PagerDots extends LinearLayout {

    public PagerDots(Context context) {
        this(context, null);
    }

    public PagerDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Call it after the pager has its adapter: one dot is made per page at that time.
     */
    public void setViewPager(ViewPager pager) {
        // Clearing first keeps a repeat call from stacking a second row of dots.
        removeAllViews();
        int count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        // This is 8dp in pixels: at a density of 2.0 each dot is 16px square, with 8px margins on
        // every side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(new View(getContext()), params);
        }
        // The starting page's dot is painted now, because the listener fires only on later page
        // changes.
        selectDot(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each call makes fresh drawables for every dot instead of recolouring the existing
            // ones. A position outside 0..count-1 leaves every dot grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? ContextCompat.getColor(getContext(), R.color.colorPrimaryDark) : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
            getChildAt(i).setSelected(i == position);
        }
    }
}
