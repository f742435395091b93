/*
 * Bottom sheet that totals the minutes of the services in the SelectedServices cart, asks
 * SlotInteractor for today's slots at that salon, and lets the user pick exactly one.
 * SlotInteractor reports back through the SlotView methods: it shows progress and alerts on the
 * host and finally calls showSlots. onItemClick keeps selectedSlot and the slots' flags in step,
 * and the adapter paints each row from its slot's flag. Confirm needs a chosen slot and reports it
 * with the date the slots were loaded for.
 */
package com.sylerex.ui.fragments.dialogs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sylerex.HexaSalon;
import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.api.SlotInteractor;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.FragmentSelectSlotBinding;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.models.SlotModel;
import com.sylerex.servicecart.SelectedServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet with today's slots for the salon of the services in SelectedServices. A tap on a
 * row selects that slot, and confirm hands the date and the slot to the listener. The alerts and
 * progress go to the host activity, which must be a BaseActivity.
 */
public class SelectSlotFragment extends BottomSheetDialogFragment
        implements SlotInteractor.SlotView, ItemAdapter.OnItemClickListener {
    private FragmentSelectSlotBinding binding;
    private ItemAdapter<SlotModel> slotAdapter;
    private OnSlotSelectedListener onSlotSelectedListener;
    /**
     * Null until a row is tapped, and null again whenever showSlots replaces the list.
     */
    private SlotModel selectedSlot;
    /**
     * The day the slots are loaded for, as "yyyy-MM-dd". It is also what confirm reports.
     */
    private String selectedDate;

    public void setOnSlotSelectedListener(OnSlotSelectedListener onSlotSelectedListener) {
        this.onSlotSelectedListener = onSlotSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_slot, container, false);
        binding.setFragment(this);

        // A row shows itself selected when its slot is the chosen one.
        slotAdapter = new ItemAdapter<SlotModel>(new ArrayList<SlotModel>(), this, R.layout.item_slot) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Rows are recycled, so the item view's selected state is set again on every bind
                // from its slot's flag.
                holder.itemView.setSelected(getItem(position).isSelected());
            }
        };
        binding.slotsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.slotsRecyclerView.setAdapter(slotAdapter);

        loadSlots();
        return binding.getRoot();
    }

    /**
     * Every service in the cart belongs to the same salon. The service time is the sum of their
     * minutes, where a null or empty duration counts as zero, as in the cart's totals.
     */
    private void loadSlots() {
        // With an empty cart, salonId stays empty and totalMinutes stays 0, and the request is
        // still made.
        String salonId = "";
        int totalMinutes = 0;
        for (SalonServiceModel service : SelectedServices.getInstance().getServices()) {
            // The last service's salon id wins; since all services share one salon, any of them
            // gives the same id.
            salonId = String.valueOf(service.getSalonId());
            if (service.getTimetakenInMinutes() != null && !service.getTimetakenInMinutes().isEmpty()) {
                // Example: durations "30", null and "45" give 75. A non-numeric duration makes
                // Integer.parseInt throw NumberFormatException.
                totalMinutes += Integer.parseInt(service.getTimetakenInMinutes());
            }
        }
        // The date is formatted in the device's default time zone with an English locale, so its
        // digits stay ASCII whatever the device language.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        new SlotInteractor().loadSlots(this, salonId, selectedDate, totalMinutes);
    }

    @Override
    public void showSlots(List<SlotModel> slotList) {
        // A new list drops the old choice, so confirm cannot report a slot that is no longer
        // shown.
        selectedSlot = null;
        slotAdapter.replaceItems(slotList);
    }

    /**
     * Only one slot is selected at a time.
     */
    @Override
    public void onItemClick(View view, Object object) {
        // Example: tapping slot A and then slot B clears A's flag, sets B's, and leaves
        // selectedSlot pointing at B.
        if (selectedSlot != null) {
            selectedSlot.setSelected(false);
        }
        selectedSlot = (SlotModel) object;
        selectedSlot.setSelected(true);
        // The whole list is redrawn because both the old and the new row change, and
        // onBindViewHolder reads the flags again.
        slotAdapter.notifyDataSetChanged();
    }

    /**
     * The confirm text is the only view bound to this.
     */
    public void onClick(View view) {
        // Without a choice, the toast shows and the sheet stays open.
        if (selectedSlot == null) {
            Toast.makeText(getActivity(), getString(R.string.please_select_slot), Toast.LENGTH_SHORT).show();
            return;
        }
        if (onSlotSelectedListener != null) {
            // The listener is optional; confirm still closes the sheet without one.
            onSlotSelectedListener.onSlotSelected(selectedDate, selectedSlot);
        }
        dismiss();
    }

    @Override
    public void showAlert(String message) {
        ((BaseActivity) getActivity()).showAlert(message);
    }

    @Override
    public void showProgress() {
        ((BaseActivity) getActivity()).showProgress();
    }

    @Override
    public HexaSalon getApp() {
        // Like the other SlotView methods, this cast throws ClassCastException if the host is not
        // a BaseActivity.
        return ((BaseActivity) getActivity()).getApp();
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }

    public interface OnSlotSelectedListener {
        void onSlotSelected(String date, SlotModel slot);
    }
}
