/*
 * Binds one salon model to a list row: a cover image loaded from the salon's photo url, the name,
 * a formatted time, and a detail text built by FontUtils.setSalonDetails from the whole salon. A
 * click anywhere on the root goes through the generated listener to the callback along with the
 * current salon. Bit 0x1 marks a new or wholly changed salon, 0x2 a new callback, and 0x4 a full
 * refresh from invalidateAll; executeBindings takes and clears the bits under the lock and runs
 * each block whose mask they meet.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter.OnItemClickListener;
import com.sylerex.models.SalonModel;
import com.sylerex.utils.FontUtils;

public class ItemSalonBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the img view is found by id, into slot 5; the other views come from binding tags.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img, 5);
    }

    // views
    public final ImageView imageView;
    private final ImageView coverImage;
    private final TextView nameText;
    private final RelativeLayout root;
    private final TextView timeText;
    private final TextView detailText;
    // variables
    private SalonModel salon;
    private OnItemClickListener callback;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * All bits set until the constructor's invalidateAll overwrites them with 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemSalonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots: root 0, cover image 1, name 2, time 3, detail 4, and the id-mapped image at
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        // imageView is read from slot 5 but never written in executeBindings().
        this.imageView = (android.widget.ImageView) bindings[5];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the 0x4 pass attaches it to root.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemSalonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_salon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSalonBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setSalon((SalonModel) variable);
                break;
            case 7:
                setCallback((OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSalon(SalonModel Salon) {
        // Moves the change listener to the new salon, so events from the old one stop reaching
        // this row.
        updateRegistration(0, Salon);
        this.salon = Salon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setCallback(OnItemClickListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // No mask in executeBindings contains 0x2, so a new callback redraws nothing; it is
            // read when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: pending 0x1 or 0x2 bits are dropped, which loses nothing
            // because 0x4 passes both masks that touch the views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSalon((SalonModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSalon(SalonModel Salon, int fieldId) {
        // Field id 0, the library's id for a change to all properties, re-dirties the whole salon;
        // any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringSalonFormattedTimeJavaLangString = null;
        java.lang.String stringSalonNameJavaLangString = null;
        SalonModel salon = this.salon;
        OnItemClickListener callback = this.callback;
        java.lang.String salonCoverPhotoUrlJavaLangString = null;

        // Example: setSalon alone gives flags 0x1, so 0x1 & 0x5 reads and writes the salon views,
        // while 0x1 & 0x4 = 0 skips the fonts and the listener.
        if ((dirtyFlags & 0x5L) != 0) {



            if (salon != null) {
                // read Salon.formattedTime
                stringSalonFormattedTimeJavaLangString = salon.getFormattedTime();
                // read Salon.name
                stringSalonNameJavaLangString = salon.getName();
                // read Salon.coverPhotoUrl
                salonCoverPhotoUrlJavaLangString = salon.getCoverPhotoUrl();
            }
        }
        // Fonts and the click listener are set only on a 0x4 pass, such as the one the constructor
        // requests, not on each new salon.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(clickListener);
            FontUtils.setFont(this.nameText, nameText.getResources().getString(R.string.font_proxima_bold));
            FontUtils.setFont(this.timeText, timeText.getResources().getString(R.string.font_proxima_light));
            FontUtils.setFont(this.detailText, detailText.getResources().getString(R.string.font_proxima_light));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            FontUtils.loadImage(this.coverImage, salonCoverPhotoUrlJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringSalonNameJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringSalonFormattedTimeJavaLangString);
            // Gets the salon object itself, which is null until setSalon has been called with one.
            FontUtils.setSalonDetails(this.detailText, salon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View source) {
        SalonModel Salon = this.salon;
        OnItemClickListener callback = this.callback;
        boolean callbackJavaLangObjectNull = false;

        // A click before setCallback is ignored; with a callback set, the salon is passed as it
        // stands, null included.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(source, Salon);
        }
    }
}
