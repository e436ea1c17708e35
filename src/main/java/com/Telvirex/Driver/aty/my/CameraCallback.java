/*
 * Handles a camera capture for one image slot of EditDriverVerifyActivity. For each returned item
 * it records the slot and the compressed path on the activity before uploading, because the upload
 * response handler reads both to choose the hash field and image view to update.
 */
package com.Telvirex.Driver.aty.my;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CameraCallback implements OnResultCallbackListener<LocalMedia> {
    public final ImageSourceMenu menu;

    public CameraCallback(ImageSourceMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            // A sourceType outside 1 to 4 leaves the activity's previous imageType unchanged.
            if (menu.sourceType==1)
                EditDriverVerifyActivity.setImageType(menu.activity, 1);
            else if (menu.sourceType ==2)
                EditDriverVerifyActivity.setImageType(menu.activity, 2);
            else if (menu.sourceType ==3)
                EditDriverVerifyActivity.setImageType(menu.activity, 3);
            else if (menu.sourceType ==4)
                EditDriverVerifyActivity.setImageType(menu.activity, 4);
            EditDriverVerifyActivity.setImagePath(menu.activity, media.getCompressPath());
            EditDriverVerifyActivity.showLoadingFromCamera(menu.activity, "上传图片中...",true,menu.activity);
            EditDriverVerifyActivity.getCameraPresenter(menu.activity).uploadImage(media.getCompressPath());
        }
    }

    @Override
    public void onCancel() {

    }
}
