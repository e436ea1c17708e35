/*
 * Uploads each image taken with the camera: for every returned item it records on the registration
 * activity which photo slot it fills and its compressed path, then shows a cancellable wait dialog
 * and starts the upload. Cancelling the camera does nothing.
 */
package com.Telvirex.Driver.aty;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CameraResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PhotoPickMenuListener menuListener;

    public CameraResultListener(PhotoPickMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            // The slot number has to be on the activity before the upload starts, because the
            // activity's upload success handler reads it to pick the hash field and image view.
            menuListener.activity.imageType = menuListener.imageType;
            menuListener.activity.imagePath = media.getCompressPath();

            DriverRegister2Activity.showWaitDialog(menuListener.activity, "上传图片...", true, menuListener.activity);
            DriverRegister2Activity.getApiClient(menuListener.activity).uploadImage(media.getCompressPath());
        }
    }

    @Override
    public void onCancel() {

    }
}
