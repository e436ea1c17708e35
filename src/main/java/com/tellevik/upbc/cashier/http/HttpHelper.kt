/*
 * Sends POST requests through one shared, lazily built OkHttpClient and hands every outcome to an
 * HttpListener on the owning Activity's UI thread. Plain form posts go through RawCallback, which
 * passes on any HTTP 200 body that parses as a JSON object. Posts with session headers and image
 * uploads go through enqueueRequest and JsonCallback, which also reads the body's "code" and "msg"
 * fields and acts on them, including clearing the session and opening the login screen on 1001. IO
 * failures and non-200 HTTP codes become text through ErrorMessages and reach onError.
 */
package com.tellevik.upbc.cashier.http

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.Telvirex.Driver.base.BaseApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.tellevik.upbc.cashier.common.HashKeyProvider
import com.tellevik.upbc.cashier.util.LogUtil
import com.tellevik.upbc.cashier.util.SessionUtil
import com.tellevik.upbc.cashier.util.PrefsUtil
import com.tellevik.upbc.cashier.util.ToastUtil
import com.tellevik.upbc.cashier.util.VersionUtil
import com.kongzue.dialog.v3.TipDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The Activity is used only for runOnUiThread, so all listener calls happen on its UI thread, and
 * the inner callbacks keep it referenced until their call completes.
 */
class HttpHelper(private val activity: Activity) {

    companion object {
        /**
         * Static, so every HttpHelper shares one client, one connection pool and the same
         * interceptors; it stays null until the first request.
         */
        private var client: OkHttpClient? = null

        /**
         * Double-checked creation: the outer test skips locking once the client exists, and the
         * test inside synchronized stops two threads that raced past the first test from each
         * building a client.
         */
        private fun getClient(): OkHttpClient? {
            if (client == null) {
                synchronized(HttpHelper::class.java) {
                    if (client == null) {
                        // Logs full headers and bodies through LogUtil, with the "token" header
                        // value masked.
                        val mloggingInterceptor = HttpLoggingInterceptor { message -> logOkHttp(message) }
                        mloggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                        mloggingInterceptor.redactHeader("token")
                        // Application interceptors run in the order added, so the logger sees the
                        // request as BackendOverride passes it on; only HTTP/1.1 is offered, and
                        // connect, read and write each time out after 15 seconds.
                        client = OkHttpClient.Builder()
                                .retryOnConnectionFailure(true)
                                .protocols(listOf(Protocol.HTTP_1_1))
                                .addInterceptor(BackendOverride())
                                .addInterceptor(mloggingInterceptor)
                                .connectTimeout(15L, TimeUnit.SECONDS)
                                .readTimeout(15L, TimeUnit.SECONDS)
                                .writeTimeout(15L, TimeUnit.SECONDS)
                                .build()
                    }
                }
            }
            return client
        }

        private fun logOkHttp(s: String) {
            LogUtil.log("OkHttp", s)
        }
    }

    /**
     * Reused by showToast so a new message replaces the visible text instead of queueing another
     * toast.
     */
    private var toast: Toast? = null

    /**
     * Sends no session headers, and its callback does not inspect the response's code field.
     */
    fun postForm(url: String, formBody: FormBody, httpListener: HttpListener) {
        val request = Request.Builder().url(url).post(formBody).build()
        getClient()!!.newCall(request).enqueue(RawCallback(url, httpListener))
    }

    fun postFormLogged(url: String, body2: FormBody?, httpListener: HttpListener) {

        // A null form is replaced by an empty one so the request is still a POST with a body.
        val body: FormBody = body2 ?: FormBody.Builder().build()
        val hashKey = HashKeyProvider.getInstance().getHashKey()
        // Session values are read fresh from preferences on every call, so a new token takes
        // effect on the next request.
        val token = PrefsUtil.getString(BaseApplication.getInstance().applicationContext, "token")
        val registrationId = PrefsUtil.getString(BaseApplication.getInstance().applicationContext, "sp_registrationID")
        val appVersion = VersionUtil.getAppVersion(BaseApplication.getInstance().applicationContext)
        val cityTag = PrefsUtil.getString(BaseApplication.getInstance().applicationContext, "city_tag")

        val request = Request.Builder()
                .url(url)
                .addHeader("token", token)
                .addHeader("hash-key", hashKey)
                .addHeader("platform", "android")
                .addHeader("app-version", appVersion)
                .addHeader("registration-id", registrationId)
                .addHeader("port", "driver")
                .addHeader("city-tag", cityTag)
                .post(body)
                .build()
        LogUtil.log("TAGH", "url = $url")
        LogUtil.log("TAGH", "json = ${request.body?.toString()}")
        enqueueRequest(url, request, httpListener)
    }

    /**
     * Every request sent through here is handled by JsonCallback's code dispatch.
     */
    fun enqueueRequest(url: String, request: Request, callback: HttpListener) {
        getClient()!!.newCall(request).enqueue(JsonCallback(url, callback))
    }

    fun uploadImage(url: String, imagePath: String, httpListener: HttpListener) {
        val file = File(imagePath)
        // 媒体类型固定为 jpg 图片
        val mediaType = "image/jpg".toMediaTypeOrNull()
        // The file is read when OkHttp writes the body, not here, so it must still exist when the
        // request is sent.
        val fileBody = RequestBody.create(mediaType, file)
        val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imagePath, fileBody)
                .addFormDataPart("port", "driver")
                .build()
        // Same header set as postFormLogged, so uploads are authenticated the same way.
        val hashKey = HashKeyProvider.getInstance().getHashKey()
        val token = PrefsUtil.getString(BaseApplication.getInstance().applicationContext, "token")
        val appVersion = VersionUtil.getAppVersion(BaseApplication.getInstance().applicationContext)
        val registrationId = PrefsUtil.getString(BaseApplication.getInstance().applicationContext, "sp_registrationID")
        val cityTag = PrefsUtil.getString(BaseApplication.getInstance().applicationContext, "city_tag")
        val imgRequest = Request.Builder()
                .url(url)
                .addHeader("token", token)
                .addHeader("hash-key", hashKey)
                .addHeader("platform", "android")
                .addHeader("app-version", appVersion)
                .addHeader("registration-id", registrationId)
                .addHeader("port", "driver")
                .addHeader("city-tag", cityTag)
                .post(body)
                .build()
        enqueueRequest(url, imgRequest, httpListener)
    }

    inner class RawCallback(private val url: String, private val callback: HttpListener) : Callback {

        /**
         * Runs on an OkHttp thread; the error still reaches onError after a cancel, and a null
         * exception message falls back to the exception's toString.
         */
        override fun onFailure(call: Call, e: IOException) {
            if (e.toString().contains("closed"))
                call.cancel()
            val errorMsg = ErrorMessages().translateReason(e.message ?: e.toString())
            activity.runOnUiThread { deliverMessage(errorMsg) }
        }

        override fun onResponse(call: Call, response: Response) {
            val httpCode: Int = response.code
            // The one-shot body is read fully here, off the UI thread, for every status; string()
            // also closes the response.
            val jsonresult = response.body!!.string()
            if (200 == httpCode) {
                activity.runOnUiThread { deliverJson(jsonresult) }
            } else {
                activity.runOnUiThread { deliverError(ErrorMessages().translateStatusCode(httpCode)) }
            }
        }

        private fun deliverMessage(error: String) {
            callback.onError(error)
        }

        private fun deliverJson(json: String) {
            // Parsing only checks the text; a body that is not a JSON object, such as "[1]",
            // reaches neither onSuccess nor onError.
            try {
                // 只把合法的 JSON 交给回调
                JSONObject(json)
                callback.onSuccess(url, json)
                Log.e("TAG", "json = $json")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        private fun deliverError(error: String) {
            callback.onError(error)
        }
    }

    inner class JsonCallback(private val url: String, private val infoListener: HttpListener) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (e.toString().contains("closed"))
                call.cancel()
            val errorMsg = ErrorMessages().translateReason(e.message ?: e.toString())
            activity.runOnUiThread { deliverMessage(errorMsg) }
        }

        override fun onResponse(call: Call, response: Response) {
            val httpCode: Int = response.code
            val jsonresult = response.body!!.string()
            LogUtil.log("TAGH", "url = $url")
            LogUtil.log("TAGH", "json = $jsonresult")
            if (200 == httpCode) {
                activity.runOnUiThread { deliverJson(jsonresult) }
            } else {
                activity.runOnUiThread { deliverError(ErrorMessages().translateStatusCode(httpCode)) }
            }
        }

        /**
         * A body without an int "code" or a string "msg" throws JSONException and nothing is
         * delivered; for {"code":200,"msg":"ok"} the whole original string goes to onSuccess.
         */
        private fun deliverJson(json: String) {
            try {
                val jsonObject = JSONObject(json)
                val code = jsonObject.getInt("code")
                val msg = jsonObject.getString("msg")
                // Codes matching no branch, for example 500 inside the body, end here with no
                // listener call.
                when (code) {
                    200 -> {
                        infoListener.onSuccess(url, json)

                    }
                    // The listener is not called for these codes; the user sees only the server's
                    // msg.
                    402, 404 -> {
                        TipDialog.dismiss()
                        ToastUtil.show(msg)
                    }
                    1001 -> {
                        // For these two endpoints a 1001 is dropped silently, with no toast and no
                        // logout.
                        if (url.contains("getAdvertAppointDetails") || url.contains("loginSubmit")) {
                            return
                        }
                        TipDialog.dismiss()
                        showToast(msg)
                        // 登录失效：清除登录信息并回到登录页
                        BaseApplication.getInstance().clearLoginInfo()
                        SessionUtil.clearSession()
                        ARouter.getInstance()
                                .build("/login/LoginAty")
                                .navigation()
                    }
                    102 -> {
                        //获取升级信息忽略此错误
                        if (url.contains("getUpdateInfo")) {
                            return
                        }
                        // onError is always followed by onStatusCode here, letting listeners react
                        // to code 102 specifically.
                        infoListener.onError(msg)
                        infoListener.onStatusCode(code)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        private fun deliverError(error: String) {
            infoListener.onError(error)
        }

        private fun deliverMessage(error: String) {
            infoListener.onError(error)
        }
    }

    /**
     * Built from the application context, so the toast does not depend on the Activity still being
     * shown.
     */
    private fun showToast(message: String?) {
        if (toast != null) {
            toast!!.setText(message)
            toast!!.duration = Toast.LENGTH_SHORT
            toast!!.show()
        } else {
            toast = Toast.makeText(BaseApplication.getInstance().applicationContext, message, Toast.LENGTH_SHORT)
            toast!!.show()
        }

    }

}
