/*
 * Handles the bottom photo menu for one photo slot. Index 0 opens the image gallery, index 1 opens
 * the camera, and any other index does nothing. Both pickers compress the result, and their result
 * listeners carry this object so the chosen slot and activity reach the upload step.
 */
package com.Telvirex.Driver.aty;

import com.tellevik.upbc.cashier.image.ImageEngine;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PhotoPickMenuListener implements OnMenuItemClickListener {
    public final DriverRegister2Activity activity;
    public final int imageType;

    public PhotoPickMenuListener(DriverRegister2Activity activity, int imageType) {
        this.activity = activity;
        this.imageType = imageType;
    }

    @Override
    public void onClick(String text, int index) {
        switch (index) {
            case 0:
                // Gallery picking is limited to one image, and compression is on because the
                // result listeners upload the compressed path.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageEngine.create())
                        .isAndroidQTransform(true)
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(new GalleryResultListener(this));
                break;
            case 1:
                // The camera path sets no selection limit; CameraResultListener still loops over
                // every returned item.
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isAndroidQTransform(true)
                        .compress(true)
                        .loadImageEngine(ImageEngine.create())
                        .forResult(new CameraResultListener(this));
                break;
        }
    }
}
