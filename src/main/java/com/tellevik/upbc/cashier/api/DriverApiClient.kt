/*
 * Turns each driver-app operation into one HTTP request: a method gathers its arguments into an
 * OkHttp form body under the server's field names, then hands that body, a fixed endpoint and the
 * shared httpListener to the HttpHelper built from the activity. Every method returns Unit, so
 * callers learn about outcomes only through the HttpListener they gave the constructor. Endpoints
 * are split between a driver host and a shared host. Most calls use postFormLogged, but
 * getBankCardInfo uses postForm against an external card-lookup URL and uploadImage uses the
 * helper's own upload call. Several methods read the current order or inspection order code from
 * the AppState singleton at call time instead of taking it as an argument.
 */
package com.tellevik.upbc.cashier.api

import android.app.Activity
import com.tellevik.upbc.cashier.state.AppState
import com.tellevik.upbc.cashier.http.HttpHelper
import com.tellevik.upbc.cashier.http.HttpListener
import okhttp3.FormBody
import java.net.URLEncoder

/**
 * 司机端API客户端
 * 封装所有司机端相关API调用
 */
class DriverApiClient(activity: Activity, val httpListener: HttpListener) {
    
    /**
     * Built once per client from the constructor's activity, which is not kept as a property here.
     * Every request method goes through this one helper and passes it the same httpListener, so
     * results of several requests made through one instance all go to that single listener.
     */
    val httpClient = HttpHelper(activity)

    /**
     * 获取注册状态
     * @param phone 手机号
     * @param vCode 验证码
     */
    fun getRegisterStatus(phone: String, vCode: String) {
        // Sends phone and code as phone and v_code. editPhoneSubmit uses the same two keys, but it
        // posts to a different endpoint.
        val params = FormBody.Builder()
                .add("phone", phone)
                .add("v_code", vCode)
                .build()
        // The path uses capital-W Welcome, as registerDriverSubmit does, while userLogin,
        // userIdByAli and getLogoutSubmit use lowercase welcome. The URL string is sent exactly as
        // written, so keep its casing when editing.
        httpClient.postFormLogged("https://driver.service.example/Welcome/getRegisterStatus", params, httpListener)
    }

    /**
     * 验证验证码
     * @param msgCode 验证码
     * @param orderCode 订单编号
     */
    fun checkSendCode(msgCode: String, orderCode: String) {
        // The order code comes from the caller here, unlike bindingSubmit and unbindingSubmit,
        // which read it from AppState.
        val params = FormBody.Builder()
                .add("msg_code", msgCode)
                .add("order_code", orderCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/checkSendCode", params, httpListener)
    }
    
    /**
     * 获取城市标签
     * @param adCode 城市编码
     */
    fun getCityTag(adCode: String) {
        // The Kotlin parameter adCode goes out under the key area_code. Renaming the parameter
        // does not change the wire name, and changing the key does.
        val params = FormBody.Builder()
                .add("area_code", adCode)
                .build()
        // Posted to the shared host rather than the driver host, as are the other system and msg
        // endpoints in this class.
        httpClient.postFormLogged("https://normal.service.example/system/getCityTag", params, httpListener)
    }

    /**
     * 用户登录
     * @param userName 账号
     * @param userPwd 密码
     */
    fun userLogin(userName: String, userPwd: String) {
        // userName goes out under the key phone, so the server receives the account as a phone
        // field. userPwd is sent as password with no change on this side.
        val params = FormBody.Builder()
                .add("phone", userName)
                .add("password", userPwd)
                .build()
        httpClient.postFormLogged("https://driver.service.example/welcome/loginSubmit", params, httpListener)
    }

    /**
     * 查询订单第三方支付状态
     * @param orderCode 订单编号
     */
    fun checkThirdPay(orderCode: String) {
        // Carries only order_code. checkCompanySubmit and checkCoinSubmit build exactly the same
        // body and differ from this method only in the endpoint.
        val params = FormBody.Builder()
                .add("order_code", orderCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/order/checkThirdPay", params, httpListener)
    }

   /**
    * 获取系统时间戳
    */
    fun systemTimestamp() {
       // Built with no fields, so an empty form object is passed. Methods such as isopenthirdpay
       // pass null instead.
       val params = FormBody.Builder()
                .build()
        httpClient.postFormLogged("https://normal.service.example/system/systemTimestamp", params, httpListener)
    }


    /**
     * 添加银行卡
     * @param bankCardName 银行卡名称
     * @param bankCardNo 银行卡号
     * @param address 地址
     */
    fun addBankCardSubmit(bankCardName: String, bankCardNo: String, address: String) {
        // All three fields are required non-null Strings by the signature. Nothing on this side
        // checks the card number format; getBankCardInfo is the separate lookup call for that.
        val params = FormBody.Builder()
                .add("bank_card_name", bankCardName)
                .add("bank_card_no", bankCardNo)
                .add("address", address)
                .build()
        httpClient.postFormLogged("https://driver.service.example/bankcard/addBankCardSubmit", params, httpListener)
    }

    /**
     * 解绑，使用当前订单编号
     */
    fun unbindingSubmit() {
        // order_code is read from the AppState singleton when this line runs, so the current order
        // must already be stored there. Changing AppState afterwards does not alter a body that is
        // already built.
        val params = FormBody.Builder()
                .add("order_code", AppState.getInstance().orderCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/system/unbindingSubmit", params, httpListener)
    }

    /**
     * 订单公司支付校验
     * @param orderCode 订单编号
     */
    fun checkCompanySubmit(orderCode: String) {
        // Same single-field body as checkThirdPay and checkCoinSubmit, aimed at the
        // company-payment check endpoint.
        val params = FormBody.Builder()
                .add("order_code", orderCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/order/checkCompanySubmit", params, httpListener)
    }
    /**
     * 余额签约
     */
    fun blanceSigningSubmit() {
        // Passes null in place of a form body. What is sent in that case is decided inside
        // HttpHelper, not here.
        httpClient.postFormLogged("https://driver.service.example/mine/blanceSigningSub", null, httpListener)
    }

    /**
     * 查询系统是否开启第三方支付
     */
    fun isopenthirdpay() {
        // Same URL and the same null body as getThirdPayOpenStatus, so the two methods issue
        // identical requests.
        httpClient.postFormLogged("https://normal.service.example/system/isopenthirdpay", null, httpListener)
    }

    /**
     * 查询是否开启附加费
     */
    fun isSurcharget() {
        // A no-argument query on the driver host's mine path, sent with a null body like the other
        // flag lookups.
        httpClient.postFormLogged("https://driver.service.example/mine/isSurcharget", null, httpListener)
    }
    /**
     * 查询是否开启微信支付宝支付
     */
    fun isWeixOrAlipay() {
        // A no-argument flag query on the shared host. The path segment is_weixnpay_alipay is sent
        // exactly as spelled.
        httpClient.postFormLogged("https://normal.service.example/system/is_weixnpay_alipay", null, httpListener)
    }


    /**
     * 查询是否开启充值
     */
    fun isRechargeSubmit() {
        // The method is named isRechargeSubmit, but it only posts to the is_recharge query
        // endpoint with a null body.
        httpClient.postFormLogged("https://normal.service.example/system/is_recharge", null, httpListener)
    }

    /**
     * 查询是否需要车辆拍照
     */
    fun isCarPhotograph() {
        // The start-of-order photo check. isEndCarPhotograph is its separate end-of-order
        // counterpart, and both take no arguments.
        httpClient.postFormLogged("https://driver.service.example/mine/isCarPhotograph", null, httpListener)
    }

    /**
     * 查询是否需要结束前车辆拍照
     */
    fun isEndCarPhotograph() {
        // The end-of-order photo check. It uses its own endpoint and otherwise matches
        // isCarPhotograph.
        httpClient.postFormLogged("https://driver.service.example/mine/isEndCarPhotograph", null, httpListener)
    }

    /**
     * 绑定，使用当前订单编号
     */
    fun bindingSubmit() {
        // Mirror of unbindingSubmit: the body is built identically from AppState's orderCode, and
        // only the endpoint differs.
        val params = FormBody.Builder()
                .add("order_code", AppState.getInstance().orderCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/system/bindingSubmit", params, httpListener)
    }

    /**
     * 查询新用户
     * @param phone 手机号
     */
    fun getNewConsumer(phone: String) {
        // Sends only phone. consumerInfo sends the same key to a different endpoint on the shared
        // host.
        val params = FormBody.Builder()
                .add("phone", phone)
                .build()
        httpClient.postFormLogged("https://driver.service.example/mine/getNewConsumer", params, httpListener)
    }
    /**
     * 获取订单车辆信息
     * @param orderCode 订单编号
     */
    fun getCarMessage(orderCode: String) {
        // The order code is supplied by the caller, so this works for any order, not only the one
        // held in AppState.
        val params = FormBody.Builder()
                .add("order_code", orderCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/getCarMessage", params, httpListener)
    }

    /**
     * 订单车辆图片上传，使用当前订单编号
     */
    fun submitOrderImageUrl(img1Hash: String,img2Hash: String,img3Hash: String,img4Hash: String,otherImg: String) {
        // order_code is taken from AppState rather than passed in, so this must run after the
        // current order has been stored there. The four hashes and other_img are non-null Strings
        // and are sent as given.
        val params = FormBody.Builder()
                .add("order_code", AppState.getInstance().orderCode)
                .add("img1_hash", img1Hash)
                .add("img2_hash", img2Hash)
                .add("img3_hash", img3Hash)
                .add("img4_hash", img4Hash)
                .add("other_img", otherImg)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/editOrderImgSubmit", params, httpListener)
    }


    /**
     * 订单结束车辆图片上传，使用当前订单编号（图片存为 img5 至 img8）
     */
    fun submitEndOrderImageUrl(img1Hash: String,img2Hash: String,img3Hash: String,img4Hash: String,otherImg: String) {
        // The parameters keep the names img1Hash to img4Hash but are renamed on the wire. For
        // example, a caller passing end-of-order photos A, B, C, D as img1Hash..img4Hash sends A
        // as img5_hash, B as img6_hash, C as img7_hash and D as img8_hash. other_img keeps the
        // same key as in the start-of-order upload.
        val params = FormBody.Builder()
                .add("order_code", AppState.getInstance().orderCode)
                .add("img5_hash", img1Hash)
                .add("img6_hash", img2Hash)
                .add("img7_hash", img3Hash)
                .add("img8_hash", img4Hash)
                .add("other_img", otherImg)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/editEndOrderImgSubmit", params, httpListener)
    }

    /**
     * 查询支付宝用户
     * @param authCode 授权码
     */
    fun userIdByAli(authCode: String) {
        // The key authCode is in camelCase, unlike the snake_case keys used everywhere else in
        // this class, and it is sent exactly as written.
        val params = FormBody.Builder()
                .add("authCode", authCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/welcome/userIdByAli", params, httpListener)
    }

    /**
     * 修改银行卡
     * @param driverBankCardCode 司机银行卡编号
     * @param bankCardName 银行卡名称
     * @param bankCardNo 银行卡号
     * @param address 地址
     */
    fun editBankCardSubmit(driverBankCardCode: String, bankCardName: String, bankCardNo: String, address: String) {
        // Same fields as addBankCardSubmit plus driver_bank_card_code, which selects the card
        // being changed. The path uses bankCard with a capital C, while addBankCardSubmit and
        // getBankCardLists use bankcard.
        val params = FormBody.Builder()
                .add("driver_bank_card_code", driverBankCardCode)
                .add("bank_card_name", bankCardName)
                .add("bank_card_no", bankCardNo)
                .add("address", address)
                .build()
        httpClient.postFormLogged("https://driver.service.example/bankCard/editBankCardSubmit", params, httpListener)
    }

    /**
     * 获取抢单列表
     * @param page 页码
     * @param limit 每页条数
     */
    fun getRobOrderLists(page: String, limit: String) {
        // page and limit are Strings, so callers format the numbers themselves. For example, page
        // "2" and limit "20" are added as the fields page=2 and limit=20 in that order.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit", limit)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/orderRobLists", params, httpListener)
    }

    /**
     * 提交订单录音同步
     * @param synchronization 同步数据
     */
    fun orderRecordingsubmit(synchronization: String) {
        // The synchronization string is forwarded untouched. Any structure inside it is built by
        // the caller, and getDriverOrderDetails sends the same key alongside other fields.
        val params = FormBody.Builder()
                .add("synchronization", synchronization)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/orderRecordingsubmit", params, httpListener)
    }

    /**
     * 判断系统是否是招商系统
     */
    fun isAttractInvestment() {
        // A flag query with no body fields, sent to the shared host.
        httpClient.postFormLogged("https://normal.service.example/system/isAttractInvestment", null, httpListener)
    }

    /**
     * 判断系统是否支持第三方支付
     */
    fun getThirdPayOpenStatus() {
        // Same endpoint and null body as isopenthirdpay, so either method can be used with the
        // same result at the request level.
        httpClient.postFormLogged("https://normal.service.example/system/isopenthirdpay", null, httpListener)
    }
    
    /**
     * 获取城市列表
     */
    fun getCityLists() {
        // Sends no paging or filter fields, so the request is the same on every call.
        httpClient.postFormLogged("https://normal.service.example/city/getCityLists", null, httpListener)
    }
    
    /**
     * 获取城市详情
     */
    fun getCityDetails() {
        // No city identifier is sent, unlike getCityTag, which sends area_code.
        httpClient.postFormLogged("https://normal.service.example/city/getCityDetails", null, httpListener)
    }
    
    /**
     * 司机注册
     *
     * @param phone 手机号
     * @param pwd 密码
     * @param cPwd 确认密码
     * @param realName 姓名
     * @param idCard 身份证号
     * @param driverCardMode 驾照类型
     * @param driverTime 首驾时间
     * @param remarks 备注
     * @param idCardPortraitHash 身份证人像面照片哈希
     * @param idCardChinaHash 身份证国徽面照片哈希
     * @param driverCardHash 驾驶证照片哈希
     * @param idCardHoldHash 手持身份证照片哈希
     */
    fun registerDriverSubmit(
        phone: String,
        pwd: String,
        cPwd: String,
        realName: String,
        idCard: String,
        driverCardMode: String,
        driverTime: String,
        remarks: String,
        idCardPortraitHash: String,
        idCardChinaHash: String,
        driverCardHash: String,
        idCardHoldHash: String
    ) {
        // Twelve keyed fields in one form. driverTime goes out as driver_time_stamp here, whereas
        // editDriverVerifySubmit and addDriverVerifySubmit send their driverTime as driver_time.
        // Both pwd and c_pwd are sent, and no comparison between them is made on this side.
        val params = FormBody.Builder()
            .add("phone", phone)
            .add("pwd", pwd)
            .add("c_pwd", cPwd)
            .add("real_name", realName)
            .add("id_card", idCard)
            .add("driver_card_mode", driverCardMode)
            .add("driver_time_stamp", driverTime)
            .add("id_card_portrait_hash", idCardPortraitHash)
            .add("remarks", remarks)
            .add("id_card_china_hash", idCardChinaHash)
            .add("driver_card_hash", driverCardHash)
            .add("id_card_hold_hash", idCardHoldHash)
            .build()
        // Uses the capital-W Welcome path, like getRegisterStatus.
        httpClient.postFormLogged("https://driver.service.example/Welcome/registerDriverSubmit", params, httpListener)
    }
    
    /**
     * 钱包模块 - 获取司机钱包
     */
    fun getDriverWallet() {
        // A no-argument wallet query. getDriverLeaveStatus and getDriverRecordLists cover other
        // wallet paths.
        httpClient.postFormLogged("https://driver.service.example/wallet/getDriverWallet", null, httpListener)
    }
    
    /**
     * 钱包模块 - 司机提现列表
     * @param page 页码
     * @param limit 每页条数
     * @param status 状态
     */
    fun getDriverCashLists(page: String, limit: String, status: String) {
        // status is sent as given. Because it is a String, callers control its exact text, such as
        // "0" versus "00".
        val params = FormBody.Builder()
            .add("page", page)
            .add("limit", limit)
            .add("status", status)
            .build()
        httpClient.postFormLogged("https://driver.service.example/wallet/driverCashLists", params, httpListener)
    }
    
    /**
     * 钱包模块 - 司机提现到支付宝
     * @param amount 金额
     * @param status 提现状态
     */
    fun getDriverCash2AliSubmit(amount: String, status: String) {
        // The status argument goes out as leave_status, not as status the way it does in
        // getDriverCashLists. amount is an unparsed String, and no parsing or range check happens
        // here.
        val params = FormBody.Builder()
            .add("amount", amount)
            .add("leave_status", status)
            .build()
        httpClient.postFormLogged("https://driver.service.example/mine/driverCash2AliSubmit", params, httpListener)
    }
    
    /**
     * 钱包模块 - 充值
     * @param amount 金额
     * @param payChannel 支付渠道
     */
    fun rechargeBalance(amount: String, payChannel: String) {
        // Builds the same two-field body as rechargeInsurance. Only the endpoint decides which
        // balance the request targets.
        val params = FormBody.Builder()
            .add("amount", amount)
            .add("pay_channel", payChannel)
            .build()
        httpClient.postFormLogged("https://driver.service.example/mine/rechargeBalance", params, httpListener)
    }

    /**
     * Wallet: recharge of the service-fee (insurance) balance
     * @param amount amount in yuan
     * @param payChannel wallet_mode, alipay_mode or wexinpay_mode
     */
    fun rechargeInsurance(amount: String, payChannel: String) {
        // Identical body to rechargeBalance, posted to the insurance recharge path instead.
        val params = FormBody.Builder()
            .add("amount", amount)
            .add("pay_channel", payChannel)
            .build()
        httpClient.postFormLogged("https://driver.service.example/mine/rechargeInsurance", params, httpListener)
    }
    
    /**
     * 首页 - 获取单个公告详情
     * @param noticeCode 公告编号
     */
    fun getNoticeDetails(noticeCode: String) {
        // A single-key lookup. getNoticeLists is the paged list counterpart.
        val params = FormBody.Builder()
            .add("notice_code", noticeCode)
            .build()
        httpClient.postFormLogged("https://driver.service.example/notice/getNoticeDetails", params, httpListener)
    }
    
    /**
     * 首页 - 获取订单统计
     * @param fixedArray 统计时间参数
     */
    fun getOrderCountStatistics(fixedArray: String) {
        // fixedArray is sent as one string under fixed_array, so any array encoding is done by the
        // caller.
        val params = FormBody.Builder()
            .add("fixed_array", fixedArray)
            .build()
        httpClient.postFormLogged("https://driver.service.example/order/getOrderCountStatistics", params, httpListener)
    }
    
    /**
     * 首页 - 显示今日统计
     */
    fun getOrderCountSubmit() {
        // Sends a null body, unlike getOrderCountStatistics, which passes a time parameter.
        httpClient.postFormLogged("https://driver.service.example/order/getOrderCountSubmit", null, httpListener)
    }
    
    /**
     * 首页 - 获取订单详情
     * @param orderCode 订单编号
     * @param coordinate 当前坐标
     * @param synchronization 同步数据
     * @param orderTrack 订单轨迹
     */
    fun getDriverOrderDetails(orderCode: String, coordinate: String, synchronization: String, orderTrack: String) {
        // Four caller-built strings. coordinate and order_track go out verbatim, so their text
        // format is fixed by whoever calls this, not here.
        val params = FormBody.Builder()
            .add("order_code", orderCode)
            .add("coordinate", coordinate)
            .add("synchronization", synchronization)
            .add("order_track", orderTrack)
            .build()
        httpClient.postFormLogged("https://driver.service.example/order/getDriverOrderDetails", params, httpListener)
    }
    
    /**
     * 首页 - 获取验车订单详情
     * @param inspectionOrderCode 验车订单编号
     */
    fun getInspectionOrderDetails(inspectionOrderCode: String) {
        // The inspection order code is passed in. Compare submitInspectionOrderImageUrl, which
        // reads it from AppState instead.
        val params = FormBody.Builder()
            .add("inspection_order_code", inspectionOrderCode)
            .build()
        httpClient.postFormLogged("https://driver.service.example/order/getInspectionOrderDetails", params, httpListener)
    }
    
    /**
     * 首页 - 获取附近商家列表
     * @param lat 纬度
     * @param lng 经度
     * @param searchRadius 搜索半径
     */
    fun getIpcDriverShoppingLists(lat: String, lng: String, searchRadius: String) {
        // lat, lng and the radius are Strings, so their precision and units are whatever the
        // caller formats. Nothing is validated before sending.
        val params = FormBody.Builder()
            .add("lat", lat)
            .add("lng", lng)
            .add("search_radius", searchRadius)
            .build()
        httpClient.postFormLogged("https://driver.service.example/ipc_shopping/ipcDriverShoppingLists", params, httpListener)
    }
    
    /**
     * 司机端 - 个人信息 - 获取司机积分
     */
    fun getDriverPoints() {
        // A no-argument query under the mine path with a null body.
        httpClient.postFormLogged("https://driver.service.example/mine/getDriverPoints", null, httpListener)
    }
    
    /**
     * 司机端 - 个人信息 - 上传图片
     */
    fun uploadImage(imgPath: String) {
        // Unlike the other methods, this goes through HttpHelper.uploadImage with a local file
        // path instead of a form body. The path is handed over as is, and the request is built
        // inside the helper.
        httpClient.uploadImage("https://normal.service.example/qiniu/upload", imgPath, httpListener)
    }
    
    /**
     * 获取七牛上传凭证
     */
    fun getQiniuToken() {
        // Empty form rather than null, matching systemTimestamp and getUpdateInfo.
        val params = FormBody.Builder()
            .build()
        httpClient.postFormLogged("https://normal.service.example/qiniu/getToken", params, httpListener)
    }
    
    /**
     * 司机端 - 修改司机信息
     * @param name 姓名
     * @param logoImgHash 头像哈希
     * @param sex 性别
     * @param urgentName 紧急联系人
     * @param urgentPhone 紧急联系电话
     * @param address 家庭地址
     */
    fun editDriverSubmit(name: String, logoImgHash: String, sex: String,
                         urgentName: String, urgentPhone: String, address: String) {
        // Fields are added with urgent_phone before urgent_name, the reverse of the parameter
        // order. Both are Strings, so swapping the two arguments at a call site would send a name
        // as urgent_phone with no compile error.
        val params = FormBody.Builder()
                .add("name", name)
                .add("logo_img_hash", logoImgHash)
                .add("sex", sex)
                .add("urgent_phone", urgentPhone)
                .add("urgent_name", urgentName)
                .add("address", address)
                .build()
        httpClient.postFormLogged("https://driver.service.example/mine/editDriverSubmit", params, httpListener)
    }
    
    /**
     * 司机端 - 修改司机认证信息
     * @param realName 姓名
     * @param idCard 身份证号
     * @param driverCardMode 驾照类型
     * @param driverTime 首驾时间
     * @param remarks 备注
     * @param idCardPortraitHash 身份证人像面照片哈希
     * @param idCardChinaHash 身份证国徽面照片哈希
     * @param driverCardHash 驾驶证照片哈希
     * @param idCardHoldHash 手持身份证照片哈希
     */
    fun editDriverVerifySubmit(realName: String, idCard: String, driverCardMode: String, driverTime: String,
                        remarks: String, idCardPortraitHash: String, idCardChinaHash: String,
                        driverCardHash: String, idCardHoldHash: String) {
        // Builds exactly the same nine-field body as addDriverVerifySubmit, including driver_time.
        // Only the edit versus add endpoint differs.
        val params = FormBody.Builder()
                .add("real_name", realName)
                .add("id_card", idCard)
                .add("driver_card_mode", driverCardMode)
                .add("driver_time", driverTime)
                .add("remarks", remarks)
                .add("id_card_portrait_hash", idCardPortraitHash)
                .add("id_card_china_hash", idCardChinaHash)
                .add("driver_card_hash", driverCardHash)
                .add("id_card_hold_hash", idCardHoldHash)
                .build()
        httpClient.postFormLogged("https://driver.service.example/verify/editDriverVerifySubmit", params, httpListener)
    }
    
    /**
     * 司机端 - 获取扫码下单二维码
     */
    fun getScanOrderQrcode() {
        // Empty form. The QR code data, if any, arrives only through httpListener.
        val params = FormBody.Builder()
            .build()
        httpClient.postFormLogged("https://driver.service.example/mine/getScanOrderQrcode", params, httpListener)
    }
    
    /**
     * 获取我的标签列表
     */
    fun getLabelLists() {
        // Posts to mine/labelLists. getOrderLabelLists posts to the similarly named
        // order/labelLists, which is a different endpoint.
        httpClient.postFormLogged("https://driver.service.example/mine/labelLists", null, httpListener)
    }
    
    /**
     * 我的接单记录
     */
    fun getDriverOrderConnectRecordLists(page: Int, limit: String) {
        // The only paged method here whose page is an Int. It is converted with toString, so page
        // 3 is sent as "3", while limit stays a caller String.
        val params = FormBody.Builder()
                .add("page", page.toString())
                .add("limit", limit)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/driverOrderConnectRecordLists", params, httpListener)
    }
    
    /**
     * 获取订单统计列表
     */
    fun getDriverOrderCountLists(page: String, limit: String, isMonth: String) {
        // isMonth goes out as is_month alongside the paging fields.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit", limit)
                .add("is_month", isMonth)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/driverOrderCountLists", params, httpListener)
    }
    
    /**
     * 获取订单标签列表
     */
    fun getOrderLabelLists() {
        // Not the same endpoint as getLabelLists despite the matching last path segment.
        httpClient.postFormLogged("https://driver.service.example/order/labelLists", null, httpListener)
    }
    
    /**
     * 公告列表
     * @param page 页码
     * @param limit 每页条数
     * @param top 置顶
     */
    fun getNoticeLists(page: String, limit: String, top: String) {
        // top is sent as a plain String next to page and limit.
        val params = FormBody.Builder()
            .add("page", page)
            .add("limit", limit)
            .add("top", top)
            .build()
        httpClient.postFormLogged("https://driver.service.example/notice/noticeLists", params, httpListener)
    }
    
    /**
     * 司机更换手机号
     * @param phone 手机号
     * @param vCode 验证码
     */
    fun editPhoneSubmit(phone: String, vCode: String) {
        // Same keys as getRegisterStatus. validationOldPhone sends v_code alone to check the
        // current number.
        val params = FormBody.Builder()
            .add("phone", phone)
            .add("v_code", vCode)
            .build()
        httpClient.postFormLogged("https://driver.service.example/mine/editPhoneSubmit", params, httpListener)
    }


    /**
     * 获取订单模式列表
     */
    fun orderModeLists() {
        // A no-argument list query. getOrderModeCoordinate and getOrderModePrice take the
        // order_mode_code values for the shared host.
        httpClient.postFormLogged("https://driver.service.example/order/orderModeLists", null, httpListener)
    }


    /**
     * 查询客户信息
     * @param phone 手机号
     */
    fun consumerInfo(phone: String) {
        // Posted to the shared host with just phone. getNewConsumer sends the same key to the
        // driver host.
        val params = FormBody.Builder()
            .add("phone", phone)
            .build()
        httpClient.postFormLogged("https://normal.service.example/order/consumerInfo", params, httpListener)
    }


    /**
     * 获取验证码
     * @param phone 手机号
     * @param codeMode 验证码类型
     */
    fun sendMsg(phone: String, codeMode: String) {
        // registSendMsg builds the identical phone/code_mode body and differs only in the
        // endpoint.
        val params = FormBody.Builder()
            .add("phone", phone)
            .add("code_mode", codeMode)
            .build()
        httpClient.postFormLogged("https://normal.service.example/msg/sendMsg", params, httpListener)
    }
    
    /**
     * 获取注册验证码（注册时使用）
     * @param phone 手机号
     * @param codeMode 验证码类型
     */
    fun registSendMsg(phone: String, codeMode: String) {
        // Same body as sendMsg, sent to the registration variant of the message endpoint.
        val params = FormBody.Builder()
            .add("phone", phone)
            .add("code_mode", codeMode)
            .build()
        httpClient.postFormLogged("https://normal.service.example/msg/registSendMsg", params, httpListener)
    }

    /**
     * 修改密码
     * @param password 原密码
     * @param newPassword 新密码
     */
    fun editPasswordSubmit(password: String, newPassword: String) {
        // Both the old and the new password are sent, and no comparison between them is made on
        // this side.
        val params = FormBody.Builder()
                .add("password", password)
                .add("new_password", newPassword)
                .build()
        httpClient.postFormLogged("https://driver.service.example/mine/editPasswordSubmit", params, httpListener)
    }

    /**
     * 车辆推广批量上传图片
     */
    fun getAddPromoteSubmit(driverPromoteConfCode: String, imgOneHash: String, imgTwoHash: String,
                            imgThreeHash: String, imgFourHash: String, imgFivesHash: String, imgSixHash: String,
                            imgSevenHash: String, imgEightHash: String, imgNineHash: String) {
        // Ten keyed fields: the promote config code plus nine image hashes. The fifth key is
        // spelled img_fives_hash, matching the parameter imgFivesHash, and it is sent exactly as
        // written.
        val params = FormBody.Builder()
                .add("driver_promote_conf_code", driverPromoteConfCode)
                .add("img_one_hash", imgOneHash)
                .add("img_two_hash", imgTwoHash)
                .add("img_three_hash", imgThreeHash)
                .add("img_four_hash", imgFourHash)
                .add("img_fives_hash", imgFivesHash)
                .add("img_six_hash", imgSixHash)
                .add("img_seven_hash", imgSevenHash)
                .add("img_eight_hash", imgEightHash)
                .add("img_nine_hash", imgNineHash)
                .build()
        httpClient.postFormLogged("https://driver.service.example/promote/addPromoteSubmit", params, httpListener)
    }

    /**
     * 车辆推广配置详情
     * @param driverPromoteConfCode 推广配置编号
     */
    fun getDriverPromoteConfDetails(driverPromoteConfCode: String) {
        // Single-key detail lookup. getAddPromoteSubmit sends the same driver_promote_conf_code
        // key.
        val params = FormBody.Builder()
                .add("driver_promote_conf_code",driverPromoteConfCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/promote/getDriverPromoteConfDetails", params, httpListener)
    }

    /**
     * 获取订单模式坐标点
     */
    fun getOrderModeCoordinate(orderModeCode: String) {
        // Sent to the shared host. getOrderModePrice uses the same order_mode_code key.
        val params = FormBody.Builder()
                .add("order_mode_code",orderModeCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/order/getOrderModeCoordinate", params, httpListener)
    }

    /**
     * 车辆推广配置列表
     * @param page 页码
     * @param limit 每页条数
     */
    fun getDriverPromoteConfLists(page: String,limit: String) {
        // A paged list. The page and limit strings come straight from the caller.
        val params = FormBody.Builder()
                .add("page",page)
                .add("limit",limit)
                .build()
        httpClient.postFormLogged("https://driver.service.example/promote/driverPromoteConfLists", params, httpListener)
    }

    /**
     * 司机提现记录录入
     * @param leaveCodeArray 记录编号数组
     */
    fun addDriverLeaveRecord(leaveCodeArray: String) {
        // The array is sent as one String, so the caller must already have serialized it. The path
        // segment Wallet is capitalized, unlike wallet in getDriverWallet.
        val params = FormBody.Builder()
                .add("leave_code_array",leaveCodeArray)
                .build()
        httpClient.postFormLogged("https://driver.service.example/Wallet/addDriverLeaveRecord", params, httpListener)
    }

    /**
     * 指定广告查询
     * @param advertKey 广告标识
     */
    fun getAdvertAppointDetails(advertKey: String) {
        // Looks up by advert_key. getAdvertDetails looks up by advert_code instead.
        val params = FormBody.Builder()
                .add("advert_key",advertKey)
                .build()
        httpClient.postFormLogged("https://driver.service.example/advert/getAdvertAppointDetails", params, httpListener)
    }
    
    /**
     * 首页 - 获取广告详情
     * @param advertCode 广告编号
     */
    fun getAdvertDetails(advertCode: String) {
        // A single-key detail query by advert_code.
        val params = FormBody.Builder()
                .add("advert_code",advertCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/advert/getAdvertDetails", params, httpListener)
    }

    /**
     * 司机账变记录（每页10条）
     * @param page 页码
     * @param dateYm 年月
     */
    fun getDriverRecordLists(page: String, dateYm: String) {
        // limit is fixed at "10" rather than taken from the caller, so only page and date_ym
        // change between calls.
        val params = FormBody.Builder()
                .add("page",page)
                .add("limit","10")
                .add("date_ym",dateYm)
                .build()
        httpClient.postFormLogged("https://driver.service.example/wallet/driverRecordLists", params, httpListener)
    }

    /**
     * 修改余额保险
     */
    fun getEditBalanceInsuranceSubmit() {
        // Takes no arguments and sends a null body.
        httpClient.postFormLogged("https://driver.service.example/mine/editBalanceInsuranceSubmit", null, httpListener)
    }

    /**
     * 退出登录
     */
    fun getLogoutSubmit() {
        // Only posts the logout request. No local state such as AppState is cleared by this
        // method.
        httpClient.postFormLogged("https://driver.service.example/welcome/logoutsubmit", null, httpListener)
    }

    /**
     * 判断是否开启支付宝资金支付
     */
    fun getConfAliFundPay() {
        // A no-argument flag query under the mine path.
        httpClient.postFormLogged("https://driver.service.example/mine/getConfAliFundPay", null, httpListener)
    }


    /**
     * 获取商家详情
     * @param ipcShoppingCode 商家编号
     */
    fun getIpcShoppingDetails(ipcShoppingCode: String) {
        // The shop code is supplied by the caller. getIpcDriverShoppingLists is the location-based
        // list call.
        val params = FormBody.Builder()
                .add("ipc_shopping_code",ipcShoppingCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/ipc_shopping/getIpcShoppingDetails", params, httpListener)
    }

    /**
     * 订单列表查询
     */
    fun getOrderLists(page: String,limit: String,timeKey: String,payStatus: String) {
        // Same endpoint as getOrderListsByType. This variant takes time_key and pay_status from
        // the caller and sends neither order_type nor is_reservation_order.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit",limit)
                .add("time_key",timeKey)
                .add("pay_status",payStatus)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/orderLists", params, httpListener)
    }

    /**
     * 跑腿订单退款
     * @param legworkOrderCode 跑腿订单编号
     */
    fun putRefundMoenySubmit(legworkOrderCode: String) {
        // Posted to the shared host. The path segment legworkRefundMoenySubmit is spelled as
        // written.
        val params = FormBody.Builder()
                .add("legwork_order_code", legworkOrderCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/order/legworkRefundMoenySubmit", params, httpListener)
    }


    /**
     * 验车订单列表
     */
    fun inspectionOrderLists(page: String,limit: String) {
        // time_key and pay_status are always added as empty strings, so callers cannot set them
        // through this method. The path is inspectionorderLists in lowercase.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit",limit)
                .add("time_key","")
                .add("pay_status","")
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/inspectionorderLists", params, httpListener)
    }


    /**
     * 获取跑腿订单验证码
     * @param legworkOrderCode 跑腿订单编号
     */
    fun getSendCode(legworkOrderCode: String) {
        // Takes the legwork order code explicitly, not from AppState.
        val params = FormBody.Builder()
                .add("legwork_order_code", legworkOrderCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/legwork/getSendCode", params, httpListener)
    }

    /**
     * 获取合作半径配置
     */
    fun getPartnerRadius() {
        // A no-argument configuration query under the conf path.
        httpClient.postFormLogged("https://driver.service.example/conf/partnerRadius", null, httpListener)
    }


    /**
     * 预估价格
     * @param orderModeCode 订单模式编号
     * @param startCoordinate 开始坐标点
     * @param endCoordinate 结束坐标点
     */
    fun getOrderModePrice(orderModeCode: String,startCoordinate: String,endCoordinate: String
                          ) {
        // The order mode code comes first, followed by the two coordinate strings, which are sent
        // as formatted by the caller.
        val params = FormBody.Builder()
                .add("order_mode_code", orderModeCode)
                .add("start_coordinate", startCoordinate)
                .add("end_coordinate", endCoordinate)
                .build()
        httpClient.postFormLogged("https://normal.service.example/order/estimatedPrice", params, httpListener)
    }

    /**
     * 跑腿订单列表
     * @param page 页码
     * @param limit 每页条数
     */
    fun getLegworkOrderLists(page: String,limit: String) {
        // status, start_time and end_time are always added as empty strings, so only page and
        // limit vary.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit",limit)
                .add("status","")
                .add("start_time","")
                .add("end_time","")
                .build()
        httpClient.postFormLogged("https://driver.service.example/legwork/orderLists", params, httpListener)
    }


    /**
     * 拉卡拉记录列表
     */
    fun getLacaraRecordList() {
        // A no-argument list query with a null body.
        httpClient.postFormLogged("https://driver.service.example/lacara/lacaraRecordList", null, httpListener)
    }

    /**
     * Whether the driver has signed the Lakala escrow agreement (needed before a third-party withdrawal)
     */
    fun checkSignLacara() {
        // A no-argument status query with a null body.
        httpClient.postFormLogged("https://driver.service.example/lacara/checkSignLacara", null, httpListener)
    }

    /**
     * 拉卡拉交易信息
     * @param tradeNo 交易号
     */
    fun gettradeInfo(tradeNo: String) {
        // tradeNo is sent as trade_no to the getTradeInfoLacara path.
        val params = FormBody.Builder()
                .add("trade_no", tradeNo)
                .build()
        httpClient.postFormLogged("https://driver.service.example/lacara/getTradeInfoLacara", params, httpListener)
    }


    /**
     * 推送列表
     */
    fun getPushLists(page: String,limit: String) {
        // A paged list taking caller-formatted page and limit strings.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit", limit)
                .build()
        httpClient.postFormLogged("https://driver.service.example/push/pushLists", params, httpListener)
    }

    /**
     * 添加加盟
     * @param leagueName 名称
     * @param leaguePhone 电话
     */
    fun getAddLeagueSubmit(leagueName: String,leaguePhone: String) {
        // Posted to the shared host with the name and phone as given.
        val params = FormBody.Builder()
                .add("league_name", leagueName)
                .add("league_phone", leaguePhone)
                .build()
        httpClient.postFormLogged("https://normal.service.example/league/addLeagueSubmit", params, httpListener)
    }

    /**
     * 令牌详情
     */
    fun getTokenDetails() {
        // A no-argument query under the mine path.
        httpClient.postFormLogged("https://driver.service.example/mine/tokenDetails", null, httpListener)
    }

    /**
     * 提交支付宝收款码图片
     * @param collectionImgAlHash 收款码图片哈希
     */
    fun editCollectionAliImgSubmit(collectionImgAlHash: String) {
        // Posts to the same verify/editCollectionImgSubmit URL as editCollectionImgSubmit. Only
        // the key collection_img_al_hash tells the two requests apart.
        val params = FormBody.Builder()
                .add("collection_img_al_hash", collectionImgAlHash)
                .build()
        httpClient.postFormLogged("https://driver.service.example/verify/editCollectionImgSubmit", params, httpListener)
    }

    /**
     * 提交收款码图片
     * @param collectionImgHash 收款码图片哈希
     */
    fun editCollectionImgSubmit(collectionImgHash: String) {
        // Same URL as editCollectionAliImgSubmit, carrying the key collection_img_hash instead.
        val params = FormBody.Builder()
                .add("collection_img_hash", collectionImgHash)
                .build()
        httpClient.postFormLogged("https://driver.service.example/verify/editCollectionImgSubmit", params, httpListener)
    }

    /**
     * 验车订单图片上传，使用当前验车订单编号
     */
    fun submitInspectionOrderImageUrl(img1Hash: String,img2Hash: String,img3Hash: String,img4Hash: String,otherImg: String) {
        // Unlike the order image uploads, this reads inspectionOrderCode from AppState and sends it
        // as inspection_order_code. It must hold the current inspection order before this runs.
        val params = FormBody.Builder()
                .add("inspection_order_code", AppState.getInstance().inspectionOrderCode)
                .add("img1_hash", img1Hash)
                .add("img2_hash", img2Hash)
                .add("img3_hash", img3Hash)
                .add("img4_hash", img4Hash)
                .add("other_img", otherImg)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/editInspectionOrderImgSubmit", params, httpListener)
    }

    /**
     * 跑腿订单详情
     * @param inspectionOrderCode 跑腿订单编号
     */
    fun getLegworkOrderDetails(inspectionOrderCode: String) {
        // The parameter named inspectionOrderCode is sent as legwork_order_code.
        val params = FormBody.Builder()
                .add("legwork_order_code", inspectionOrderCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/legwork/legworkOrderDetails", params, httpListener)
    }

    /**
     * 跑腿包月签约
     */
    fun legworkSigningMonthSubmit(type: String, payChannel: String) {
        // Both type and payChannel come from the caller. The day-based legworkSigningSubmit fixes
        // its type instead.
        val params = FormBody.Builder()
                .add("type", type)
                .add("pay_channel", payChannel)
                .build()
        httpClient.postFormLogged("https://driver.service.example/signing/legworkSigningMonthSubmit", params, httpListener)
    }

    /**
     * 跑腿签约价格
     * @param dayNum 天数
     */
    fun legworkSigningPrice(dayNum: String) {
        // day_num is a caller String. driverSigningPrice sends the same key to the driver signing
        // path.
        val params = FormBody.Builder()
                .add("day_num", dayNum)
                .build()
        httpClient.postFormLogged("https://driver.service.example/signing/legworkSigningPrice", params, httpListener)
    }

    /**
     * 按类型查询订单列表
     */
    fun getOrderListsByType(page: String, limit: String, payStatus: String, orderType: String,
                            isReservationOrder: String) {
        // time_key is always added as an empty string. This variant adds order_type and
        // is_reservation_order on the same orderLists endpoint used by getOrderLists.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit", limit)
                .add("time_key", "")
                .add("pay_status", payStatus)
                .add("order_type", orderType)
                .add("is_reservation_order", isReservationOrder)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/orderLists", params, httpListener)
    }

    /**
     * 跑腿按天签约
     * @param dayNum 天数
     * @param payMode 支付渠道
     */
    fun legworkSigningSubmit(dayNum: String, payMode: String) {
        // type is always sent as "0" here, while legworkSigningMonthSubmit takes type from its
        // caller.
        val params = FormBody.Builder()
                .add("type", "0")
                .add("day_num", dayNum)
                .add("pay_channel", payMode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/signing/legworkSigningSubmit", params, httpListener)
    }

    /**
     * 订单评价列表
     */
    fun getOrderAssessLists(page: String, limit: String) {
        // A paged list taking caller-formatted page and limit strings.
        val params = FormBody.Builder()
                .add("page", page)
                .add("limit", limit)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/orderAssessLists", params, httpListener)
    }

    /**
     * 查询银行卡信息
     * @param bankNum 银行卡号
     */
    fun getBankCardInfo(bankNum: String) {
        // The form is empty because the card number travels in the query string instead.
        val params = FormBody.Builder()
                .build()
        // Uses postForm rather than postFormLogged, and targets an external host instead of the
        // app's own. The card number is URL-encoded as UTF-8 before being appended, so a space
        // becomes "+": for example, "12 34" becomes cardNo=12+34.
        httpClient.postForm("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?cardNo=" +
                URLEncoder.encode(bankNum, "UTF-8") + "&cardBinCheck=true", params, httpListener)
    }

    /**
     * 获取驾照类型
     */
    fun getDriverCardMode() {
        // A no-argument query on the shared host.
        httpClient.postFormLogged("https://normal.service.example/driver/getDriverCardMode", null, httpListener)
    }

    /**
     * 提交司机认证信息
     */
    fun addDriverVerifySubmit(realName: String, idCard: String, driverCardMode: String, driverTime: String,
                              remarks: String, idCardPortraitHash: String, idCardChinaHash: String,
                              driverCardHash: String, idCardHoldHash: String) {
        // Identical body to editDriverVerifySubmit. Use this one for a first submission and that
        // one for changes, as the endpoints differ.
        val params = FormBody.Builder()
                .add("real_name", realName)
                .add("id_card", idCard)
                .add("driver_card_mode", driverCardMode)
                .add("driver_time", driverTime)
                .add("remarks", remarks)
                .add("id_card_portrait_hash", idCardPortraitHash)
                .add("id_card_china_hash", idCardChinaHash)
                .add("driver_card_hash", driverCardHash)
                .add("id_card_hold_hash", idCardHoldHash)
                .build()
        httpClient.postFormLogged("https://driver.service.example/verify/addDriverVerifySubmit", params, httpListener)
    }

    /**
     * 获取司机认证详情
     */
    fun getDriverVerifyDetails() {
        // A no-argument detail query under the verify path.
        httpClient.postFormLogged("https://driver.service.example/verify/getDriverVerifyDetails", null, httpListener)
    }

    /**
     * 签约优惠列表
     */
    fun getSigningPreferentialLists() {
        // A no-argument list query under the signing path.
        httpClient.postFormLogged("https://driver.service.example/signing/signingPreferentialLists", null, httpListener)
    }

    /**
     * 跑腿包月金额
     */
    fun getSigningLegworkMonthMoney() {
        // Monthly price query for legwork signing. getSigningDriverMonthMoney is the driver
        // counterpart.
        httpClient.postFormLogged("https://driver.service.example/signing/getSigningLegworkMonthMoney", null, httpListener)
    }

    /**
     * 司机提现状态
     */
    fun getDriverLeaveStatus() {
        // An empty form is passed rather than null. The path segment Wallet is capitalized, as in
        // addDriverLeaveRecord.
        val params = FormBody.Builder()
                .build()
        httpClient.postFormLogged("https://driver.service.example/Wallet/getDriverLeaveStatus", params, httpListener)
    }

    /**
     * 热力图
     */
    fun getHeatMap() {
        // An empty form is passed, so no area or time filter is sent.
        val params = FormBody.Builder()
                .build()
        httpClient.postFormLogged("https://driver.service.example/map/heatMap", params, httpListener)
    }

    /**
     * 验证原手机号
     * @param vCode 验证码
     */
    fun validationOldPhone(vCode: String) {
        // Sends only v_code. The phone being checked is not in the body.
        val params = FormBody.Builder()
                .add("v_code", vCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/mine/validationOldPhone", params, httpListener)
    }

    /**
     * 银行卡列表
     */
    fun getBankCardLists() {
        // The path segment is lowercase bankcard, as in addBankCardSubmit.
        httpClient.postFormLogged("https://driver.service.example/bankcard/bankCardLists", null, httpListener)
    }

    /**
     * 邀请奖励统计
     */
    fun getInviteRewardCount() {
        // The URL ends with a trailing slash and is sent exactly as written.
        httpClient.postFormLogged("https://driver.service.example/Invitecode/getInviteRewardCount/", null, httpListener)
    }

    /**
     * Whether the invitation campaign is open
     */
    fun getInviteOpenStatus() {
        // Also ends with a trailing slash, like getInviteRewardCount.
        httpClient.postFormLogged("https://driver.service.example/Invitecode/getInviteOpenStatus/", null, httpListener)
    }

    /**
     * 订单金币支付校验
     * @param orderCode 订单编号
     */
    fun checkCoinSubmit(orderCode: String) {
        // Same single-field body as checkThirdPay and checkCompanySubmit, aimed at the
        // coin-payment check.
        val params = FormBody.Builder()
                .add("order_code", orderCode)
                .build()
        httpClient.postFormLogged("https://normal.service.example/order/checkCoinSubmit", params, httpListener)
    }

    /**
     * 订单详情
     * @param orderCode 订单编号
     */
    fun getOrderDetails(orderCode: String) {
        // Takes the order code explicitly. getDriverOrderDetails sends extra location and track
        // fields.
        val params = FormBody.Builder()
                .add("order_code", orderCode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/getOrderDetails", params, httpListener)
    }

    /**
     * 抢单池
     * @param lat 纬度
     * @param lng 经度
     */
    fun getOrderRobPool(lat: String, lng: String) {
        // lat and lng are caller-formatted Strings and are not validated.
        val params = FormBody.Builder()
                .add("lat", lat)
                .add("lng", lng)
                .build()
        httpClient.postFormLogged("https://driver.service.example/order/orderRobPool", params, httpListener)
    }

    /**
     * 提交跑腿商品图片
     */
    fun editProductImgSubmit(legworkOrderCode: String, productImgHash1: String, productImgHash2: String,
                             productImgHash3: String) {
        // Three product image hashes are keyed product_img1_hash to product_img3_hash, in
        // parameter order.
        val params = FormBody.Builder()
                .add("legwork_order_code", legworkOrderCode)
                .add("product_img1_hash", productImgHash1)
                .add("product_img2_hash", productImgHash2)
                .add("product_img3_hash", productImgHash3)
                .build()
        httpClient.postFormLogged("https://driver.service.example/legwork/editProductImgSubmit", params, httpListener)
    }

    /**
     * 获取更新信息
     */
    fun getUpdateInfo() {
        // An empty form is passed, so no version information is sent in the body.
        val params = FormBody.Builder()
                .build()
        httpClient.postFormLogged("https://normal.service.example/app/getUpdateInfo", params, httpListener)
    }

    /**
     * 司机包月金额
     */
    fun getSigningDriverMonthMoney() {
        // The path segment getsigningDriverMonthMoney is lowercase-s and is sent as written.
        httpClient.postFormLogged("https://driver.service.example/signing/getsigningDriverMonthMoney", null, httpListener)
    }

    /**
     * 司机包月签约
     */
    fun driverSigningMonthSubmit(type: String, payChannel: String) {
        // Same two-field body as legworkSigningMonthSubmit, sent to the driver signing path.
        val params = FormBody.Builder()
                .add("type", type)
                .add("pay_channel", payChannel)
                .build()
        httpClient.postFormLogged("https://driver.service.example/signing/driverSigningMonthSubmit", params, httpListener)
    }

    /**
     * 司机签约价格
     * @param dayNum 天数
     */
    fun driverSigningPrice(dayNum: String) {
        // Same day_num body as legworkSigningPrice, sent to the driver endpoint.
        val params = FormBody.Builder()
                .add("day_num", dayNum)
                .build()
        httpClient.postFormLogged("https://driver.service.example/signing/driverSigningPrice", params, httpListener)
    }

    /**
     * 司机按天签约
     * @param dayNum 天数
     * @param payMode 支付渠道
     */
    fun driverSigningSubmit(dayNum: String, payMode: String) {
        // Unlike legworkSigningSubmit, no type field is added, so the body carries only day_num
        // and pay_channel.
        val params = FormBody.Builder()
                .add("day_num", dayNum)
                .add("pay_channel", payMode)
                .build()
        httpClient.postFormLogged("https://driver.service.example/signing/driverSigningSubmit", params, httpListener)
    }
}
