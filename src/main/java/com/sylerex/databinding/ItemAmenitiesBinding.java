/*
 * Binds one amenity list row. A checkbox mirrors the AmenityModel's selected state, a text view
 * shows its value, and a tap on the row container reports the view and amenity to an ItemAdapter
 * OnItemClickListener. The amenity is observed at local field 0, so its property notifications
 * mark dirty bits without a new setAmenity call. The bits in mDirtyFlags are 0x1 (amenity replaced
 * or wholly changed), 0x2 (listener set), 0x4 (selection property changed) and 0x8 (full rebind).
 * executeBindings masks them so each view is updated only when what it depends on changed.
 */
package com.sylerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter.OnItemClickListener;
import com.sylerex.models.AmenityModel;

public class ItemAmenitiesBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout itemContainer;
    private final android.widget.CheckBox selectedCheckBox;
    private final android.widget.TextView nameText;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1. The listener and amenity are
     * read at click time, not captured here.
     */
    private final android.view.View.OnClickListener clickCallback;
    // variables
    private OnItemClickListener listener;
    private AmenityModel amenity;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAmenitiesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the amenity.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the container root, 1 the checkbox and 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemContainer = (android.widget.LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.selectedCheckBox = (android.widget.CheckBox) bindings[1];
        this.selectedCheckBox.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemAmenitiesBinding bind(View view, android.databinding.DataBindingComponent bCmp) {
        if (!"layout/item_amenities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAmenitiesBinding(bCmp, view);
    }

    /**
     * fieldId 0 signals that every property may have changed, so it marks the whole amenity dirty
     * (0x1). Field 9 marks only 0x4, which refreshes the checkbox but not the text. Any other id
     * returns false and causes no rebind.
     */
    private boolean onAmenityChanged(AmenityModel Amenity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the current amenity and listener at tap time, so a listener set after binding
        // still receives clicks. A null listener makes the tap do nothing.
        AmenityModel amenity = this.amenity;
        boolean listenerJavaLangObjectNull = false;
        OnItemClickListener listener = this.listener;

        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(view, amenity);
        }
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, because the listener is only read when a click
     * happens.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setAmenity(AmenityModel amenity) {
        // Moves the observer from the previous amenity to this one, or drops it for null, before
        // storing the reference.
        updateRegistration(0, amenity);
        this.amenity = amenity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is the amenity and 7 the listener; a value of the wrong type throws on the
            // cast.
            case 6:
                setAmenity((AmenityModel) variable);
                break;
            case 7:
                setListener((OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the amenity registered in setAmenity.
                return onAmenityChanged((AmenityModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock so notifications arriving during this pass
            // queue a later one.
            mDirtyFlags = 0;
        }
        java.lang.String amenityValue = null;
        com.sylerex.models.AmenityModel amenity = this.amenity;
        boolean amenityIsSelected = false;
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;


        // Mask 0xd is 0x1, 0x4 and 0x8 combined. For example, a selection notification leaves the
        // flags at 0x4, so isSelected is read and setChecked runs, while the 0x9 test fails and
        // getValue and setText are skipped.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    if (amenity != null) {
                        // read amenity.value
                        amenityValue = amenity.getValue();
                    }
            }

            // For a null amenity the defaults stay in place, giving an unchecked box and null
            // text.
            if (amenity != null) {
                // read amenity.isSelected
                amenityIsSelected = amenity.isSelected();
            }
        }
        // The click callback and font never change, so they are applied only on full rebinds.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemContainer.setOnClickListener(this.clickCallback);
            // read fontUtils.setFont(nameText, @string/font_raleway)
            com.sylerex.utils.FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.font_raleway));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, amenityIsSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read amenity.value
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, amenityValue);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which lies inside both 0xd and 0x9, so a full pass
            // covers every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
