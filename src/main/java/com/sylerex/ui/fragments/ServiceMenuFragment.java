/*
 * Lets the user pick a salon's services by category and gender, records the picks in the shared
 * SelectedServices cart and opens CartActivity. The categories and the salon id come from
 * arguments written by newInstance. The spinner decides which category's services the dialog
 * shows. The dialog reports back through onServicesSelected, which rescans every category for
 * selected flags and then updates the cart badge of the host SalonDetailActivity.
 */
package com.sylerex.ui.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import org.parceler.Parcels;

import com.sylerex.R;
import com.sylerex.base.BaseFragment;
import com.sylerex.servicecart.SelectedServices;
import com.sylerex.databinding.FragmentServiceMenuBinding;
import com.sylerex.models.SalonDetailModel;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.models.ServiceCategoryModel;
import com.sylerex.ui.CartActivity;
import com.sylerex.ui.SalonDetailActivity;
import com.sylerex.ui.fragments.dialogs.SelectServiceDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceMenuFragment extends BaseFragment implements SelectServiceDialogFragment.OnServicesSelectedListener {
    private FragmentServiceMenuBinding binding;
    private List<SalonServiceModel> currentServices;
    private List<ServiceCategoryModel> categories;

    String salonId;
    /**
     * Holds the dialog's last result and is passed on to CartActivity; it stays null until the
     * dialog has reported once.
     */
    private ArrayList<SalonServiceModel> selectedServices;
    /**
     * 0 means no gender filter; the values 1 to 4 pick Male, Female, Unisex and Kids in
     * openServiceDialog.
     */
    private ObservableInt genderFilter = new ObservableInt(0);

    public ServiceMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_service_menu,container,false);
        binding.setFragment(this);
        // Being an ObservableInt, the filter lets the bound layout follow each change that
        // onGenderFilterClick makes.
        binding.setService(genderFilter);
        SalonDetailModel serviceModel = Parcels.unwrap(getArguments().getParcelable("salonDetailModel"));
        categories = serviceModel.getServices();
        // salonId stays null when the arguments do not contain it.
        if (getArguments() != null && getArguments().containsKey("salonId"))
            salonId = getArguments().getString("salonId");
        // Must run after categories is set, because the spinner is built from it.
        setupCategorySpinner();
        return binding.getRoot();
    }

    /**
     * The dialog lists the services of the category chosen in the spinner; currentServices is set
     * only by the spinner listener. While a gender is ticked, only the services applicable for it
     * are listed, as the same objects, so the dialog still flips the flags that the categories hold.
     */
    public void openServiceDialog(View view) {
        // With the filter at 0, the category's own list is passed as it is, and the cast succeeds
        // only if getServiceModelList returns an ArrayList.
        ArrayList<SalonServiceModel> services = (ArrayList<SalonServiceModel>) currentServices;
        if (genderFilter.get() != 0 && currentServices != null) {
            // The filter value minus one indexes the array; for example, 2 gives index 1,
            // "Female". Matching ignores case, so a service marked "female" is kept.
            String gender = new String[]{"Male", "Female", "Unisex", "Kids"}[genderFilter.get() - 1];
            services = new ArrayList<>();
            for (SalonServiceModel salonServiceModel : currentServices) {
                if (gender.equalsIgnoreCase(salonServiceModel.getApplicableFor()))
                    services.add(salonServiceModel);
            }
        }
        SelectServiceDialogFragment selectServiceDialogFragment = SelectServiceDialogFragment.newInstance(services);
        selectServiceDialogFragment.setListener(this);
        selectServiceDialogFragment.show(getFragmentManager(), "");
    }

    public static ServiceMenuFragment newInstance(SalonDetailModel categories, String salonId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("salonDetailModel", Parcels.wrap(categories));
        bundle.putString("salonId", salonId);
        ServiceMenuFragment serviceMenuFragment = new ServiceMenuFragment();
        serviceMenuFragment.setArguments(bundle);
        return serviceMenuFragment;
    }

    private void setupCategorySpinner() {
        // With no categories, no spinner adapter or listener is set, so currentServices stays
        // null.
        if (categories != null) {
            List<String> items = new ArrayList<>();
            for (ServiceCategoryModel categoryModel : categories) {
                items.add(categoryModel.getName());
            }
            ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, items);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.categorySpinner.setAdapter(spinnerAdapter);
            binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    currentServices = categories.get(position).getServiceModelList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * A click on any other view leaves the filter unchanged, and no view id here resets it to 0.
     */
    public void onGenderFilterClick(View view) {
        if (view.getId() == R.id.layout_male) {
            genderFilter.set(1);
        }

        if (view.getId() == R.id.layout_female) {
            genderFilter.set(2);
        }

        if (view.getId() == R.id.layout_unisex) {
            genderFilter.set(3);
        }

        if (view.getId() == R.id.layout_kids) {
            genderFilter.set(4);
        }
    }

    @Override
    public void onServicesSelected(final ArrayList<SalonServiceModel> salonServiceModels) {
        // The cart is rebuilt from the selected flags across all categories rather than from the
        // dialog's list, so picks made in earlier categories stay in it.
        saveSelectedServices();

        selectedServices = salonServiceModels;
        // Builds a comma-joined label without spaces; for example, Haircut then Shave gives
        // "Haircut,Shave", and an empty selection clears the text.
        String selectedActionText = "";
        for (SalonServiceModel salonServiceModel : salonServiceModels) {
            if (selectedActionText.isEmpty())
                selectedActionText = salonServiceModel.getServiceName();
            else
                selectedActionText += "," + salonServiceModel.getServiceName();
        }
        binding.actionText.setText(selectedActionText);
    }

    /**
     * Walks every service of every category, so the cart lists categories in spinner order and
     * services in list order, then asks the host, cast to SalonDetailActivity, to refresh its
     * badge.
     */
    private void saveSelectedServices() {
        ArrayList<SalonServiceModel> list = new ArrayList<>();
        for (ServiceCategoryModel serviceCategoryModel : categories) {
            List<SalonServiceModel> salonServiceModelList =
                    serviceCategoryModel.getServiceModelList();
            for (SalonServiceModel salonServiceModel : salonServiceModelList) {
                if (salonServiceModel.isSelected())
                    list.add(salonServiceModel);
            }
        }
        SelectedServices.getInstance().setServices(list);
        ((SalonDetailActivity)getActivity()).updateCartBadge();
    }

    /**
     * Sends the salon id and the dialog's last result; the shared SelectedServices list is not put
     * in the intent.
     */
    public void openCart() {
        Intent cartIntent = new Intent(getActivity(), CartActivity.class);
        cartIntent.putExtra("salonId", salonId);
        cartIntent.putExtra("selectedServices", Parcels.wrap(selectedServices));
        startActivity(cartIntent);
    }
}
