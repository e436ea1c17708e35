/*
 * Lets the driver pick or take four car photos: front, back, left and right, numbered 1 to 4. Each
 * photo is uploaded through helper. When an upload succeeds, the returned image hash is stored for
 * that side and the local file is shown as the thumbnail. Intent extras decide whether the skip
 * link is shown, what the remarks text says and which PhotoEvent is posted. Skipping, or a success
 * from one of three submit URLs, finishes the screen and posts "photo_finish" or
 * "photo_end_finish". imageType and imagePath link the picker callback to the upload reply, so
 * they must stay unchanged until that reply arrives.
 */
package com.Telvirex.Driver.aty.map

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.json.JsonHashImg
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.event.PhotoEvent
import com.tellevik.upbc.cashier.image.ImageEngine
import com.tellevik.upbc.cashier.image.LoadingChecker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.RoundCorner
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

class CarPhotoGraphActivity : BaseActivity() {
    /**
     * Any non-empty value hides the skip link.
     */
    private var orderSource: String? = null

    private var isInspect: Boolean = false

    /**
     * When true, the remarks text changes and skipping posts "photo_end_finish" instead of
     * "photo_finish".
     */
    private var isOrderEnd: Boolean = false

    /**
     * These hold the latest selection only; a new pick before a reply arrives replaces them, so
     * the reply is applied to whichever side was picked last.
     */
    private var imagePath: String? = null
    private var imageType: Int? = null

    /**
     * Each field holds the server hash for one side. It stays an empty string until that side's
     * upload succeeds, and a later upload replaces it.
     */
    private var frontHash: String = ""
    private var backHash: String = ""
    private var leftHash: String = ""
    private var rightHash: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.car_photo_layout
    }

    override fun initView() {

        titleView.text = "上传图片"

        orderSource = intent.getStringExtra("order_source")

        isInspect = intent.getBooleanExtra("isInspect", false)

        isOrderEnd = intent.getBooleanExtra("isOrderEnd", false)

        // The skip link is hidden for inspections and whenever an order source was passed.
        if (isInspect)
            findViewById<TextView>(R.id.jump_next).visibility = View.GONE

        if (!CommonUtil.isEmpty(orderSource))
            findViewById<TextView>(R.id.jump_next).visibility = View.GONE

        if (isOrderEnd)
            findViewById<TextView>(R.id.end_order_txt_remarks).text = "为了避免纠纷，请您下车后绕车检查并根据下面的示意图拍照上传乘客的车辆照片~"

        helper = DriverApiClient(this, this)

        // The numbers 1 to 4 passed here are the same values that onSuccess matches on imageType.
        findViewById<ImageView>(R.id.car_front).setOnClickListener {
            showPhotoMenu(1)
        }

        findViewById<ImageView>(R.id.cat_back).setOnClickListener {
            showPhotoMenu(2)
        }

        findViewById<ImageView>(R.id.car_left).setOnClickListener {
            showPhotoMenu(3)
        }

        findViewById<ImageView>(R.id.car_right).setOnClickListener {
            showPhotoMenu(4)
        }

        // Assigning flags replaces every paint flag with underline alone, which clears
        // anti-aliasing; the next line turns it back on.
        findViewById<TextView>(R.id.jump_next).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.jump_next).paint.isAntiAlias = true
        findViewById<TextView>(R.id.jump_next).setOnClickListener {
            // finish only marks the activity for closing, so the event below is still posted.
            finish()
            if (isOrderEnd)
                EventBus.getDefault().post(PhotoEvent("photo_end_finish"))
            else
                EventBus.getDefault().post(PhotoEvent("photo_finish"))
        }

        findViewById<Button>(R.id.photo_submit).setOnClickListener {
        }
    }

    fun showPhotoMenu(type: Int) {
        // The menu index picks the source: 0 opens the gallery and 1 opens the camera. The item
        // text is ignored.
        BottomMenu.show(this, arrayOf("相册", "拍照")) { text, index -> openPhotoSource(type, text, index) }
    }

    private fun openPhotoSource(photoType: Int, text: String, index: Int) {

        // Any index other than 0 or 1 does nothing.
        when (index) {
            0 -> {
                // Compression is turned on, which is why the handlers upload compressPath rather
                // than the original path.
                PictureSelector
                    .create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isAndroidQTransform(true)
                    .compress(true)
                    .loadImageEngine(ImageEngine.create())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>?) {
                            if (result != null) {
                                // If several items come back, each one starts its own upload, and
                                // imageType and imagePath end up holding the values of the last
                                // item.
                                for (media: LocalMedia in result) {
                                    imageType = photoType
                                    imagePath = media.compressPath
                                    showWaitDialog("上传图片...", true, this@CarPhotoGraphActivity)
                                    helper.uploadImage(media.compressPath)
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
            1 -> {
                PictureSelector
                    .create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isAndroidQTransform(true)
                    .compress(true)
                    .loadImageEngine(ImageEngine.create())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>?) {
                            if (result != null) {
                                for (media: LocalMedia in result) {
                                    imageType = photoType
                                    imagePath = media.compressPath
                                    showWaitDialog("上传图片...", true, this@CarPhotoGraphActivity)
                                    helper.uploadImage(media.compressPath)
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            }
        }

    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)
        // These substring checks are separate ifs, so a URL that matches more than one runs each
        // matching block.
        if (url.contains("upload")) {
            val jsonObject = gson.fromJson(json, JsonHashImg::class.java)
            //获取返回的hash路径
            val hash = jsonObject.data.imgHash

            // If imageType is null or outside 1 to 4, the hash is dropped and no thumbnail
            // changes.
            when (imageType) {
                1 -> {
                    frontHash = hash
                    // Skips loading the thumbnail into a destroyed activity, but the hash has
                    // already been stored above.
                    if (!LoadingChecker.isDestroyed(this)) {

                        Glide.with(this)
                            .load(File(imagePath))
                            .apply(RequestOptions.bitmapTransform(RoundCorner(this, 20f, 20f, 20f, 20f)))
                            .into(findViewById<ImageView>(R.id.car_front))
                        findViewById<ImageView>(R.id.car_front_txt).setImageResource(R.mipmap.photo_uploaded)
                    }
                }
                2 -> {
                    backHash = hash
                    if (!LoadingChecker.isDestroyed(this)) {

                        Glide.with(this)
                            .load(File(imagePath))
                            .apply(RequestOptions.bitmapTransform(RoundCorner(this, 20f, 20f, 20f, 20f)))
                            .into(findViewById<ImageView>(R.id.cat_back))
                        findViewById<ImageView>(R.id.cat_back_txt).setImageResource(R.mipmap.photo_uploaded)
                    }
                }
                3 -> {
                    leftHash = hash

                    if (!LoadingChecker.isDestroyed(this)) {

                        Glide.with(this)
                            .load(File(imagePath))
                            .apply(RequestOptions.bitmapTransform(RoundCorner(this, 20f, 20f, 20f, 20f)))
                            .into(findViewById<ImageView>(R.id.car_left))
                        findViewById<ImageView>(R.id.car_left_txt).setImageResource(R.mipmap.photo_uploaded)
                    }
                }
                4 -> {
                    rightHash = hash
                    if (!LoadingChecker.isDestroyed(this)) {

                        Glide.with(this)
                            .load(File(imagePath))
                            .apply(RequestOptions.bitmapTransform(RoundCorner(this, 20f, 20f, 20f, 20f)))
                            .into(findViewById<ImageView>(R.id.car_right))
                        findViewById<ImageView>(R.id.car_right_txt).setImageResource(R.mipmap.photo_uploaded)
                    }
                }
            }
        }
        if (url.contains("editOrderImgSubmit")) {
            finish()
            EventBus.getDefault().post(PhotoEvent("photo_finish"))
        }
        if (url.contains("editInspectionOrderImgSubmit")) {
            finish()
            EventBus.getDefault().post(PhotoEvent("photo_finish"))
        }
        // The order-end submit posts "photo_end_finish", the same event the skip link posts when
        // isOrderEnd is true.
        if (url.contains("editEndOrderImgSubmit")) {
            finish()
            EventBus.getDefault().post(PhotoEvent("photo_end_finish"))
        }


    }
}
