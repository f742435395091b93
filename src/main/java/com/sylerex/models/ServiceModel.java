/*
 * Pairs a service name with an int image resource id for display, with selection state from
 * SelectableModel.
 */
package com.sylerex.models;

import android.widget.ImageView;

import com.sylerex.base.SelectableModel;

/**
 * services provided by salon
 */

public class ServiceModel extends SelectableModel {
    private int serviceImage;
    private String serviceName;

    /**
     * Both values are required here, since there is no no-argument constructor.
     */
    public ServiceModel(String serviceName, int serviceImage) {
        this.serviceName = serviceName;
        this.serviceImage = serviceImage;
    }

    public int getServiceImage() {
        return serviceImage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceImage(int serviceImage) {
        this.serviceImage = serviceImage;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * A static helper that loads the given drawable resource id into the view; it reads no field
     * of any instance.
     */
    public static void setStarImage(ImageView view, int imageId) {
        view.setImageResource(imageId);
    }

}
