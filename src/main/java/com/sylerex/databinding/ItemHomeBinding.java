/*
 * Binds one service model to a list row: the image is set through ServiceModel.setStarImage from
 * the service's image value, and the text shows its service name. Setting the service, or a change
 * event on it, sets bit 0x1; invalidateAll sets 0x4. executeBindings rewrites image and text when
 * either bit is present, but sets the font only on a 0x4 pass. The row has no click handling.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.models.ServiceModel;
import com.sylerex.utils.FontUtils;

public class ItemHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final ImageView image;
    private final TextView nameText;
    private final LinearLayout root;
    // variables
    private ServiceModel service;
    private long dirtyFlags = -1L;

    public ItemHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: root at 0, image at 1, text at 2, each found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setService((ServiceModel) variable);
                break;
            case 7:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setService(ServiceModel Service) {
        // Moves the change listener from the old service to the new one, so only the current
        // service's events dirty this row.
        updateRegistration(0, Service);
        this.service = Service;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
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
                return onChangeService((ServiceModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeService(ServiceModel Service, int fieldId) {
        // Only field id 0, the library's id for a change to all properties, dirties the row; other
        // ids return false and the row is not refreshed for them.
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
        java.lang.String stringServiceServiceNameJavaLangString = null;
        ServiceModel service = this.service;
        // Stays 0 when the service is null, and that 0 is then passed to setStarImage.
        int serviceImage = 0;

        if ((dirtyFlags & 0x5L) != 0) {



            if (service != null) {
                // read Service.serviceName
                stringServiceServiceNameJavaLangString = service.getServiceName();
                // read Service.serviceImage
                serviceImage = service.getServiceImage();
            }
        }
        // Mask 0x5 joins bits 0x1 and 0x4. Example: flags 0x4 from the constructor give 0x4 & 0x5
        // = 0x4, so image and text are written with the null-service defaults before any service
        // is set.
        if ((dirtyFlags & 0x5L) != 0) {

            ServiceModel.setStarImage(this.image, serviceImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringServiceServiceNameJavaLangString);
        }
        // Only the 0x4 bit sets the font; a service change alone (0x1) leaves it as it was.
        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils.setFont(this.nameText, nameText.getResources().getString(R.string.font_raleway));
        }
    }
}
