/*
 * Handles the bottom menu for one photo slot. Item 0 opens the gallery limited to one image, and
 * item 1 opens the camera. Either way, the result goes to a listener that uploads it for this
 * slot.
 */
package com.Telvirex.Driver.aty.my;

import com.tellevik.upbc.cashier.image.ImageEngine;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PhotoMenuListener implements OnMenuItemClickListener {
	public final AddDriverVerifyActivity activity;
	/**
	 * Slot number 1 to 4 from showPhotoMenu, copied into the activity when a result arrives.
	 */
	public final int pickIndex;

	public PhotoMenuListener(AddDriverVerifyActivity activity, int pickIndex) {
		this.activity = activity;
		this.pickIndex = pickIndex;
	}

	@Override
	public void onClick(String text, int index) {
		switch (index) {
			case 0://相册
				// compress(true) asks the picker for a compressed copy, whose path the result
				// listeners upload.
				PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).loadImageEngine(ImageEngine.getInstance()).isAndroidQTransform(true).compress(true).
						maxSelectNum(1).forResult(new GalleryResultListener(this));
				break;

			case 1://拍照
				PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
						.isAndroidQTransform(true)
						.compress(true)
						.loadImageEngine(ImageEngine.getInstance())
						.forResult(new CameraResultListener(this));
				break;

			default:
				break;
		}
	}
}
