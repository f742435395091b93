/*
 * Binds one booking card. It shows the BookingModel's id, date, services, total price prefixed by
 * the rupee string resource, display time and status, along with the name of the booking's salon,
 * and shows or hides the pay and review buttons from the booking's flags. Two objects are
 * observed: the booking at local field 0 and its SalonModel at local field 1, which is
 * re-registered on each relevant pass so the observer follows the booking's current salon. Taps on
 * the card, the pay button and the review button all reach _internalCallbackOnClick and go to an
 * ItemAdapter OnItemClickListener with the tapped view and the booking. The bits in mDirtyFlags
 * are 0x1 (booking), 0x2 (salon), 0x4 (listener) and 0x8 (full rebind).
 */
package com.sylerex.databinding;

import android.view.View;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter.OnItemClickListener;
import com.sylerex.models.BookingModel;
import com.sylerex.models.SalonModel;

public class ItemBookingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout cardLayout;
    private final android.widget.TextView idLabel;
    private final android.widget.TextView idValue;
    private final android.widget.TextView dateLabel;
    private final android.widget.TextView dateValue;
    private final android.widget.TextView servicesLabel;
    private final android.widget.TextView salonNameValue;
    private final android.widget.TextView servicesValue;
    private final android.widget.TextView priceLabel;
    private final android.widget.TextView priceValue;
    private final android.widget.TextView timeLabel;
    private final android.widget.TextView timeValue;
    private final android.widget.TextView statusLabel;
    private final android.widget.TextView statusValue;
    private final android.widget.TextView payLabel;
    public final android.widget.TextView payButton;
    public final android.widget.TextView reviewButton;
    /**
     * Click callback with source id 3, attached to the review button.
     */
    private final android.view.View.OnClickListener reviewListener;
    // variables
    private com.sylerex.adapter.ItemAdapter.OnItemClickListener listener;
    private com.sylerex.models.BookingModel booking;
    // listeners
    private final android.view.View.OnClickListener cardListener;
    /**
     * Click callback with source id 2 for the pay button. The card uses id 1, and all three
     * callbacks are attached once on a full rebind.
     */
    private final android.view.View.OnClickListener payListener;

    /**
     * The constructor's invalidateAll overwrites this with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBookingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: the booking and its salon.
        super(bindingComponent, root, 2);
        // Seventeen slots: 0 is the card root, and the others are text views, with the pay and
        // review buttons at 15 and 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.idLabel = (android.widget.TextView) bindings[1];
        this.idLabel.setTag(null);
        this.idValue = (android.widget.TextView) bindings[10];
        this.idValue.setTag(null);
        this.dateLabel = (android.widget.TextView) bindings[11];
        this.dateLabel.setTag(null);
        this.dateValue = (android.widget.TextView) bindings[12];
        this.dateValue.setTag(null);
        this.servicesLabel = (android.widget.TextView) bindings[13];
        this.servicesLabel.setTag(null);
        this.salonNameValue = (android.widget.TextView) bindings[14];
        this.salonNameValue.setTag(null);
        this.servicesValue = (android.widget.TextView) bindings[2];
        this.servicesValue.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[3];
        this.priceLabel.setTag(null);
        this.priceValue = (android.widget.TextView) bindings[4];
        this.priceValue.setTag(null);
        this.timeLabel = (android.widget.TextView) bindings[5];
        this.timeLabel.setTag(null);
        this.timeValue = (android.widget.TextView) bindings[6];
        this.timeValue.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[7];
        this.statusLabel.setTag(null);
        this.statusValue = (android.widget.TextView) bindings[8];
        this.statusValue.setTag(null);
        this.payLabel = (android.widget.TextView) bindings[9];
        this.payLabel.setTag(null);
        this.payButton = (android.widget.TextView) bindings[15];
        this.payButton.setTag(null);
        this.reviewButton = (android.widget.TextView) bindings[16];
        this.reviewButton.setTag(null);
        setRootTag(root);
        // listeners
        reviewListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        payListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        cardListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemBookingBinding bind(View view, android.databinding.DataBindingComponent bCmp) {
        // A root without this layout's tag throws rather than being bound to the wrong views.
        if (!"layout/item_booking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookingBinding(bCmp, view);
    }

    /**
     * Only fieldId 0, meaning all properties, is handled. A notification for a single booking
     * property returns false and causes no rebind, so the card's booking fields change only
     * through setBooking or a whole-object notification.
     */
    private boolean onBookingChanged(BookingModel Booking, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The same rule applies to the salon: only a whole-object notification sets 0x2, which
     * refreshes the salon name alone.
     */
    private boolean onSalonChanged(SalonModel Salon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                com.sylerex.models.BookingModel booking = this.booking;
                boolean listenerJavaLangObjectNull = false;
                com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(view, booking);
                }
                break;
            }
            case 2: {
                com.sylerex.models.BookingModel booking = this.booking;
                boolean listenerJavaLangObjectNull = false;
                com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(view, booking);
                }
                break;
            }
            case 3: {
                com.sylerex.models.BookingModel booking = this.booking;
                boolean listenerJavaLangObjectNull = false;
                com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(view, booking);
                }
                break;
            }
        }
    }

    /**
     * Bit 0x4 is in no executeBindings mask, because the listener is only read when a click
     * happens.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setBooking(BookingModel booking) {
        // Moves the booking observer to the new object, or drops it for null, before storing the
        // reference.
        updateRegistration(0, booking);
        this.booking = booking;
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
            case 6:
                setBooking((BookingModel) variable);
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
        // Local field 0 is the booking and 1 its salon, matching the two updateRegistration slots.
        switch (localFieldId) {
            case 0:
                return onBookingChanged((BookingModel) object, fieldId);
            case 1:
                return onSalonChanged((SalonModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so changes made during this pass schedule
            // another.
            mDirtyFlags = 0;
        }
        java.lang.Integer bookingId = null;
        java.lang.Double bookingTotalAmount = null;
        java.lang.String bookingStatus = null;
        java.lang.String bookingFormattedDate = null;
        com.sylerex.models.SalonModel salonDto = null;
        com.sylerex.models.BookingModel booking = this.booking;
        java.lang.String bookingDisplayServices = null;
        java.lang.String salonName = null;
        boolean bookingReviewVisible = false;
        int reviewButtonVisibility = 0;
        boolean bookingPayVisible = false;
        int payButtonVisibility = 0;
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;
        java.lang.String displayTime = null;


        // Mask 0xb is 0x1, 0x2 and 0x8 combined: a booking change, a salon change or a full rebind
        // recomputes the salon name. The booking fields inside are read only under 0x9.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    if (booking != null) {
                        // read booking.reviewVisible
                        bookingReviewVisible = booking.isReviewVisible();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(bookingReviewVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                        // read booking.reviewVisible ? View.VISIBLE : View.GONE
                        reviewButtonVisibility = bookingReviewVisible ? android.view.View.VISIBLE : android.view.View.GONE;

                    if (booking != null) {
                        // read booking.status
                        bookingStatus = booking.getStatus();
                    }

                    if (booking != null) {
                        // read booking.displayServices
                        bookingDisplayServices = booking.getDisplayServices();
                    }

                    if (booking != null) {
                        // read booking.payVisible
                        bookingPayVisible = booking.isPayVisible();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(bookingPayVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                        // read booking.payVisible ? View.VISIBLE : View.GONE
                        payButtonVisibility = bookingPayVisible ? android.view.View.VISIBLE : android.view.View.GONE;

                    if (booking != null) {
                        // read booking.formattedDate
                        bookingFormattedDate = booking.getFormattedDate();
                    }

                    if (booking != null) {
                        // read booking.id
                        bookingId = booking.getId();
                    }

                    if (booking != null) {
                        // read booking.totalAmount
                        bookingTotalAmount = booking.getTotalAmount();
                    }

                    if (booking != null) {
                        // read booking.getDisplayTime(viewRoot.getContext())
                        displayTime = booking.getDisplayTime(getRoot().getContext());
                    }
            }
            // read booking.salonDto
            salonDto = (booking != null) ? booking.getSalonDto() : null;
            // Points slot 1 at this salon and stops observing the previous one. Null simply drops
            // the observer.
            updateRegistration(1, salonDto);

            // A null salon, or a null booking, leaves salonName null, which clears the salon text.
            if (salonDto != null) {
                // read salonDto.name
                salonName = salonDto.getName();
            }
        }
        // Fonts and click listeners depend on no variable, so they are applied only on full
        // rebinds. Labels get the bold font resource and values get the other one.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardLayout.setOnClickListener(cardListener);
            // read fontUtils.setFont(idLabel, @string/font_raleway_bold)
            com.sylerex.utils.FontUtils.setFont(this.idLabel, this.idLabel.getResources().getString(R.string.font_raleway_bold));
            com.sylerex.utils.FontUtils.setFont(this.idValue, this.idValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.dateLabel, this.dateLabel.getResources().getString(R.string.font_raleway_bold));
            com.sylerex.utils.FontUtils.setFont(this.dateValue, this.dateValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.servicesLabel, this.servicesLabel.getResources().getString(R.string.font_raleway_bold));
            com.sylerex.utils.FontUtils.setFont(this.salonNameValue, this.salonNameValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.servicesValue, this.servicesValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.priceLabel, this.priceLabel.getResources().getString(R.string.font_raleway_bold));
            com.sylerex.utils.FontUtils.setFont(this.priceValue, this.priceValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.timeLabel, this.timeLabel.getResources().getString(R.string.font_raleway_bold));
            com.sylerex.utils.FontUtils.setFont(this.timeValue, this.timeValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.statusLabel, this.statusLabel.getResources().getString(R.string.font_raleway_bold));
            com.sylerex.utils.FontUtils.setFont(this.statusValue, this.statusValue.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.payLabel, this.payLabel.getResources().getString(R.string.font_raleway_bold));
            this.payButton.setOnClickListener(payListener);
            com.sylerex.utils.FontUtils.setFont(this.payButton, this.payButton.getResources().getString(R.string.font_proxima));
            this.reviewButton.setOnClickListener(reviewListener);
            com.sylerex.utils.FontUtils.setFont(this.reviewButton, this.reviewButton.getResources().getString(R.string.font_proxima));
        }
        // A salon-only change (flags 0x2) updates just this text and skips the booking fields
        // below.
        if ((dirtyFlags & 0xbL) != 0) {

            // read salonDto.name
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salonNameValue, salonName);
        }
        // For example, after setBooking the flags are 0x1, so every booking field and both button
        // visibilities are written here.
        if ((dirtyFlags & 0x9L) != 0) {

                // read booking.id
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, ("") + (bookingId));
                // read booking.formattedDate
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, ("") + (bookingFormattedDate));
                // read booking.displayServices
            android.databinding.adapters.TextViewBindingAdapter.setText(this.servicesValue, bookingDisplayServices);
                // read resources.getString(@string/rupee) + booking.totalAmount
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceValue, (priceValue.getResources().getString(R.string.rupee)) + (bookingTotalAmount));
                // read booking.getDisplayTime(viewRoot.getContext())
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, displayTime);
                // read booking.status
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, ("") + (bookingStatus));
                // read booking.payVisible
            this.payButton.setVisibility(payButtonVisibility);
                // read booking.reviewVisible
            this.reviewButton.setVisibility(reviewButtonVisibility);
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
            // 0x8 lies inside both 0xb and 0x9, so a full pass refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
