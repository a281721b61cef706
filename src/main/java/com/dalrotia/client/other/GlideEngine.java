/*
 * Every loader goes through load, which picks Glide's request manager from the given context, or
 * from the view's own context when that is null. It then adds at most a placeholder and one
 * transformation before into(imageView). The class holds no state, so the static field,
 * getInstance and Companion.instance all give the same object.
 */
package com.dalrotia.client.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalrotia.client.R;

/**
 * The app's one way of loading pictures into views: a URL, Uri, file or resource id, plain, with
 * rounded corners or as a round user icon. Reached as {@code GlideEngine.instance} or
 * {@code GlideEngine.getInstance()}.
 */
public class GlideEngine {
    public static final GlideEngine instance = new GlideEngine();
    private static final int DEFAULT_RADIUS = 8;

    /** For callers that reach the instance as GlideEngine.Companion.instance. */
    public static final class Companion {
        public static final GlideEngine instance = GlideEngine.instance;

        private Companion() {
        }
    }

    public static GlideEngine getInstance() {
        return instance;
    }

    /**
     * Glide.with binds the request to the lifecycle of the chosen context.
     */
    private RequestBuilder<?> load(Context context, Object model, ImageView imageView) {
        return Glide.with(context != null ? context : imageView.getContext()).load(model);
    }

    public void loadPhoto(Context context, Object url, ImageView imageView) {
        load(context, url, imageView).placeholder(R.drawable.img_default_long).into(imageView);
    }

    public void loadImage(Context context, Object url, ImageView imageView) {
        loadPhoto(context, url, imageView);
    }

    public void loadPhotoByRes(Context context, int resId, ImageView imageView) {
        load(context, resId, imageView).into(imageView);
    }

    public void loadRoundedPhoto(Context context, Object url, ImageView imageView) {
        loadRoundedPhoto(context, url, imageView, DEFAULT_RADIUS);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the picture first fills the view and then has its
     * corners cut. Math.max raises a radius of 0 or below to 1: -4 becomes 1, while the default of
     * 8 passes as it is.
     */
    public void loadRoundedPhoto(Context context, Object url, ImageView imageView, int radius) {
        load(context, url, imageView).placeholder(R.drawable.img_default_long)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))))
                .into(imageView);
    }

    /**
     * The resource id is boxed and passed as the model, so it gets the same placeholder and
     * rounding as a URL.
     */
    public void loadRoundedPhotoByRes(Context context, int resId, ImageView imageView, int radius) {
        loadRoundedPhoto(context, resId, imageView, radius);
    }

    public void loadRoundedPhotoWithOutPlaceHolder(Context context, Object url, ImageView imageView) {
        load(context, url, imageView).into(imageView);
    }

    /**
     * circleCropTransform crops the picture to a circle that fits the view, and the placeholder
     * shows until it loads.
     */
    public void loadUserIconPhoto(Context context, Object url, ImageView imageView) {
        load(context, url, imageView).placeholder(R.drawable.img_default_long)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
