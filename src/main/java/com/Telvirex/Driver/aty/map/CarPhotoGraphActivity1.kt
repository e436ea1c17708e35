/*
 * A screen where the driver picks or shoots vehicle photos, uploads each one, and then submits the
 * returned image hashes. onCreate fills the adapter with four placeholder slots. Tapping a slot
 * opens showPhotoMenu, which stores the slot index and local path and then starts the upload. The
 * upload response reaches onSuccess, which puts the hash into the matching field or otherList and
 * swaps in the preview. Submitting sends the four hashes plus otherList as JSON to one of three
 * endpoints, and that endpoint's response closes the screen and posts a PhotoEvent.
 */
package com.Telvirex.Driver.aty.map

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.adapter.ItemPhotoAddAdapter
import com.Telvirex.Driver.base.BaseActivity
import com.Telvirex.Driver.json.AddImg
import com.Telvirex.Driver.json.JsonHashImg
import com.tellevik.upbc.cashier.api.DriverApiClient
import com.tellevik.upbc.cashier.image.ImageEngine
import com.tellevik.upbc.cashier.event.PhotoEvent
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.RequestOptions
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.util.RoundCorner
import com.tellevik.upbc.cashier.util.ToastUtil
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

class CarPhotoGraphActivity1 : BaseActivity() {
    private var imagePath: String? = null
    /**
     * Adapter position of the slot being uploaded. showPhotoMenu sets it before the upload starts,
     * and onSuccess reads it to decide where the returned hash and preview go.
     */
    private var uploadIndex: Int? = null
    /**
     * The hashes for the four fixed slots. An empty string means the slot has no uploaded photo
     * yet, and onSubmitClick refuses to submit while all four are empty.
     */
    private var photoHash0 = ""
    private var photoHash1 = ""
    private var photoHash2 = ""
    private var photoHash3 = ""
    /**
     * Both flags come from the intent. Together they choose the submit endpoint and the event
     * posted on back; isInspect is checked first, so it wins when both are set.
     */
    private var isInspect = false
    private var isOrderEnd = false
    private var orderSource: String? = null

    // Hashes of the extra photos that follow the four fixed slots in the adapter
    val otherList = ArrayList<String>()
    /**
     * Positions 0 to 3 are the fixed slots. Any later position p maps to otherList[p - 4], and the
     * add, replace and remove code all rely on that offset.
     */
    val photoAdapter = ItemPhotoAddAdapter()

    // Placeholder images for the four fixed photo slots
    val iconResIds = listOf(
        R.mipmap.photo_car_front,
        R.mipmap.photo_car_back,
        R.mipmap.photo_car_left,
        R.mipmap.photo_car_right
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_car_photo_graph
    }

    /**
     * Reads the launch extras, sets up the skip link and submit button, creates the API client
     * used for uploads and submits, and wires deletion of adapter items.
     */
    override fun initView() {
        this.titleView.text = "拍照上传"

        orderSource = intent.getStringExtra("order_source")
        isInspect = intent.getBooleanExtra("isInspect", false)
        isOrderEnd = intent.getBooleanExtra("isOrderEnd", false)
        if (isInspect) {
            this.findViewById<TextView>(R.id.jump_next).visibility = View.GONE
        }
        // Skipping is also hidden when an order source was passed in.
        if (!CommonUtil.isEmpty(orderSource)) {
            this.findViewById<TextView>(R.id.jump_next).visibility = View.GONE
        }
        if (isOrderEnd) {
            findViewById<TextView>(R.id.end_order_txt_remarks).text =
                "为了避免纠纷，请您下车后绕车检查并根据下面的示意图拍照上传乘客的车辆照片~"
        }
        helper = DriverApiClient(this, this)
        // Assigning flags replaces every existing paint flag, including anti-aliasing. That is why
        // anti-aliasing is switched back on in the next statement.
        this.findViewById<TextView>(R.id.jump_next).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        this.findViewById<TextView>(R.id.jump_next).paint.isAntiAlias = true
        this.findViewById<TextView>(R.id.jump_next).setOnClickListener { onBackClick(this, it) }
        this.findViewById<Button>(R.id.photo_submit).setOnClickListener { onSubmitClick(this, it) }

        // Removes the tapped item and the matching extra hash. For example, removing position 5
        // drops otherList[1], which keeps the p - 4 mapping lined up.
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            photoAdapter.removeAt(position)
            if (otherList.size > 0) {
                otherList.removeAt(position - 4)
            }
        }
    }

    /**
     * Routes each response by a substring of the request URL. Upload responses fill slots; the
     * three submit responses close the screen.
     */
    override fun onSuccess(url: String, result: String) {
        super.onSuccess(url, result)
        if (url.contains("upload")) {
            // The upload response carries the stored image's hash in data.imgHash, and that hash
            // is what is later submitted.
            val jsonHashImg = gson.fromJson(result, JsonHashImg::class.java)
            val headImg = jsonHashImg.data.imgHash
            // Cases 0 to 3 overwrite a fixed slot, and a fixed-slot upload also enables the submit
            // button. Higher indexes go to the extra-photo list.
            when (uploadIndex) {
                0 -> {
                    this.findViewById<Button>(R.id.photo_submit).isEnabled = true
                    this.findViewById<Button>(R.id.photo_submit)
                        .setBackgroundResource(R.drawable.submit_btn_enabled)
                    photoHash0 = headImg
                    photoAdapter.setData(
                        0, AddImg(
                            File(imagePath),
                            RequestOptions.bitmapTransform(RoundCorner(this, 10f, 10f, 10f, 10f))
                        )
                    )
                }
                1 -> {
                    this.findViewById<Button>(R.id.photo_submit).isEnabled = true
                    this.findViewById<Button>(R.id.photo_submit)
                        .setBackgroundResource(R.drawable.submit_btn_enabled)
                    photoHash1 = headImg
                    photoAdapter.setData(
                        1, AddImg(
                            File(imagePath),
                            RequestOptions.bitmapTransform(RoundCorner(this, 10f, 10f, 10f, 10f))
                        )
                    )
                }
                2 -> {
                    this.findViewById<Button>(R.id.photo_submit).isEnabled = true
                    this.findViewById<Button>(R.id.photo_submit)
                        .setBackgroundResource(R.drawable.submit_btn_enabled)
                    photoHash2 = headImg
                    photoAdapter.setData(
                        2, AddImg(
                            File(imagePath),
                            RequestOptions.bitmapTransform(RoundCorner(this, 10f, 10f, 10f, 10f))
                        )
                    )
                }
                3 -> {
                    this.findViewById<Button>(R.id.photo_submit).isEnabled = true
                    this.findViewById<Button>(R.id.photo_submit)
                        .setBackgroundResource(R.drawable.submit_btn_enabled)
                    photoHash3 = headImg
                    photoAdapter.setData(
                        3, AddImg(
                            File(imagePath),
                            RequestOptions.bitmapTransform(RoundCorner(this, 10f, 10f, 10f, 10f))
                        )
                    )
                }
                else -> if (uploadIndex == photoAdapter.data.size - 1) {
                    // Example: with 5 items and uploadIndex 4, the hash is appended to otherList
                    // and the preview is inserted at 4, which pushes the former last item to 5.
                    otherList.add(headImg)
                    photoAdapter.addData(
                        uploadIndex!!, AddImg(
                            File(imagePath),
                            RequestOptions.bitmapTransform(RoundCorner(this, 10f, 10f, 10f, 10f))
                        )
                    )
                } else {
                    // Example: with 7 items and uploadIndex 5, otherList[1] is overwritten and
                    // adapter item 5 gets the new preview.
                    otherList[uploadIndex!! - 4] = headImg
                    photoAdapter.setData(
                        uploadIndex!!, AddImg(
                            File(imagePath),
                            RequestOptions.bitmapTransform(RoundCorner(this, 10f, 10f, 10f, 10f))
                        )
                    )
                }
            }
        }
        // Each submit response finishes the screen and posts PhotoEvent so listeners can continue.
        // The end-order submit posts a different tag from the other two.
        if (url.contains("editOrderImgSubmit")) {
            this.finish()
            EventBus.getDefault().post(PhotoEvent("photo_finish"))
        }
        if (url.contains("editInspectionOrderImgSubmit")) {
            this.finish()
            EventBus.getDefault().post(PhotoEvent("photo_finish"))
        }
        if (url.contains("editEndOrderImgSubmit")) {
            this.finish()
            EventBus.getDefault().post(PhotoEvent("photo_end_finish"))
        }
    }

    /**
     * Offers the gallery (which 0) or the camera (which 1) for the tapped position. Either way,
     * the compressed file path is used both for upload and for the preview shown after a
     * successful upload.
     */
    fun showPhotoMenu(position: Int) {
        BottomMenu.show(this, arrayOf("相册", "拍照")) { text, which ->
            if (which == 0) {
                // maxSelectNum(1) limits the gallery to a single selection, so onResult normally
                // starts one upload.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1).isAndroidQTransform(true).compress(true)
                    .loadImageEngine(ImageEngine.create())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>?) {
                            result?.forEach { media ->
                                uploadIndex = position
                                imagePath = media.compressPath
                                // A wait dialog stays up while the upload runs, and the response
                                // then arrives in onSuccess.
                                showWaitDialog("上传图片...", true, this@CarPhotoGraphActivity1)
                                helper.uploadImage(media.compressPath)
                            }
                        }

                        override fun onCancel() {}
                    })
            } else if (which == 1) {
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .isAndroidQTransform(true).compress(true)
                    .loadImageEngine(ImageEngine.create())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>?) {
                            result?.forEach { media ->
                                uploadIndex = position
                                imagePath = media.compressPath
                                showWaitDialog("上传图片...", true, this@CarPhotoGraphActivity1)
                                helper.uploadImage(media.compressPath)
                            }
                        }

                        override fun onCancel() {}
                    })
            }
        }
    }

    /**
     * Attaches the adapter and adds the four placeholder images with zero corner radius. Uploaded
     * previews use a radius of 10.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.findViewById<RecyclerView>(R.id.add_photo_camera).adapter = photoAdapter
        for (i in iconResIds.indices) {
            photoAdapter.addData(
                AddImg(
                    iconResIds[i], RequestOptions.bitmapTransform(
                        RoundCorner(
                            this,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )
                )
            )
        }
        // Any item tap, placeholder or uploaded photo, opens the source menu for that position, so
        // re-taking a photo replaces it.
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            showPhotoMenu(position)
        }
    }

    companion object {
        /**
         * Lets the driver skip photos. It closes the screen and posts the same event tag that a
         * successful submit of the matching flow would post.
         */
        fun onBackClick(activity: CarPhotoGraphActivity1, v: View) {
            // The flag is read into a local before finish, and that local decides which event tag
            // is posted.
            val isOrderEnd = activity.isOrderEnd
            activity.finish()
            if (isOrderEnd) {
                EventBus.getDefault().post(PhotoEvent("photo_end_finish"))
            } else {
                EventBus.getDefault().post(PhotoEvent("photo_finish"))
            }
        }

        /**
         * Submits only if at least one fixed slot has a hash. Gson serializes the extras list, so
         * an empty list is sent as "[]".
         */
        fun onSubmitClick(activity: CarPhotoGraphActivity1, v: View) {
            val hash0 = activity.photoHash0
            val hash1 = activity.photoHash1
            val hash2 = activity.photoHash2
            val hash3 = activity.photoHash3
            if (hash0.isEmpty() && hash1.isEmpty() && hash2.isEmpty() && hash3.isEmpty()) {
                ToastUtil.show("请上传车辆照片")
            } else {
                activity.showWaitDialog("提交信息...", true, activity)
                // Endpoint priority is inspection, then end-of-order, then the regular order
                // submit. All three receive the same five arguments.
                if (activity.isInspect) {
                    activity.helper.submitInspectionOrderImageUrl(
                        activity.photoHash0, activity.photoHash1,
                        activity.photoHash2, activity.photoHash3, activity.gson.toJson(activity.otherList)
                    )
                } else if (activity.isOrderEnd) {
                    activity.helper.submitEndOrderImageUrl(
                        activity.photoHash0, activity.photoHash1,
                        activity.photoHash2, activity.photoHash3, activity.gson.toJson(activity.otherList)
                    )
                } else {
                    activity.helper.submitOrderImageUrl(
                        activity.photoHash0, activity.photoHash1,
                        activity.photoHash2, activity.photoHash3, activity.gson.toJson(activity.otherList)
                    )
                }
            }
        }
    }
}
