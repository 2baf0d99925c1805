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
     * The class given here is handed straight to RequestBuilder as the resource class.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequest t0(RequestListener value) {
        return (GlideRequest) super.t0(value);
    }

    @Override
    public GlideRequest apply(request.BaseRequestOptions value) {
        return (GlideRequest) super.apply(value);
    }

    /**
     * This is a separate entry from clone() and goes through super.e(). The same cast rule
     * applies.
     */
    public GlideRequest copyRequest() {
        return (GlideRequest) super.e();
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
    public GlideRequest j(int value) {
        return (GlideRequest) super.j(value);
    }

    @Override
    public GlideRequest G0(RequestListener value) {
        return (GlideRequest) super.G0(value);
    }

    @Override
    public GlideRequest H0(Object value) {
        return (GlideRequest) super.H0(value);
    }

    @Override
    public GlideRequest load(String resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public GlideRequest S() {
        return (GlideRequest) super.S();
    }

    @Override
    public GlideRequest T(boolean value) {
        return (GlideRequest) super.T(value);
    }

    @Override
    public GlideRequest U() {
        return (GlideRequest) super.U();
    }

    @Override
    public GlideRequest V() {
        return (GlideRequest) super.V();
    }

    @Override
    public GlideRequest W() {
        return (GlideRequest) super.W();
    }

    /**
     * This is a new name that forwards to super.Z with the same int.
     */
    public GlideRequest placeholderRes(int resourceId) {
        return (GlideRequest) super.Z(resourceId);
    }

    @Override
    public GlideRequest override(int override, int height) {
        return (GlideRequest) super.override(override, height);
    }

    @Override
    public GlideRequest c0(int priority) {
        return (GlideRequest) super.c0(priority);
    }

    @Override
    public GlideRequest priority(Priority value) {
        return (GlideRequest) super.priority(value);
    }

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
    public GlideRequest m0(boolean value) {
        return (GlideRequest) super.m0(value);
    }

    @Override
    public GlideRequest o0(Transformation transformation) {
        return (GlideRequest) super.o0(transformation);
    }

    /**
     * This is varargs, so a call with no arguments passes a zero-length array to r0. An explicit
     * null array is passed as null.
     */
    public GlideRequest applyTransforms(Transformation... transformations) {
        return (GlideRequest) super.r0(transformations);
    }

    @Override
    public GlideRequest s0(boolean value) {
        return (GlideRequest) super.s0(value);
    }
}
