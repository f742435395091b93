/*
 * Drives a service menu screen with four category rows, each with an icon, plus a category
 * spinner, an action text and a next button. The ObservableInt service picks which icon shows:
 * executeBindings() makes the icon whose number equals its value VISIBLE and the other three GONE.
 * Each clickable view gets one of six fixed callback listeners, which call
 * _internalCallbackOnClick with their source id. That method reads the current fragment and tells
 * it which action to take. setService, setVariable and the ObservableInt's own change callback set
 * dirty bits under the object lock and request a rebind, while the listeners are attached only on
 * the forced pass.
 */
package com.sylerex.databinding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.fragments.ServiceMenuFragment;

/**
 * Binds an integer value held in service and a ServiceMenuFragment. Bit 0x1 marks service, 0x2
 * fragment and 0x4 a forced rebind. The six click listeners are built with this binding and source
 * ids 1 to 6, which match the cases in _internalCallbackOnClick(int, View).
 */
public class FragmentServiceMenuBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The spinner is found by its id into slot 11, the last of the 12 mapped slots, so it
        // skips the tag clearing below.
        sViewsWithIds.put(R.id.spinner_service_Category, 11);
    }
    private long mDirtyFlags = -1;
    public final RelativeLayout secondCategoryLayout;
    public final RelativeLayout fourthCategoryLayout;
    public final RelativeLayout firstCategoryLayout;
    public final RelativeLayout thirdCategoryLayout;
    private final NestedScrollView scrollView;
    private final Button nextButton;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    private final ImageView thirdIcon;
    private final ImageView fourthIcon;
    public final Spinner categorySpinner;
    public final TextView actionText;
    private final android.view.View.OnClickListener fourthClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener nextClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    /**
     * Registered as observed field 0. Its value is read only inside executeBindings().
     */
    private android.databinding.ObservableInt service;
    /**
     * Read when a click happens in _internalCallbackOnClick, never during a binding pass.
     */
    private ServiceMenuFragment fragment;

    public FragmentServiceMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, for the ObservableInt registered in setService.
        super(bindingComponent, root, 1);
        // Slot 0 is the root scroll view. Slots 1, 3, 5 and 7 are the category layouts and 2, 4, 6
        // and 8 are their icons, so each icon sits right after its layout.
        final Object[] objects = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.secondCategoryLayout = (RelativeLayout) objects[3];
        this.secondCategoryLayout.setTag(null);
        this.fourthCategoryLayout = (RelativeLayout) objects[7];
        this.fourthCategoryLayout.setTag(null);
        this.firstCategoryLayout = (RelativeLayout) objects[1];
        this.firstCategoryLayout.setTag(null);
        this.thirdCategoryLayout = (RelativeLayout) objects[5];
        this.thirdCategoryLayout.setTag(null);
        this.scrollView = (NestedScrollView) objects[0];
        this.scrollView.setTag(null);
        this.nextButton = (Button) objects[10];
        this.nextButton.setTag(null);
        this.firstIcon = (ImageView) objects[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) objects[4];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) objects[6];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) objects[8];
        this.fourthIcon.setTag(null);
        this.categorySpinner = (Spinner) objects[11];
        this.actionText = (TextView) objects[9];
        this.actionText.setTag(null);
        setRootTag(root);
        // Source ids: 1 to 4 are the category layouts, 5 is the action text and 6 is the next
        // button. The listeners must exist before invalidateAll, because the first pass of executeBindings()
        // attaches them.
        this.fourthClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    public static FragmentServiceMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the fragment_service_menu layout tag, including one with a null tag,
        // throws before any view is mapped.
        if (!"layout/fragment_service_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceMenuBinding(bindingComponent, view);
    }
    /**
     * ObservableInt reports a new value with fieldId 0, the all-properties id, so each set(...) on
     * the held value marks bit 0x1 and returns true. Any other id returns false.
     */
    private boolean onChangeService(android.databinding.ObservableInt service, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // fragment
                com.sylerex.ui.fragments.ServiceMenuFragment fragmentField = fragment;
                // fragment != null
                boolean fragmentFragmentNull = false;

                fragmentFragmentNull = ((fragmentField) != (null));
                if (fragmentFragmentNull) {

                    fragmentField.onGenderFilterClick(view);
                }
                break;
            }
            case 2: {
                com.sylerex.ui.fragments.ServiceMenuFragment fragmentField = fragment;
                boolean fragmentFragmentNull = false;

                fragmentFragmentNull = ((fragmentField) != (null));
                if (fragmentFragmentNull) {

                    fragmentField.onGenderFilterClick(view);
                }
                break;
            }
            case 3: {
                com.sylerex.ui.fragments.ServiceMenuFragment fragmentField = fragment;
                boolean fragmentFragmentNull = false;

                fragmentFragmentNull = ((fragmentField) != (null));
                if (fragmentFragmentNull) {

                    fragmentField.onGenderFilterClick(view);
                }
                break;
            }
            case 4: {
                com.sylerex.ui.fragments.ServiceMenuFragment fragmentField = fragment;
                boolean fragmentFragmentNull = false;

                fragmentFragmentNull = ((fragmentField) != (null));
                if (fragmentFragmentNull) {

                    fragmentField.onGenderFilterClick(view);
                }
                break;
            }
            case 5: {
                com.sylerex.ui.fragments.ServiceMenuFragment fragmentField = fragment;
                boolean fragmentFragmentNull = false;

                fragmentFragmentNull = ((fragmentField) != (null));
                if (fragmentFragmentNull) {

                    fragmentField.openServiceDialog(view);
                }
                break;
            }
            case 6: {
                com.sylerex.ui.fragments.ServiceMenuFragment fragmentField = fragment;
                boolean fragmentFragmentNull = false;

                fragmentFragmentNull = ((fragmentField) != (null));
                if (fragmentFragmentNull) {

                    fragmentField.openCart();
                }
                break;
            }
        }
    }
    public void setService(android.databinding.ObservableInt service) {
        // Registration comes first, which drops callbacks from any previous ObservableInt so only
        // the new one can mark bit 0x1. Passing null stops observation, and the icons fall back to
        // a value of 0.
        updateRegistration(0, service);
        this.service = service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the binding that variable id 4 changed. The icons update on the
        // requested pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings(). That needs no view update, because the click handlers read
     * fragment when the click happens.
     */
    public void setFragment(ServiceMenuFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 expects an ObservableInt and id 2 a ServiceMenuFragment. A value of another type
        // throws ClassCastException at the cast, and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 4 :
                setService((android.databinding.ObservableInt) variable);
                break;
            case 2 :
                setFragment((ServiceMenuFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the service value, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeService((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a set(...) on the service value
        // during this pass marks a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt service = this.service;
        boolean serviceCategoryIdInt1 = false;
        int secondIconAndroidVisibility = 0;
        boolean serviceCategoryIdInt4 = false;
        boolean serviceCategoryIdInt3 = false;
        boolean serviceCategoryIdInt2 = false;
        int fourthIconAndroidVisibility = 0;
        int iconRsIds = 0;
        int thirdIconAndroidVisibility = 0;
        int firstIconAndroidVisibility = 0;

        // Mask 0x5 covers bit 0x1 (service changed) and bit 0x4 (forced pass).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null service the value stays 0, which matches none of 1 to 4 and so hides
                // all four icons.
                if (service != null) {
                    // read service value
                    iconRsIds = service.get();
                }

                // read service value == 2
                serviceCategoryIdInt2 = (iconRsIds) == (2);
                // read service value == 1
                serviceCategoryIdInt1 = (iconRsIds) == (1);
                // read service value == 4
                serviceCategoryIdInt4 = (iconRsIds) == (4);
                // read service value == 3
                serviceCategoryIdInt3 = (iconRsIds) == (3);
            if((dirtyFlags & 0x5L) != 0) {
                if(serviceCategoryIdInt2) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(serviceCategoryIdInt1) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(serviceCategoryIdInt4) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(serviceCategoryIdInt3) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read service value == 2 ? View.VISIBLE : View.GONE
                secondIconAndroidVisibility = serviceCategoryIdInt2 ? View.VISIBLE : View.GONE;
                // read service value == 1 ? View.VISIBLE : View.GONE
                firstIconAndroidVisibility = serviceCategoryIdInt1 ? View.VISIBLE : View.GONE;
                // read service value == 4 ? View.VISIBLE : View.GONE
                fourthIconAndroidVisibility = serviceCategoryIdInt4 ? View.VISIBLE : View.GONE;
                // read service value == 3 ? View.VISIBLE : View.GONE
                thirdIconAndroidVisibility = serviceCategoryIdInt3 ? View.VISIBLE : View.GONE;
        }
        // Only the forced pass attaches listeners. A pass caused by setService alone (flags 0x1)
        // leaves the listeners already on the views in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondCategoryLayout.setOnClickListener(this.secondClickListener);
            this.fourthCategoryLayout.setOnClickListener(this.fourthClickListener);
            this.firstCategoryLayout.setOnClickListener(this.firstClickListener);
            this.thirdCategoryLayout.setOnClickListener(this.thirdClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.actionText.setOnClickListener(this.actionClickListener);
        }
        // For example, a service value of 3 gives firstIcon GONE, secondIcon GONE, thirdIcon
        // VISIBLE and fourthIcon GONE. A value of 0, 5 or any other number outside 1 to 4 hides
        // all four.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstIcon.setVisibility(firstIconAndroidVisibility);
            this.secondIcon.setVisibility(secondIconAndroidVisibility);
            this.thirdIcon.setVisibility(thirdIconAndroidVisibility);
            this.fourthIcon.setVisibility(fourthIconAndroidVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 0x4 drops pending 0x1 and 0x2 bits. The service value is still read again because
     * 0x4 is inside the 0x5 mask, and the fragment is read at click time, so nothing is lost.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
