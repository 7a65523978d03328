// Stand-in for android-image-cropper (not served by any registry here): only the option enums the
// app passes to CropImage.activity(...); there is no crop view.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop UI shows its guidelines. */
    public enum Guidelines {
        ON_TOUCH
    }

    /** How the crop is scaled to the requested size. */
    public enum RequestSizeOptions {
        /** Scaled to exactly the requested width and height. */
        RESIZE_EXACT
    }
}
