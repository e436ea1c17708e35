/*
 * Acts on the choice made in the image source menu for one slot of EditDriverVerifyActivity. Index
 * 0 opens the gallery for a single image and index 1 opens the camera, both with compression on;
 * any other index is ignored. This object is passed to GalleryCallback or CameraCallback, which
 * read the slot number from sourceType.
 */
package com.Telvirex.Driver.aty.my;

import com.tellevik.upbc.cashier.image.ImageEngine;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class ImageSourceMenu implements OnMenuItemClickListener {
    public final EditDriverVerifyActivity activity;
    public final int sourceType;

    public ImageSourceMenu(EditDriverVerifyActivity activity, int sourceType) {
        this.activity = activity;
        this.sourceType = sourceType;
    }

    @Override
    public void onClick(String text, int index) {
        // The indexes follow the menu array built in showImageSourceMenu, with the gallery first
        // and the camera second.
        switch (index) {
            case 0:
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageEngine.create())
                        .isAndroidQTransform(true)
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(new GalleryCallback(this));
                break;
            case 1:
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isAndroidQTransform(true)
                        .compress(true)
                        .loadImageEngine(ImageEngine.create())
                        .forResult(new CameraCallback(this));
                break;
        }
    }
}
