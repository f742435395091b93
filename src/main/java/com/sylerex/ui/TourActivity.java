/*
 * Shows a three-page intro in a ViewPager with a dots indicator. HomeActivity opens either from
 * the skip button or when the user drags on past the last page. The page listener keeps two flags
 * across callbacks to tell a drag beyond the last page from an ordinary swipe back.
 */
package com.sylerex.ui;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.R;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivityTourBinding;

public class TourActivity extends BaseActivity {

    private ActivityTourBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding = DataBindingUtil.setContentView(this, R.layout.activity_tour);

        binding.tourPager.setAdapter(new TourPagerAdapter());
        binding.dotsView.setViewPager(binding.tourPager);


        // Swiping on past the last page opens the home screen
        binding.tourPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // These flags are set in onPageScrollStateChanged when a drag starts while the pager is
            // already on its last page, index 2 of 3. The next onPageScrolled finishes the tour if the
            // offset is below 0.5.
            private boolean lastPageReached;
            private boolean finishOnScroll;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!lastPageReached && state == ViewPager.SCROLL_STATE_DRAGGING && binding.tourPager.getCurrentItem() == binding.tourPager.getAdapter().getCount() - 1) {
                    lastPageReached = true;
                    finishOnScroll = true;
                } else {
                    // Any other state change clears lastPageReached, so a later drag on the last
                    // page can set both flags again.
                    lastPageReached = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (finishOnScroll) {
                    // A drag beyond the last page keeps position at 2 with an offset near 0, so
                    // this test passes. A drag back toward page 1 reports position 1 with an
                    // offset near 1, so it fails and the tour stays open.
                    if (0.5f > positionOffset) {
                        startActivity(new Intent(TourActivity.this, HomeActivity.class));
                        finish();
                    }
                    // The flag is cleared after one scroll callback, so only the first offset of
                    // the drag decides.
                    finishOnScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    private class TourPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The listener's last-page check uses this count, so page 3 of 3 is index 2.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(TourActivity.this);

            ViewGroup layout;

            if (position == 0) {
                layout = (ViewGroup) inflater.inflate(R.layout.layout_pager_1, container, false);
            } else if (position == 1) {
                layout = (ViewGroup) inflater.inflate(R.layout.layout_pager_2, container, false);
            } else {
                // Every position from 2 upward uses the third layout.
                layout = (ViewGroup) inflater.inflate(R.layout.layout_pager_3, container, false);
            }

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself, so comparing identity is enough.
            return view == object;
        }
    }

    public void onSkipClick(View view) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

}
