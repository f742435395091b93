/*
 * Lets the data binding runtime find the right binding class in two steps: getLayoutId turns the
 * tag on a layout's root view into a layout resource id, and getDataBinder turns that id into a
 * new binding through the class's static bind. Both switches must list the same layouts, because a
 * layout listed in only one of them ends with 0 or null and gets no binding. convertBrIdToString
 * maps the numeric variable ids, which bindings pass to setVariable and notifyPropertyChanged,
 * back to names through one fixed array.
 */
package android.databinding;

/**
 * What the data binding compiler generates for the app: maps each layout with a binding class
 * (root tag "layout/<name>_0") to that class, and the variable ids the bindings use to names.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Each case hands the view and component to the class's static bind, which checks the root tag
     * again and throws on a mismatch. Example: R.layout.activity_salon_list goes to
     * ActivitySalonListBinding.bind, which accepts only a root tagged
     * "layout/activity_salon_list_0". The component is passed through unchanged.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case com.sylerex.R.layout.activity_cart:
                return com.sylerex.databinding.ActivityCartBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_filter:
                return com.sylerex.databinding.ActivityFilterBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_home:
                return com.sylerex.databinding.ActivityHomeBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_map:
                return com.sylerex.databinding.ActivityMapBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_mobile:
                return com.sylerex.databinding.ActivityMobileBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_otp:
                return com.sylerex.databinding.ActivityOtpBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_register:
                return com.sylerex.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_salon_detail:
                return com.sylerex.databinding.ActivitySalonDetailBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_salon_list:
                return com.sylerex.databinding.ActivitySalonListBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_search:
                return com.sylerex.databinding.ActivitySearchBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_tour:
                return com.sylerex.databinding.ActivityTourBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.activity_web_view:
                return com.sylerex.databinding.ActivityWebViewBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.custom_app_dialog:
                return com.sylerex.databinding.CustomAppDialogBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_booking:
                return com.sylerex.databinding.FragmentBookingBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_feedback:
                return com.sylerex.databinding.FragmentFeedbackBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_home:
                return com.sylerex.databinding.FragmentHomeBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_overview:
                return com.sylerex.databinding.FragmentOverviewBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_rating:
                return com.sylerex.databinding.FragmentRatingBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_reviews:
                return com.sylerex.databinding.FragmentReviewsBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_select_slot:
                return com.sylerex.databinding.FragmentSelectSlotBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_service_menu:
                return com.sylerex.databinding.FragmentServiceMenuBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_sorting:
                return com.sylerex.databinding.FragmentSortingBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.fragment_user:
                return com.sylerex.databinding.FragmentUserBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_amenities:
                return com.sylerex.databinding.ItemAmenitiesBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_booking:
                return com.sylerex.databinding.ItemBookingBinding.bind(view, bindingComponent);
            // Class names here do not always follow the layout name: item_cart binds through
            // CartItemBinding, layout_filter_price_4 through FilterPriceBinding and
            // layout_service_selection through ServiceSelectionBinding. A lookup by layout name
            // alone would therefore miss them.
            case com.sylerex.R.layout.item_cart:
                return com.sylerex.databinding.CartItemBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_city:
                return com.sylerex.databinding.ItemCityBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_gender:
                return com.sylerex.databinding.ItemGenderBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_home:
                return com.sylerex.databinding.ItemHomeBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_review:
                return com.sylerex.databinding.ItemReviewBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_salon:
                return com.sylerex.databinding.ItemSalonBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_search_result:
                return com.sylerex.databinding.ItemSearchResultBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_service_selection:
                return com.sylerex.databinding.ItemServiceSelectionBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_services:
                return com.sylerex.databinding.ItemServicesBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.item_slot:
                return com.sylerex.databinding.ItemSlotBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.layout_filter_price_2:
                return com.sylerex.databinding.LayoutFilterPrice2Binding.bind(view, bindingComponent);
            case com.sylerex.R.layout.layout_filter_price_3:
                return com.sylerex.databinding.LayoutFilterPrice3Binding.bind(view, bindingComponent);
            case com.sylerex.R.layout.layout_filter_price_4:
                return com.sylerex.databinding.FilterPriceBinding.bind(view, bindingComponent);
            case com.sylerex.R.layout.layout_service_selection:
                return com.sylerex.databinding.ServiceSelectionBinding.bind(view, bindingComponent);
        }
        // Any layout id without a case, including 0 from getLayoutId, ends here, so callers must
        // handle a null binding.
        return null;
    }

    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout has a merge root, so none binds to several views.
        return null;
    }

    /**
     * Only exact tag strings match, each ending in "_0" for the layout's root. Example:
     * "layout/item_slot_0" gives R.layout.item_slot, while "layout/item_slot" or
     * "layout/item_slot_1" falls through to 0.
     */
    int getLayoutId(String tag) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_cart_0":
                return com.sylerex.R.layout.activity_cart;
            case "layout/activity_filter_0":
                return com.sylerex.R.layout.activity_filter;
            case "layout/activity_home_0":
                return com.sylerex.R.layout.activity_home;
            case "layout/activity_map_0":
                return com.sylerex.R.layout.activity_map;
            case "layout/activity_mobile_0":
                return com.sylerex.R.layout.activity_mobile;
            case "layout/activity_otp_0":
                return com.sylerex.R.layout.activity_otp;
            case "layout/activity_register_0":
                return com.sylerex.R.layout.activity_register;
            case "layout/activity_salon_detail_0":
                return com.sylerex.R.layout.activity_salon_detail;
            case "layout/activity_salon_list_0":
                return com.sylerex.R.layout.activity_salon_list;
            case "layout/activity_search_0":
                return com.sylerex.R.layout.activity_search;
            case "layout/activity_tour_0":
                return com.sylerex.R.layout.activity_tour;
            case "layout/activity_web_view_0":
                return com.sylerex.R.layout.activity_web_view;
            case "layout/custom_app_dialog_0":
                return com.sylerex.R.layout.custom_app_dialog;
            case "layout/fragment_booking_0":
                return com.sylerex.R.layout.fragment_booking;
            case "layout/fragment_feedback_0":
                return com.sylerex.R.layout.fragment_feedback;
            case "layout/fragment_home_0":
                return com.sylerex.R.layout.fragment_home;
            case "layout/fragment_overview_0":
                return com.sylerex.R.layout.fragment_overview;
            case "layout/fragment_rating_0":
                return com.sylerex.R.layout.fragment_rating;
            case "layout/fragment_reviews_0":
                return com.sylerex.R.layout.fragment_reviews;
            case "layout/fragment_select_slot_0":
                return com.sylerex.R.layout.fragment_select_slot;
            case "layout/fragment_service_menu_0":
                return com.sylerex.R.layout.fragment_service_menu;
            case "layout/fragment_sorting_0":
                return com.sylerex.R.layout.fragment_sorting;
            case "layout/fragment_user_0":
                return com.sylerex.R.layout.fragment_user;
            case "layout/item_amenities_0":
                return com.sylerex.R.layout.item_amenities;
            case "layout/item_booking_0":
                return com.sylerex.R.layout.item_booking;
            case "layout/item_cart_0":
                return com.sylerex.R.layout.item_cart;
            case "layout/item_city_0":
                return com.sylerex.R.layout.item_city;
            case "layout/item_gender_0":
                return com.sylerex.R.layout.item_gender;
            case "layout/item_home_0":
                return com.sylerex.R.layout.item_home;
            case "layout/item_review_0":
                return com.sylerex.R.layout.item_review;
            case "layout/item_salon_0":
                return com.sylerex.R.layout.item_salon;
            case "layout/item_search_result_0":
                return com.sylerex.R.layout.item_search_result;
            case "layout/item_service_selection_0":
                return com.sylerex.R.layout.item_service_selection;
            case "layout/item_services_0":
                return com.sylerex.R.layout.item_services;
            case "layout/item_slot_0":
                return com.sylerex.R.layout.item_slot;
            case "layout/layout_filter_price_2_0":
                return com.sylerex.R.layout.layout_filter_price_2;
            case "layout/layout_filter_price_3_0":
                return com.sylerex.R.layout.layout_filter_price_3;
            case "layout/layout_filter_price_4_0":
                return com.sylerex.R.layout.layout_filter_price_4;
            case "layout/layout_service_selection_0":
                return com.sylerex.R.layout.layout_service_selection;
        }
        // 0 stands for "no binding layout", and getDataBinder returns null for it.
        return 0;
    }

    /**
     * The bounds check turns any id outside the array into null rather than an exception. Example:
     * 12 gives "filterState", while 13 and -1 give null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The array index is the variable id, so the order must match the ids the bindings use:
     * setVariable in ActivitySalonListBinding takes 1 for "activity" and 12 for "filterState", and
     * SelectableModel notifies 9 for "selected". Inserting or removing an entry shifts every later
     * id and breaks those lookups.
     */
    private static class InnerBrLookup {
        // The ids the bindings pass to notifyPropertyChanged and accept in setVariable.
        static String[] sKeys = new String[] {
            "_all",
            "activity",
            "fragment",
            "fragment",
            "service",
            "position",
            "item",
            "listener",
            "salon",
            "selected",
            "filter",
            "viewModel",
            "filterState"};
    }
}
