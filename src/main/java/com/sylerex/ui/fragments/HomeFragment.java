/*
 * Shows a fixed horizontal row of five service tiles, each pairing a label with a drawable, built
 * locally without any network call. populateServices writes into binding.servicesList, so it must
 * run after the binding is inflated. It runs on every call to onCreateView, which builds a new
 * list and a new adapter each time.
 */
package com.sylerex.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.base.BaseFragment;
import com.sylerex.databinding.FragmentHomeBinding;
import com.sylerex.models.ServiceModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;

    /**
     * The order of the add calls sets the order on screen, from Haircut on the left to Coloring on
     * the right.
     */
    private void populateServices() {
        List<ServiceModel> serviceModels = new ArrayList<>();

        ServiceModel serviceModel = new ServiceModel("Haircut",
                R.drawable.haircut);
        ServiceModel serviceModel1 = new ServiceModel("Shave",
                R.drawable.shave);
        ServiceModel serviceModel2 = new ServiceModel("Spa",
                R.drawable.spa);
        ServiceModel serviceModel3 = new ServiceModel("Blowdry"
                ,R.drawable.blowdryer);
        ServiceModel serviceModel4 = new ServiceModel("Coloring",
                R.drawable.hair_colour);

        serviceModels.add(serviceModel);
        serviceModels.add(serviceModel1);
        serviceModels.add(serviceModel2);
        serviceModels.add(serviceModel3);
        serviceModels.add(serviceModel4);

        // The adapter is built without a listener argument, unlike in BookingFragment, which
        // passes itself.
        ItemAdapter adapter = new ItemAdapter(serviceModels,
                R.layout.item_home);
        binding.servicesList.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.servicesList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false);
        // Must follow the inflate call, since populateServices reads binding.
        populateServices();
        return binding.getRoot();
    }
}
