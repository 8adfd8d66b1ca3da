/*
 * Static helpers that put images into ImageViews, using Glide for URLs and asset paths and direct
 * setters for resources, drawables and tints. Only the last four methods carry @BindingAdapter, so
 * layouts can use the imageRes, imageResDrawable and colorFilter attributes, while the setImageUrl
 * variants are called from code. The two imageRes overloads are chosen by the bound value's type:
 * an int is used as a resource id, and a String is used as a file name under the week_photo assets
 * folder.
 */
package com.zalremex.stockinventory.CustomClass;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CustomBindingAdapter {

    /**
     * A null, empty or whitespace-only URL shows the placeholder without calling Glide; otherwise
     * the image is circle-cropped or center-cropped, with placeholder shown while it loads and
     * errorPlaceHolder shown if it fails.
     */
    public static void setImageUrl(ImageView view, String imageUrl, Drawable placeHolder, Drawable errorPlaceHolder, boolean isCropCircle) {
        if (imageUrl != null && imageUrl.trim().length() > 0) {
            if (isCropCircle) {
                Glide.with(view.getContext()).load(imageUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(placeHolder).error(errorPlaceHolder))
                        .into(view);
            } else {
                Glide.with(view.getContext()).load(imageUrl)
                        .apply(new RequestOptions().fitCenter().centerCrop().placeholder(placeHolder).error(errorPlaceHolder))
                        .into(view);
            }
        } else
            view.setImageDrawable(placeHolder);
    }

    /**
     * Only null counts as absent here, unlike the five-argument version, which also treats a blank
     * string as absent; the drawable is used only as the error image, with none shown during
     * loading.
     */
    public static void setImageUrl(ImageView view, String imageUrl, Drawable placeHolder) {
        if (imageUrl == null) {
            view.setImageDrawable(placeHolder);
        } else
            Glide.with(view.getContext()).load(imageUrl)
                    .apply(RequestOptions.circleCropTransform().fitCenter().centerCrop().error(placeHolder))
                    .into(view);
    }

    /**
     * Same null rule as above, but without a circle crop, and the one drawable serves both while
     * loading and on error.
     */
    public static void setImageUrlCustom(ImageView view, String imageUrl, Drawable placeHolder) {
        if (imageUrl == null) {
            view.setImageDrawable(placeHolder);
        } else
            Glide.with(view.getContext()).load(imageUrl)
                    .apply(new RequestOptions().fitCenter().centerCrop().placeholder(placeHolder).error(placeHolder))
                    .into(view);

    }

    @BindingAdapter({"imageRes"})
    public static void setImage(ImageView view, int imgRes) {
        view.setImageResource(imgRes);
    }

    @BindingAdapter({"imageRes"})
    public static void setImage(ImageView view, String imgRes) {
        Glide.with(view.getContext()).load("file:///android_asset/week_photo/" + imgRes).into(view);
    }

    @BindingAdapter({"imageResDrawable"})
    public static void imageResDrawable(ImageView view, Drawable imgRes) {
        view.setImageDrawable(imgRes);
    }

    @BindingAdapter({"colorFilter"})
    public static void setImageTint(ImageView imageView, @ColorInt int color) {
        // ImageView.setColorFilter(int) tints using SRC_ATOP, so the image's opaque pixels take
        // this colour.
        imageView.setColorFilter(color);
    }


}
