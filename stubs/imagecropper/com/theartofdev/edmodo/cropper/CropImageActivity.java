/*
 * Stand-in for Android Image Cropper's crop screen (the library is not served by the registry):
 * crops the centre of the picture at once, with no handles, and finishes with the result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes the source picture, cuts out its centred part at the requested aspect ratio, as an oval
 * if asked, saves it in the requested format (JPEG by default) to a new cache file and finishes at
 * once with that file's URI, or with the exception and the error code; the library's screen lets
 * the user move the crop window first.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent result = new Intent();
        try {
            Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
            Bitmap picture = decode(source);
            Bitmap cropped = crop(picture,
                    intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1),
                    CropImageView.CropShape.OVAL.name().equals(intent.getStringExtra(CropImage.EXTRA_SHAPE)));
            String formatName = intent.getStringExtra(CropImage.EXTRA_FORMAT);
            Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
            result.putExtra(CropImage.EXTRA_RESULT, save(cropped, format).toString());
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Bitmap decode(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No picture to crop");
        }
        try (InputStream input = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = input != null ? BitmapFactory.decodeStream(input) : null;
            if (bitmap == null) {
                throw new IOException("Can't read the picture " + source);
            }
            return bitmap;
        }
    }

    /** The largest centred part of [picture] at aspectX:aspectY (the whole picture when not fixed). */
    public static Bitmap crop(Bitmap picture, boolean fixAspectRatio, int aspectX, int aspectY, boolean oval) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (fixAspectRatio && aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float left = (width - picture.getWidth()) / 2f;
        float top = (height - picture.getHeight()) / 2f;
        if (oval) {
            canvas.drawOval(new RectF(0, 0, width, height), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(picture, left, top, paint);
        return out;
    }

    private Uri save(Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File file = File.createTempFile("cropped", extension, getCacheDir());
        try (OutputStream output = new FileOutputStream(file)) {
            bitmap.compress(format, 90, output);
        }
        return Uri.fromFile(file);
    }
}
