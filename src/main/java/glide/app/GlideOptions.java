/*
 * Wraps Glide's RequestOptions so that every chained setter, copy and apply call is typed as
 * GlideOptions instead of the base type. Each override only passes its arguments unchanged to the
 * superclass method and casts the returned object back. No state is kept here; all option values
 * live in the superclass. The cast succeeds only while the superclass returns an object whose
 * runtime class is GlideOptions, such as this instance or a copy of it. Otherwise it throws
 * ClassCastException.
 */
package glide.app;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Declared final, so a GlideOptions reference always has exactly this runtime class, and no
 * subclass can replace the casting methods.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideOptions) super.diskCacheStrategy(value);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy value) {
        return (GlideOptions) super.downsample(value);
    }

    @Override
    public GlideOptions error(int value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    public GlideOptions frame(long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    public GlideOptions lock() {
        // Returns the locked options under the subclass type; what later setters do on a locked
        // object is decided by the superclass.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean value) {
        return (GlideOptions) super.onlyRetrieveFromCache(value);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions override(int override, int height) {
        // Both ints go through in the order given, and whatever the superclass accepts or rejects
        // for them applies unchanged here.
        return (GlideOptions) super.override(override, height);
    }

    @Override
    public GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    public GlideOptions priority(com.bumptech.glide.Priority value) {
        return (GlideOptions) super.priority(value);
    }

    @Override
    public GlideOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key value) {
        return (GlideOptions) super.signature(value);
    }

    @Override
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean value) {
        return (GlideOptions) super.skipMemoryCache(value);
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions) super.useAnimationPool(value);
    }

    @Override
    public GlideOptions apply(com.bumptech.glide.request.BaseRequestOptions value) {
        // Merges another options object into this one. The argument may be a plain RequestOptions,
        // yet the result is still typed GlideOptions. GlideRequests.setRequestOptions relies on
        // this to turn plain options into this type.
        return (GlideOptions) super.apply(value);
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions clone() {
        // The superclass copy comes from Object.clone, which keeps the runtime class, so the cast
        // holds for copies as it does for this instance.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class clazz) {
        return (GlideOptions) super.decode(clazz);
    }
}
