/*
 * Static helpers that bindings and screens call to style a TextView, fill an ImageView or compose
 * a line of text. Each method works only through the view it is given and that view's context, so
 * no state is kept between calls.
 */
package com.sylerex.utils;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.sylerex.models.SalonModel;

/**
 * Static view helpers that the bindings and screens call: fonts from assets, images through
 * Picasso and the salon row's detail line.
 */
public class FontUtils {

    /**
     * fontName is the value of an R.string.font_* string: the file name of the font under assets.
     */
    public static void setFont(TextView view, String fontName) {
        // A new Typeface is built from the asset on every call; nothing is cached, so every view
        // bound this way loads the font again.
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontName));
    }

    /**
     * A null or empty URL leaves the view as it is, with the placeholder that the layout gives it.
     */
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Picasso loads in the background, so the view keeps its current drawable until the image
        // arrives.
        Picasso.with(view.getContext()).load(url).into(view);
    }

    /**
     * The salon row's detail line: area, rating and review count, e.g. "Indiranagar | 4 rating |
     * 12 reviews". A null salon clears the text.
     */
    public static void setSalonDetails(TextView view, SalonModel salon) {
        if (salon == null) {
            view.setText(null);
            return;
        }
        // Missing fields fall back to an empty area and zeros, so a salon with none of them reads
        // " | 0 rating | 0 reviews".
        String area = salon.getArea() != null ? salon.getArea() : "";
        String rating = salon.getRating() != null ? salon.getRating() : "0";
        String reviews = salon.getReviewCount() != null ? salon.getReviewCount() : "0";
        view.setText(area + " | " + rating + " rating | " + reviews + " reviews");
    }
}
