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
 * direction, and icons that pick one: rating (row priceAscRow, icons dateAscIcon / dateDescIcon),
 * review count (row priceDescRow, icons priceDescIcon / ratingIcon) and name (row dateAscRow and
 * its label nameAscLabel). The activity's static flag of a key is true while the list is sorted
 * ascending by that key, and the key's ascending icon shows selected then.
 */
public class SortingDialogFragment extends BaseDialogFragment {
    private FragmentSortingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sorting, container, false);
        binding.setFragment(this);
        binding.nameAscIcon.setSelected(SalonListActivity.nameSortFlag);
        binding.dateAscIcon.setSelected(SalonListActivity.ratingSortFlag);
        binding.priceDescIcon.setSelected(SalonListActivity.reviewSortFlag);
        return binding.getRoot();
    }

    /**
     * A row sorts ascending unless its key already is, then descending. Every choice closes the
     * dialog.
     */
    public void onClick(View view) {
        SalonListActivity activity = (SalonListActivity) getActivity();
        if (view == binding.dateAscRow || view == binding.nameAscLabel) {
            sortByName(activity, !SalonListActivity.nameSortFlag);
        } else if (view == binding.priceAscRow) {
            sortByRating(activity, !SalonListActivity.ratingSortFlag);
        } else if (view == binding.dateAscIcon) {
            sortByRating(activity, true);
        } else if (view == binding.dateDescIcon) {
            sortByRating(activity, false);
        } else if (view == binding.priceDescRow) {
            sortByReviewCount(activity, !SalonListActivity.reviewSortFlag);
        } else if (view == binding.priceDescIcon) {
            sortByReviewCount(activity, true);
        } else if (view == binding.ratingIcon) {
            sortByReviewCount(activity, false);
        }
        dismiss();
    }

    private void sortByName(SalonListActivity activity, boolean ascending) {
        if (ascending) {
            activity.sortByNameAsc();
        } else {
            activity.sortByNameDesc();
        }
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
