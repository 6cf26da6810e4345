// Stand-in for TakePhoto (org.devio.takephoto): only what this app uses.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the system camera or picker, then centre-crops the returned image to the crop aspect
 * and writes it as a JPEG to the caller's output file.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1001;
    private static final int RC_PICK = 1002;
    private static final String KEY_OUT_URI = "takephoto_out_uri";
    private static final String KEY_CAPTURE_URI = "takephoto_capture_uri";
    private static final String KEY_CROP = "takephoto_crop";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private Uri captureUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
        outState.putSerializable(KEY_CROP, cropOptions);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        // The camera app cannot be handed a file:// Uri from Android 7 on, so it writes into a
        // MediaStore entry that is copied into the output file and deleted afterwards.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        activity.startActivityForResult(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) {
            return;
        }
        Uri source = requestCode == RC_CAPTURE ? captureUri : (data == null ? null : data.getData());
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
        } else if (source == null || outPutUri == null) {
            listener.takeFail(null, "没有获取到图片");
        } else {
            try {
                String path = crop(source);
                listener.takeSuccess(new TResult(new TImage(path)));
            } catch (IOException e) {
                listener.takeFail(null, e.getMessage());
            }
        }
        if (requestCode == RC_CAPTURE && captureUri != null) {
            activity.getContentResolver().delete(captureUri, null, null);
            captureUri = null;
        }
    }

    /**
     * Decodes the image, cuts the largest centred part with the crop aspect and saves it to the
     * output file, returning that file's path.
     */
    private String crop(Uri source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        // No crop screen opens in this stub: the centre is cut automatically and withOwnCrop is
        // ignored, unlike TakePhoto, which lets the user choose the area in its own or the system
        // crop screen.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * cropOptions.getAspectY() / cropOptions.getAspectX();
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * cropOptions.getAspectX() / cropOptions.getAspectY();
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        String path = outPutUri.getPath();
        try (OutputStream out = new FileOutputStream(path)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }
}
