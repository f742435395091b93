/*
 * Dialog that drives SalonListActivity's sorting and keeps its three static flags. onCreateView
 * marks each ascending icon from its flag, and onClick picks a key and a direction from the tapped
 * view. Each sort helper then calls the matching activity method and rewrites all three flags.
 * Because the flags are static, they outlive the dialog, and the next one opens showing the last
 * ascending choice.
 */
package com.sylerex.ui.fragments.dialogs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.R;
import com.sylerex.base.BaseDialogFragment;
import com.sylerex.databinding.FragmentSortingBinding;
import com.sylerex.ui.SalonListActivity;

/**
 * Sort options of SalonListActivity, which must be the host. Each key has a row that flips its
 * direction; rating and review count also have icons that pick one. The activity's static flag of
 * a key is true while the list is sorted ascending by that key, and the key's ascending icon shows
 * selected then.
 */
public class SortingDialogFragment extends BaseDialogFragment {
    private FragmentSortingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sorting, container, false);
        binding.setFragment(this);
        // Only the ascending icons reflect state here; the descending icons are left unmarked.
        binding.nameAscIcon.setSelected(SalonListActivity.nameSortFlag);
        binding.ratingAscIcon.setSelected(SalonListActivity.ratingSortFlag);
        binding.reviewsAscIcon.setSelected(SalonListActivity.reviewSortFlag);
        return binding.getRoot();
    }

    /**
     * A row sorts ascending unless its key already is, then descending. Every choice closes the
     * dialog.
     */
    public void onClick(View view) {
        // The cast throws ClassCastException if any other activity hosts the dialog.
        SalonListActivity activity = (SalonListActivity) getActivity();
        switch (view.getId()) {
            case R.id.row_name:
            case R.id.label_name:
                // Example: after an ascending name sort, nameSortFlag is true, so the next row tap
                // passes false and sorts descending, and a third tap sorts ascending again.
                sortByName(activity, !SalonListActivity.nameSortFlag);
                break;
            case R.id.row_rating:
                sortByRating(activity, !SalonListActivity.ratingSortFlag);
                break;
            // The icons set a direction outright, whatever the current flag says.
            case R.id.rating_asc:
                sortByRating(activity, true);
                break;
            case R.id.rating_desc:
                sortByRating(activity, false);
                break;
            case R.id.row_reviews:
                sortByReviewCount(activity, !SalonListActivity.reviewSortFlag);
                break;
            case R.id.reviews_asc:
                sortByReviewCount(activity, true);
                break;
            case R.id.reviews_desc:
                sortByReviewCount(activity, false);
                break;
        }
        // A view id with no matching case still closes the dialog without sorting.
        dismiss();
    }

    private void sortByName(SalonListActivity activity, boolean ascending) {
        if (ascending) {
            activity.sortByNameAsc();
        } else {
            activity.sortByNameDesc();
        }
        // A descending sort leaves all three flags false, so no ascending icon shows, the same as
        // before any sort.
        setSortFlags(ascending, false, false);
    }

    private void sortByRating(SalonListActivity activity, boolean ascending) {
        if (ascending) {
            activity.sortByRatingAsc();
        } else {
            activity.sortByRatingDesc();
        }
        setSortFlags(false, ascending, false);
    }

    private void sortByReviewCount(SalonListActivity activity, boolean ascending) {
        if (ascending) {
            activity.sortByReviewCountAsc();
        } else {
            activity.sortByReviewCountDesc();
        }
        setSortFlags(false, false, ascending);
    }

    /**
     * Only the key just sorted can be on, so the other two flags are cleared.
     */
    private void setSortFlags(boolean name, boolean rating, boolean review) {
        SalonListActivity.nameSortFlag = name;
        SalonListActivity.ratingSortFlag = rating;
        SalonListActivity.reviewSortFlag = review;
    }
}
