/*
 * Extends Glide's RequestBuilder so that a load chain started by GlideRequests keeps the
 * GlideRequest type from the first as() call to the last option. Each method forwards its
 * arguments unchanged to the superclass and casts the returned builder. The cast holds only when
 * the superclass returns this builder or a copy with the same runtime class. Three methods,
 * copyRequest, placeholderRes and applyTransforms, are new names rather than overrides and reach
 * autoClone, placeholder and transforms. The builder keeps no fields of its own.
 */
package glide.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequest extends RequestBuilder implements Cloneable {
    /**
     * GlideRequests.as calls this with its own Glide, itself as the manager, the requested
     * resource class and its context; all four go straight to RequestBuilder.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Adds the listener beside any already set, whereas listener further down sets one in place of
     * earlier ones.
     */
    @Override
    public GlideRequest addListener(RequestListener value) {
        return (GlideRequest) super.addListener(value);
    }

    @Override
    public GlideRequest apply(com.bumptech.glide.request.BaseRequestOptions value) {
        return (GlideRequest) super.apply(value);
    }

    /**
     * This is a separate entry from clone() and goes through super.autoClone(). The same cast rule
     * applies.
     */
    public GlideRequest copyRequest() {
        return (GlideRequest) super.autoClone();
    }

    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequest) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequest downsample(DownsampleStrategy value) {
        return (GlideRequest) super.downsample(value);
    }

    @Override
    public GlideRequest error(int value) {
        return (GlideRequest) super.error(value);
    }

    @Override
    public GlideRequest listener(RequestListener value) {
        return (GlideRequest) super.listener(value);
    }

    @Override
    public GlideRequest load(Object value) {
        return (GlideRequest) super.load(value);
    }

    /**
     * Java picks this overload whenever the argument's static type is String. For example, a
     * String variable s lands here, while (Object) s goes to load(Object) above.
     */
    @Override
    public GlideRequest load(String resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public GlideRequest lock() {
        return (GlideRequest) super.lock();
    }

    @Override
    public GlideRequest onlyRetrieveFromCache(boolean value) {
        return (GlideRequest) super.onlyRetrieveFromCache(value);
    }

    @Override
    public GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    /**
     * This is a new name that forwards to super.placeholder with the same int.
     */
    public GlideRequest placeholderRes(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest override(int override, int height) {
        return (GlideRequest) super.override(override, height);
    }

    /**
     * Single-argument form, distinct from priority(Priority) below: the one int is passed on as
     * the sole argument of super.override.
     */
    @Override
    public GlideRequest override(int priority) {
        return (GlideRequest) super.override(priority);
    }

    @Override
    public GlideRequest priority(Priority value) {
        return (GlideRequest) super.priority(value);
    }

    /**
     * The arguments reach super.set in the order given, the Option first and the Object second.
     */
    @Override
    public GlideRequest set(Option value, Object key) {
        return (GlideRequest) super.set(value, key);
    }

    @Override
    public GlideRequest signature(Key value) {
        return (GlideRequest) super.signature(value);
    }

    @Override
    public GlideRequest sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest skipMemoryCache(boolean value) {
        return (GlideRequest) super.skipMemoryCache(value);
    }

    @Override
    public GlideRequest transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * This is varargs, so a call with no arguments passes a zero-length array to transforms. An explicit
     * null array is passed as null.
     */
    public GlideRequest applyTransforms(Transformation... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    @Override
    public GlideRequest useAnimationPool(boolean value) {
        return (GlideRequest) super.useAnimationPool(value);
    }
}
