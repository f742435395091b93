/*
 * Hosts a three-page ViewPager (Home, Booking, You) linked to a TabLayout, and gives each tab a
 * custom view with an icon. A true "pay" extra, such as CartActivity sends after a pay-at-salon
 * booking, opens the Booking page at start. showBookingTab switches to the same page from outside
 * onCreate. Each onResume requests location permission through BaseActivity.
 */
package com.sylerex.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.base.BaseActivity;
import com.sylerex.base.BaseFragment;
import com.sylerex.databinding.ActivityHomeBinding;
import com.sylerex.ui.fragments.BookingFragment;
import com.sylerex.ui.fragments.HomeFragment;
import com.sylerex.ui.fragments.UserFragment;

public class HomeActivity extends BaseActivity {
    private ActivityHomeBinding binding;
    boolean payPending = false;

    /**
     * Must run after setupWithViewPager, because the tabs at indexes 0 to 2 only exist once the
     * adapter's three pages are linked. The custom views then replace the default tab labels.
     */
    private void addTabs() {
        TextView tabOne = (TextView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);
        tabOne.setText("Home");
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        binding.homeTabs.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);
        tabTwo.setText("Booking");
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_wallet, 0, 0);
        binding.homeTabs.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);
        tabThree.setText("You");
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.you, 0, 0);
        binding.homeTabs.getTabAt(2).setCustomView(tabThree);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        binding.homeTabs.setupWithViewPager(binding.viewPager);

        addTabs();

        // payPending stays false unless the extra is present and true.
        if (getIntent() != null && getIntent().hasExtra("pay")) {
            payPending = getIntent().getBooleanExtra("pay", false);
        }

        if (payPending) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestLocationPermission();
    }

    public void onSearchBarClick(View view) {
        startActivity(new Intent(this, SearchActivity.class));
    }


    /**
     * The null check skips the switch if called before onCreate has set up the binding.
     */
    public void showBookingTab() {
        if (binding != null) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private class HomePagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"Home", "Booking", "You"};

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a new fragment for positions 0 to 2 in the same order as the titles array and the
         * custom tabs.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new BookingFragment();
                    break;
                case 2:
                    fragment = new UserFragment();
                    break;
                default:
                    fragment = new HomeFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the three titles and the three custom tab views set in addTabs.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
