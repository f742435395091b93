/*
 * Dialog that shows a list of SalonServiceModel rows through ItemAdapter and reports the checked
 * ones. newInstance stores the caller's list, onCreateView wraps it in the adapter, onItemClick
 * flips flags on those same objects, and onDoneClick collects the flagged ones in list order. Back
 * closes the dialog without calling the listener, but any flags flipped before it stay set on the
 * caller's objects.
 */
package com.sylerex.ui.fragments.dialogs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.base.BaseDialogFragment;
import com.sylerex.databinding.ServiceSelectionBinding;
import com.sylerex.models.SalonServiceModel;

import java.util.ArrayList;

/**
 * Lists one category's services with a check box each. A tap flips the selection on the service
 * objects the caller holds, not on copies, so the caller can read the flags afterwards. Done hands
 * the selected ones to the listener.
 */
public class SelectServiceDialogFragment extends BaseDialogFragment implements ItemAdapter.OnItemClickListener {
    private ServiceSelectionBinding binding;
    private ArrayList<SalonServiceModel> services;
    /**
     * Optional; without a listener, Done still closes the dialog.
     */
    private OnServicesSelectedListener listener;

    /**
     * The list is kept as it is rather than parcelled into the arguments, which would copy it.
     */
    public static SelectServiceDialogFragment newInstance(ArrayList<SalonServiceModel> services) {
        SelectServiceDialogFragment selectServiceDialogFragment = new SelectServiceDialogFragment();
        selectServiceDialogFragment.services = services;
        return selectServiceDialogFragment;
    }

    public void setListener(OnServicesSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_service_selection, container, false);
        // No category chosen yet leaves the list empty.
        if (services == null) {
            services = new ArrayList<>();
        }
        binding.servicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.servicesList.setAdapter(new ItemAdapter<>(services, this, R.layout.item_service_selection));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClick();
            }
        });
        return binding.getRoot();
    }

    /**
     * The row's check box follows the flag through the binding.
     */
    @Override
    public void onItemClick(View view, Object object) {
        SalonServiceModel service = (SalonServiceModel) object;
        // A second tap on the same row deselects it again.
        service.setSelected(!service.isSelected());
    }

    private void onDoneClick() {
        // Example: for services A, B and C with B and C selected, the result is [B, C] in list
        // order. With none selected, the listener gets an empty list, never null.
        ArrayList<SalonServiceModel> selected = new ArrayList<>();
        for (SalonServiceModel service : services) {
            if (service.isSelected()) {
                selected.add(service);
            }
        }
        if (listener != null) {
            listener.onServicesSelected(selected);
        }
        dismiss();
    }

    /**
     * Receives the selected services, which are the caller's own objects rather than copies.
     */
    public interface OnServicesSelectedListener {
        void onServicesSelected(ArrayList<SalonServiceModel> salonServiceModels);
    }
}
