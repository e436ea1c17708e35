/*
 * Lets a driver fill up to nine photo slots for a promotion code taken from the launching intent,
 * upload each camera photo and then submit the collected image hashes. Tapping slot N calls
 * pickImage(N), which records N in imageIndex and the compressed photo path in selectedImagePath
 * before starting the upload. onSuccess reads those two fields back to save the returned hash and
 * the path in preferences under that slot's keys, and to make the next slot visible. On creation,
 * restoreImages reloads the saved slots when the stored promotion_code matches promoteCode, and
 * wipes them otherwise. A successful submit clears every saved slot and returns to the main
 * screen.
 */
package com.Telvirex.Driver.aty.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonHashImg;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.image.ImageEngine;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/promotion/PromotionGoAty")
public class PromotionGoActivity extends BaseActivity {
    @BindView(R.id.one_img)
    public ImageView oneImg;
    @BindView(R.id.two_img)
    public ImageView twoImg;
    @BindView(R.id.three_img)
    public ImageView threeImg;
    @BindView(R.id.one_linear)
    public LinearLayout oneLinear;
    @BindView(R.id.four_img)
    public ImageView fourImg;
    @BindView(R.id.five_img)
    public ImageView fiveImg;
    @BindView(R.id.six_img)
    public ImageView sixImg;
    @BindView(R.id.seven_img)
    public ImageView sevenImg;
    @BindView(R.id.eight_img)
    public ImageView eightImg;
    @BindView(R.id.nine_img)
    public ImageView nineImg;

    /**
     * Read from the "promote_code" intent extra and null when that extra is absent; a null code
     * makes restoreImages clear all saved slots.
     */
    public String promoteCode;
    /**
     * Slot number of the photo being uploaded, set in pickImage and read in onSuccess to choose
     * the preference keys. It holds one value at a time, so onSuccess uses whatever value is
     * current when the response arrives.
     */
    public int imageIndex;
    /**
     * Local compressed path of the most recently picked photo; onSuccess stores it as the slot's
     * _url key and loads the image from it.
     */
    public String selectedImagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_go;
    }

    @Override
    public void initView() {
        // onSuccess below tells apart the two calls made through helper in this class by checking
        // the request URL for "upload" and "addPromoteSubmit".
        helper = new DriverApiClient(this, this);
        promoteCode = getIntent().getStringExtra("promote_code");

        titleView.setText("司机推广");
    }

    // Deletes the file at the given absolute path instead of a private app file
    @Override
    public boolean deleteFile(String path) {
        // Any exception is swallowed and reported as false; for example, a null path makes new
        // File throw a NullPointerException.
        try {
            File f = new File(path);
            // isFile() is false for directories and missing paths, so only existing regular files
            // are deleted, and the exists() check inside is then always true.
            if (f.isFile()) {
                if (f.exists()) {
                    boolean deleted = f.delete();
                    return deleted;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Each of the nine slots whose _url preference is non-empty has its photo file deleted and
     * both its hash key and path key removed. A slot with an empty path keeps whatever hash key it
     * has.
     */
    public final void clearSavedImages()
    {
        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"one_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"one_img_url"));
            PrefsUtil.remove(this,"one_img");
            PrefsUtil.remove(this,"one_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"two_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"two_img_url"));
            PrefsUtil.remove(this,"two_img");
            PrefsUtil.remove(this,"two_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"three_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"three_img_url"));
            PrefsUtil.remove(this,"three_img");
            PrefsUtil.remove(this,"three_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"four_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"four_img_url"));
            PrefsUtil.remove(this,"four_img");
            PrefsUtil.remove(this,"four_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"five_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"five_img_url"));
            PrefsUtil.remove(this,"five_img");
            PrefsUtil.remove(this,"five_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"six_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"six_img_url"));
            PrefsUtil.remove(this,"six_img");
            PrefsUtil.remove(this,"six_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"seven_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"seven_img_url"));
            PrefsUtil.remove(this,"seven_img");
            PrefsUtil.remove(this,"seven_img_url");
        }

        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"eight_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"eight_img_url"));
            PrefsUtil.remove(this,"eight_img");
            PrefsUtil.remove(this,"eight_img_url");
        }


        if (!CommonUtil.isEmpty(PrefsUtil.getString(this,"nine_img_url")))
        {
            deleteFile(PrefsUtil.getString(this,"nine_img_url"));
            PrefsUtil.remove(this,"nine_img");
            PrefsUtil.remove(this,"nine_img_url");
        }

        // promotion_code is removed even when no slot was saved, so restoreImages finds no
        // matching code until slot one is uploaded again; onSuccess case 1 writes the code back.
        PrefsUtil.remove(this,"promotion_code");

    }

    // Takes a photo with the camera and uploads it for the given slot
    public final void pickImage(int index) {
        // Opens the camera for an image with compression enabled, so the compressed path is the
        // one uploaded and stored.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isAndroidQTransform(true)
                .compress(true)
                .loadImageEngine(ImageEngine.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Every returned item overwrites imageIndex and selectedImagePath before
                        // its own upload starts, so onSuccess sees the values that were set last.
                        for (LocalMedia media : result) {
                            imageIndex = index;
                            selectedImagePath = media.getCompressPath();
                            showWaitDialog("加载中...", true, PromotionGoActivity.this);
                            helper.uploadImage(media.getCompressPath());
                        }
                    }

                    // Cancelling the camera leaves the slot fields and preferences unchanged and
                    // opens no wait dialog.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    // Shows the images saved earlier for the same promotion code
    public final void restoreImages()
    {
        // A null code never matches. Slots saved under another code are cleared here, so their
        // hashes are not submitted under this code.
        if (promoteCode != null && promoteCode.equals(PrefsUtil.getString(this,"promotion_code")))
        {

            String one_img_url = PrefsUtil.getString(this,"one_img_url");
            String two_img_url = PrefsUtil.getString(this,"two_img_url");
            String three_img_url = PrefsUtil.getString(this,"three_img_url");
            String four_img_url = PrefsUtil.getString(this,"four_img_url");
            String five_img_url = PrefsUtil.getString(this,"five_img_url");
            String six_img_url = PrefsUtil.getString(this,"six_img_url");
            String seven_img_url = PrefsUtil.getString(this,"seven_img_url");
            String eight_img_url = PrefsUtil.getString(this,"eight_img_url");
            String nine_img_url = PrefsUtil.getString(this,"nine_img_url");


            // Each slot with a saved path loads its image from the local file and makes the
            // following slot visible. For example, paths saved for slots 1 and 2 show both images
            // and make slots 2 and 3 visible. Slot nine has no following slot.
            if (!CommonUtil.isEmpty(one_img_url)) {
                // Writes back the same code that was just matched, so the stored value does not
                // change.
                PrefsUtil.putString(this,"promotion_code",promoteCode);

                LoadingChecker.loadImage(this, new File(one_img_url), oneImg);
                twoImg.setVisibility(View.VISIBLE);
            }

            if (!CommonUtil.isEmpty(two_img_url)) {
                threeImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(two_img_url), twoImg);
            }

            if (!CommonUtil.isEmpty(three_img_url)) {
                fourImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(three_img_url), threeImg);
            }

            if (!CommonUtil.isEmpty(four_img_url)) {
                fiveImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(four_img_url), fourImg);
            }

            if (!CommonUtil.isEmpty(five_img_url)) {
                sixImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(five_img_url), fiveImg);
            }

            if (!CommonUtil.isEmpty(six_img_url)) {
                sevenImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(six_img_url), sixImg);
            }

            if (!CommonUtil.isEmpty(seven_img_url)) {
                eightImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(seven_img_url), sevenImg);
            }

            if (!CommonUtil.isEmpty(eight_img_url)) {
                nineImg.setVisibility(View.VISIBLE);

                LoadingChecker.loadImage(this, new File(eight_img_url), eightImg);
            }

            if (!CommonUtil.isEmpty(nine_img_url)) {
                LoadingChecker.loadImage(this, new File(nine_img_url), nineImg);
            }
        }
        else
        {
            // Reached when the code differs or is null: files and keys from an earlier code are
            // removed before any slot is filled under this code.
            clearSavedImages();
        }
    }

    @Override
    public void onSuccess(String requestUrl, String result) {
        super.onSuccess(requestUrl, result);
        if (requestUrl.contains("upload")) {
            try {
                // Parses the upload reply as JsonHashImg. A null data object ends handling with
                // nothing saved, and any parse or image-load exception is only printed.
                JsonHashImg.DataBean data = gson.fromJson(result, JsonHashImg.class).getData();

                if (data == null) {
                    return;
                }

                // id is the image hash that is sent later on submit, while selectedImagePath is
                // kept separately so the photo can be shown again and deleted. An imageIndex
                // outside 1 to 9, including the initial 0, matches no case and nothing is stored.
                String id = data.getImgHash();

                // Save the image hash and local path, show the image and reveal the next slot
                switch (imageIndex)
                {
                    // Only slot one writes promotion_code, which ties every saved slot to
                    // promoteCode; restoreImages compares against this value on the next launch.
                    case 1:
                        PrefsUtil.putString(this,"promotion_code",promoteCode);
                        PrefsUtil.putString(this,"one_img",id);
                        PrefsUtil.putString(this,"one_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), oneImg);
                        twoImg.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        PrefsUtil.putString(this,"two_img",id);
                        PrefsUtil.putString(this,"two_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), twoImg);
                        threeImg.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        PrefsUtil.putString(this,"three_img",id);
                        PrefsUtil.putString(this,"three_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), threeImg);
                        fourImg.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        PrefsUtil.putString(this,"four_img",id);
                        PrefsUtil.putString(this,"four_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), fourImg);
                        fiveImg.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        PrefsUtil.putString(this,"five_img",id);
                        PrefsUtil.putString(this,"five_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), fiveImg);
                        sixImg.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        PrefsUtil.putString(this,"six_img",id);
                        PrefsUtil.putString(this,"six_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), sixImg);
                        sevenImg.setVisibility(View.VISIBLE);
                        break;

                    case 7:
                        PrefsUtil.putString(this,"seven_img",id);
                        PrefsUtil.putString(this,"seven_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), sevenImg);
                        eightImg.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        PrefsUtil.putString(this,"eight_img",id);
                        PrefsUtil.putString(this,"eight_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), eightImg);
                        nineImg.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        PrefsUtil.putString(this,"nine_img",id);
                        PrefsUtil.putString(this,"nine_img_url",selectedImagePath);

                        LoadingChecker.loadImage(this, new File(selectedImagePath), nineImg);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // After a successful submit, saved files and keys are cleared so the next visit starts
        // empty. The main screen is then opened by its ARouter path and this activity finishes.
        if (requestUrl.contains("addPromoteSubmit")) {
            clearSavedImages();
            ToastUtil.show("上传成功");
            ARouter.getInstance().build("/app/MainAty").navigation();
            finish();
        }
    }

    /**
     * restoreImages dereferences the ImageView fields and promoteCode, so it is called only after
     * super.onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restoreImages();
    }

    /**
     * Maps each of the nine image views to its slot number for pickImage. Tapping a slot that
     * already holds a photo takes a new one, and its upload overwrites that slot's keys.
     */
    @OnClick({R.id.one_img, R.id.two_img, R.id.three_img, R.id.four_img, R.id.five_img, R.id.six_img, R.id.seven_img, R.id.eight_img, R.id.nine_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_img:
                pickImage(1);
                break;
            case R.id.two_img:
                pickImage(2);
                break;
            case R.id.three_img:
                pickImage(3);
                break;
            case R.id.four_img:
                pickImage(4);
                break;
            case R.id.five_img:
                pickImage(5);
                break;
            case R.id.six_img:
                pickImage(6);
                break;
            case R.id.seven_img:
                pickImage(7);
                break;
            case R.id.eight_img:
                pickImage(8);
                break;
            case R.id.nine_img:
                pickImage(9);
                break;
        }
    }

    /**
     * Sends promoteCode and the nine stored hashes; an unfilled slot passes whatever
     * PrefsUtil.getString returns for a missing key.
     */
    @OnClick(R.id.sumit)
    public void onViewClicked() {
        // When isFastClick returns true, nothing is submitted.
        if (isFastClick()) return;

        showWaitDialog("加载中...", true, this);
        helper.getAddPromoteSubmit(promoteCode,
                PrefsUtil.getString(this,"one_img"),
                PrefsUtil.getString(this,"two_img"),
                PrefsUtil.getString(this,"three_img"),
                PrefsUtil.getString(this,"four_img"),
                PrefsUtil.getString(this,"five_img"),
                PrefsUtil.getString(this,"six_img"),
                PrefsUtil.getString(this,"seven_img"),
                PrefsUtil.getString(this,"eight_img"),
                PrefsUtil.getString(this,"nine_img")
        );
    }
}
