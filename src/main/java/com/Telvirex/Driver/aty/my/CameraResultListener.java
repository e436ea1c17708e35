/*
 * Receives the camera capture result for a PhotoMenuListener and starts the upload for its slot.
 */
package com.Telvirex.Driver.aty.my;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CameraResultListener implements OnResultCallbackListener<LocalMedia> {
	public final PhotoMenuListener photoMenuListener;

	public CameraResultListener(PhotoMenuListener photoMenuListener) {
		this.photoMenuListener = photoMenuListener;
	}

	@Override
	public void onResult(List<LocalMedia> result) {
		// Sets pickIndex and imagePath on the activity before uploading the compressed file, so
		// onSuccess can match the reply to this slot.
		for (LocalMedia media : result) {
			photoMenuListener.activity.pickIndex = photoMenuListener.pickIndex;
			photoMenuListener.activity.imagePath = media.getCompressPath();
			AddDriverVerifyActivity activity = photoMenuListener.activity;
			activity.showWaitDialog("上传图片...", true, activity);
			activity.helper.uploadImage(media.getCompressPath());
		}
	}

	/**
	 * Cancelling uploads nothing and leaves the current photos unchanged.
	 */
	@Override
	public void onCancel() {
	}
}
