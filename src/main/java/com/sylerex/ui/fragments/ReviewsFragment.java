/*
 * Shows the reviews of one salon, whose id is taken from the Parceler-wrapped SalonModel in its
 * arguments. onCreateView installs an empty list first and then asks ReviewApi for the reviews.
 * onReviewsLoaded either shows the no-review text or swaps in a new adapter with the results and
 * fills in the counts and the rating.
 */
package com.sylerex.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.api.ReviewApi;
import com.sylerex.base.BaseFragment;
import com.sylerex.databinding.FragmentReviewsBinding;
import com.sylerex.models.ReviewModel;
import com.sylerex.models.SalonModel;

import java.util.ArrayList;
import java.util.List;

public class ReviewsFragment extends BaseFragment implements ReviewApi.ReviewCallback {
    private FragmentReviewsBinding binding;
    private SalonModel salon;

    public static ReviewsFragment newInstance(SalonModel salon) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("salonModel", Parcels.wrap(salon));
        ReviewsFragment reviewsFragment = new ReviewsFragment();
        reviewsFragment.setArguments(bundle);
        return reviewsFragment;
    }

    /**
     * Each call installs a new adapter and a new layout manager rather than updating the existing
     * ones.
     */
    private void showReviews(List<ReviewModel> list) {
        ItemAdapter adapter = new ItemAdapter(list, R.layout.item_review);
        binding.ratingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ratingsRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reviews,
                container, false);
        // With nested scrolling turned off, the list does not scroll on its own inside an
        // enclosing scrolling parent.
        binding.ratingsRecyclerView.setNestedScrollingEnabled(false);
        // Puts an empty adapter in place before the request returns.
        showReviews(new ArrayList<ReviewModel>());
        salon = Parcels.unwrap(getArguments().getParcelable("salonModel"));
        new ReviewApi().loadReviews(this, salon.getId());

        return binding.getRoot();
    }

    @Override
    public void onReviewsLoaded(List<ReviewModel> reviewModelList) {
        // A null result and an empty list are treated the same way.
        if (reviewModelList == null || reviewModelList.size() == 0) {
            binding.noReviewYetText.setVisibility(View.VISIBLE);
            binding.ratingsRecyclerView.setVisibility(View.GONE);
        } else {
            binding.noReviewYetText.setVisibility(View.GONE);
            binding.ratingsRecyclerView.setVisibility(View.VISIBLE);
            showReviews(reviewModelList);
            // Both count fields show the number of reviews received; the star bar shows the
            // salon's own rating, not an average computed from this list.
            binding.totalReviewsText.setText(String.valueOf(reviewModelList.size()));
            binding.avgRatingBar.setRating(salon.getRatingFloat());
            binding.totalRatingsText.setText(String.valueOf(reviewModelList.size()));
        }
    }

}
