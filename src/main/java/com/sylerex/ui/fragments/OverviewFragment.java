/*
 * Displays one salon's details through data binding, with the salon passed in the arguments as a
 * Parceler-wrapped SalonModel under the key "salonModel". newInstance writes that key and
 * onCreateView reads it back, so the fragment must be created through newInstance or be given
 * arguments of the same shape.
 */
package com.sylerex.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

import com.sylerex.R;
import com.sylerex.base.BaseFragment;
import com.sylerex.databinding.FragmentOverviewBinding;
import com.sylerex.models.SalonModel;

public class OverviewFragment extends BaseFragment {
    private FragmentOverviewBinding binding;
    private SalonModel salon;

    /**
     * This empty public constructor lets the system recreate the fragment; the salon then comes
     * back from the saved arguments.
     */
    public OverviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overview,
                container, false);
        salon = Parcels.unwrap(getArguments().getParcelable("salonModel"));
        binding.setSalon(salon);
        return binding.getRoot();
    }

    public static OverviewFragment newInstance(SalonModel salon) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("salonModel", Parcels.wrap(salon));
        OverviewFragment overviewFragment = new OverviewFragment();
        overviewFragment.setArguments(bundle);
        return overviewFragment;
    }
}
