/*
 * Shows one salon's detail: a banner pager of its images with dot indicators, three tabs whose
 * fragments swap in one container, and a cart badge and button. The detail is requested in
 * onCreate and arrives in showSalonDetail, which fills the banner and shows the current tab. Tab
 * clicks update tabState, which the layout is bound to, and replace the fragment. Cart contents
 * live in the SelectedServices singleton, which is emptied on entry and counted for the badge.
 */
package com.sylerex.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylerex.R;
import com.sylerex.api.SalonInteractor;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivitySalonDetailBinding;
import com.sylerex.models.SalonDetailModel;
import com.sylerex.models.SalonModel;
import com.sylerex.servicecart.SelectedServices;
import com.sylerex.ui.fragments.OverviewFragment;
import com.sylerex.ui.fragments.ReviewsFragment;
import com.sylerex.ui.fragments.ServiceMenuFragment;
import com.sylerex.utils.FontUtils;

import java.util.List;

public class SalonDetailActivity extends BaseActivity implements SalonInteractor.SalonView {


    private ActivitySalonDetailBinding binding;

    String salonId;
    /**
     * Starts at 2, so the service menu tab is selected first; onTabClick changes it.
     */
    private ObservableInt tabState = new ObservableInt(2);
    private SalonDetailModel salonDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_salon_detail);
        binding.setViewModel(tabState);
        // Read under the key saloonId, while onCartClick passes it to the cart screen under
        // salonId.
        salonId = getIntent().getStringExtra("saloonId");
        // The result comes back in showSalonDetail, with this activity as the view.
        new SalonInteractor().loadSalonDetail(this, salonId);
        // Each visit starts with an empty cart, so services picked for another salon do not carry
        // over.
        SelectedServices.getInstance().getServices().clear();

    }

    /**
     * Tab 1 is the overview, 2 the service menu and 3 the reviews; any other value adds no
     * fragment. It reads salonDetail, which is set only in showSalonDetail, so until then it
     * shows nothing and showSalonDetail shows the tab picked so far.
     */
    private void showTab(int tab) {
        if (salonDetail == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tab == 1) {
            transaction.replace(R.id.container, OverviewFragment.newInstance(salonDetail.getSalonDetail()));
        } else if (tab == 2) {
            transaction.replace(R.id.container, ServiceMenuFragment.newInstance(salonDetail, salonId));

        } else if (tab == 3) {
            transaction.replace(R.id.container, ReviewsFragment.newInstance(salonDetail.getSalonDetail()));
        }
        // Tab switches are kept off the back stack, so back does not step through tabs.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public void showSalonDetail(SalonDetailModel salonDetail) {
        this.salonDetail = salonDetail;
        // The adapter gets the detail's image list, and the dots view follows that pager.
        binding.bannerPager.setAdapter(new BannerPagerAdapter(this, salonDetail.getSalonDetail().getImagesList()));
        binding.dotsView.setViewPager(binding.bannerPager);
        // Once the detail has loaded, the tab picked so far shows; the service menu by default.
        showTab(tabState.get());
    }

    @Override
    public void showSalons(List<SalonModel> salons) {

    }

    public void onBackClick(View view) {
        finish();
    }

    public void onShareClick(View view) {

    }


    /**
     * Sets the bound state before replacing the fragment. Before the detail loads, showTab returns
     * early and the choice is kept for showSalonDetail.
     */
    public void onTabClick(View view) {
        if (view.getId() == R.id.tab_overview) {
            tabState.set(1);
            showTab(1);
        } else if (view.getId() == R.id.tab_service_menu) {
            tabState.set(2);
            showTab(2);
        } else if (view.getId() == R.id.tab_reviews) {
            tabState.set(3);
            showTab(3);
        }

    }


    /**
     * Each page is an inflated view added straight to the container and also returned as the page
     * key. isViewFromObject compares it by identity, and destroyItem removes it.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> imageUrls;

        BannerPagerAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ViewGroup imageLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);

            ImageView view = (ImageView) imageLayout.findViewById(R.id.banner_img);
            FontUtils.loadImage(view, imageUrls.get(position));
            container.addView(imageLayout);

            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return to this screen, so the badge shows the cart size after changes
        // made on other screens.
        binding.badgeView.setText(String.valueOf(SelectedServices.getInstance().getServices().size()));
    }

    public void onCartClick(View view) {
        // An empty cart shows a toast instead of opening the cart.
        if(SelectedServices.getInstance().getServices().size()==0) {
            showToast("Please select atleast one service");
        }
        else
        {
            Intent intent = new Intent(this,CartActivity.class);
            intent.putExtra("salonId",salonId);
            startActivity(intent);
        }

    }
    public void updateCartBadge()
    {
        // Same count as in onResume, for updating the badge while this screen stays in front.
        binding.badgeView.setText(String.valueOf(SelectedServices.getInstance().getServices().size()));
    }
}
