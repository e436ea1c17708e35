/*
 * Uploads each image picked from the gallery: for every returned item it records on the
 * registration activity which photo slot it fills and its compressed path, then shows a
 * cancellable wait dialog and starts the upload. The menu requests at most one selection, and
 * cancelling does nothing.
 */
package com.Telvirex.Driver.aty;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class GalleryResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PhotoPickMenuListener menuListener;

    public GalleryResultListener(PhotoPickMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Each item overwrites the activity's slot and path before its upload, so the upload
            // success handler uses the last values set.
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
