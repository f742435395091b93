/*
 * Keeps one shared list of chosen salon services for the whole process, through a singleton
 * created on first access.
 */
package com.sylerex.servicecart;

import com.sylerex.models.SalonServiceModel;

import java.util.ArrayList;

public class SelectedServices {
    private static SelectedServices instance;
    private ArrayList<SalonServiceModel> services;

    private SelectedServices() {
    }

    public static SelectedServices getInstance() {
        if (instance == null) {
            instance = new SelectedServices();
        }
        return instance;
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to it show here.
     */
    public void setServices(ArrayList<SalonServiceModel> services) {
        this.services = services;
    }

    /**
     * Never returns null. A missing list, including one cleared by setServices(null), is replaced
     * by a new empty list that later calls share.
     */
    public ArrayList<SalonServiceModel> getServices(){
        if(services == null){
            services = new ArrayList<>();
        }
        return services;
    }
}
