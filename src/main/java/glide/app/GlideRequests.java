package glide.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Plain options are wrapped so that the generated options type is always stored
    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions are stored as given.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // Other options are applied onto a fresh GlideOptions, so the stored value is always
            // the generated subclass.
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }

    @Override
    public GlideRequest as(Class resourceClass) {
        // Every builder made here is a GlideRequest. The casts in asBitmap, asDrawable, asGif and load hold only while
        // the superclass builds through as().
        return new GlideRequest(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }
}
