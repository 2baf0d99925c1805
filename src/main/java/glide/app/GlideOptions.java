package glide.app;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override only narrows the return type so that chained calls keep GlideOptions. A cast holds
 * only while the superclass method returns this object or another GlideOptions; any other result
 * throws ClassCastException at the call.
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
    public GlideOptions j(int value) {
        return (GlideOptions) super.j(value);
    }

    @Override
    public GlideOptions frame(long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    public GlideOptions S() {
        return (GlideOptions) super.S();
    }

    @Override
    public GlideOptions T(boolean value) {
        return (GlideOptions) super.T(value);
    }

    @Override
    public GlideOptions U() {
        return (GlideOptions) super.U();
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions W() {
        return (GlideOptions) super.W();
    }

    /**
     * Both arguments are passed on in the same order they arrive.
     */
    @Override
    public GlideOptions override(int override, int height) {
        return (GlideOptions) super.override(override, height);
    }

    @Override
    public GlideOptions c0(int value) {
        return (GlideOptions) super.c0(value);
    }

    @Override
    public GlideOptions priority(com.bumptech.glide.Priority value) {
        return (GlideOptions) super.priority(value);
    }

    /**
     * The option and the value are passed on untouched, including null.
     */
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
    public GlideOptions m0(boolean value) {
        return (GlideOptions) super.m0(value);
    }

    @Override
    public GlideOptions o0(Transformation transformation) {
        return (GlideOptions) super.o0(transformation);
    }

    @Override
    public GlideOptions s0(boolean value) {
        return (GlideOptions) super.s0(value);
    }

    @Override
    public GlideOptions apply(request.BaseRequestOptions value) {
        return (GlideOptions) super.apply(value);
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    /**
     * The cast needs the superclass clone to keep the runtime class; Object.clone does this.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class clazz) {
        return (GlideOptions) super.decode(clazz);
    }
}
