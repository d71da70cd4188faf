package com.zenmetra.jobs.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.parse.ParseFile;
import com.zenmetra.jobs.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A screen where the user picks a picture: the picked image, cropped to the asked aspect, is shown
 * (updateViewWithBitmap) and uploaded as a Parse file with its thumbnail; the two files come to
 * onParseFilesCreated once both are stored.
 */
public abstract class BaseSelectImageFragment extends BaseFragment {
    private static final int REQUEST_PICK_IMAGE = 3001;
    private static final int MAX_SIZE = 1024;
    private static final int THUMBNAIL_SIZE = 200;

    private int aspectX = 1;
    private int aspectY = 1;
    private String requestId;
    private boolean crop = true;

    protected abstract void updateViewWithBitmap(String fullSizePath, Bitmap fullSizeBitmap);

    public abstract void onParseFilesCreated(String thumbPath, ParseFile localParseFile, ParseFile localThumbParseFile);

    /** Opens the picker for an image that is then cropped to aspectX:aspectY. */
    protected void openImageIntent(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.requestId = null;
        this.crop = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
    }

    /** As openImageIntent(aspectX, aspectY), the callbacks then receiving requestId in place of the picture's path. */
    protected void openImageIntent(int aspectX, int aspectY, String requestId) {
        openImageIntent(aspectX, aspectY);
        this.requestId = requestId;
    }

    /** As openImageIntent(aspectX, aspectY); the picture is cropped to that aspect only if asked. */
    protected void openImageIntent(int aspectX, int aspectY, boolean crop) {
        openImageIntent(aspectX, aspectY);
        this.crop = crop;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = requestId != null ? requestId : uri.toString();
        Bitmap picked;
        // A camera photo is read at a fraction of its size that still leaves MAX_SIZE on its shorter side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream input = requireContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        } catch (IOException e) {
            return;
        }
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / MAX_SIZE);
        options.inJustDecodeBounds = false;
        try (InputStream input = requireContext().getContentResolver().openInputStream(uri)) {
            picked = BitmapFactory.decodeStream(input, null, options);
        } catch (IOException e) {
            picked = null;
        }
        if (picked == null) {
            return;
        }
        onBitmapDownloadStart();
        Bitmap fullSize = scaled(crop ? cropped(picked) : picked, MAX_SIZE);
        onBitmapDownloadCallback(fullSize);
        updateViewWithBitmap(path, fullSize);
        upload(path, fullSize);
    }

    // ---- The offer form's picture (open with its aspect, restore after recreation) ----
    protected void requestOpenImageIntent(int aspectX, int aspectY, String requestId, float quality) {
        openImageIntent(aspectX, aspectY, requestId);
    }

    /** Opens the picker again with the last aspect. */
    protected void openImageIntent() {
        openImageIntent(aspectX, aspectY);
    }

    /** A picked picture is being prepared. */
    protected void onBitmapDownloadStart() {
    }

    /** The picked picture is ready: it is shown and uploaded next. */
    public void onBitmapDownloadCallback(Bitmap bitmap) {
    }

    /** Shows and uploads a picture that the screen had before it was made again. */
    protected void handleBitmapDecoded(Bitmap bitmap) {
        if (bitmap != null) {
            updateViewWithBitmap(null, bitmap);
            upload(null, bitmap);
        }
    }

    protected void handleBase64Picture(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        handleBitmapDecoded(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    private void upload(String path, Bitmap fullSize) {
        ParseFile file = new ParseFile("picture.jpg", jpeg(fullSize));
        ParseFile thumbnail = new ParseFile("thumbnail.jpg", jpeg(scaled(fullSize, THUMBNAIL_SIZE)));
        file.saveInBackground().onSuccessTask(task -> thumbnail.saveInBackground())
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        showOnScreenMessage(R.string.generic_error);
                    } else {
                        onParseFilesCreated(path, file, thumbnail);
                    }
                    return null;
                }, bolts.Task.UI_THREAD_EXECUTOR);
    }

    /** The largest centred part of the bitmap with the asked aspect. */
    private Bitmap cropped(Bitmap bitmap) {
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
        int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * aspectY / aspectX);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    public static Bitmap scaled(Bitmap bitmap, int maxSize) {
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
