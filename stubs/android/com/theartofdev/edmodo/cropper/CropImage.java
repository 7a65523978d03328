// Stand-in for android-image-cropper (not served by any registry here): starts CropImageActivity,
// which crops without a UI, and reads its result. The cropped image comes back as the result
// intent's data, a file URI.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_ASPECT_X = "cropper.ASPECT_X";
    static final String EXTRA_ASPECT_Y = "cropper.ASPECT_Y";
    static final String EXTRA_WIDTH = "cropper.WIDTH";
    static final String EXTRA_HEIGHT = "cropper.HEIGHT";
    static final String EXTRA_SIZE_OPTIONS = "cropper.SIZE_OPTIONS";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The picked image of a gallery picker's result; null without one. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data != null ? data.getData() : null;
    }

    /** Null when the crop failed or was cancelled. */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null && data.getData() != null ? new ActivityResult(data.getData()) : null;
    }

    public static final class ActivityBuilder {

        private final Intent intent = new Intent();

        private ActivityBuilder(Uri source) {
            intent.setData(source);
        }

        // Guidelines and multi-touch belong to the interactive crop UI, which this stand-in lacks.
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        /** The crop is the largest centred rectangle of this ratio. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            intent.putExtra(EXTRA_ASPECT_X, aspectRatioX).putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions options) {
            intent.putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height).putExtra(EXTRA_SIZE_OPTIONS, options);
            return this;
        }

        /** The result arrives in onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        private ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image, a JPEG file in the cache dir. */
        public Uri getUri() {
            return uri;
        }
    }
}
