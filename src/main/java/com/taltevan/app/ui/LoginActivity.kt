/*
 * Signs the user in with a phone number and SMS code, with Alipay authorization, or with WeChat
 * through ShareSDK, and keeps the outcome in MMKV. In initView, the login type saved in MMKV
 * decides the screen: either the phone form, or a remembered avatar with a single Alipay or WeChat
 * button. onClick then sends tv_login to the matching flow. Every flow ends in an OkGo POST whose
 * body Gson parses. A status of 0 stores the token, user data and login type, sets
 * MinePageFragment.TO_LOGIN and finishes the activity. Alipay results come back from a worker
 * thread through mHandler, and WeChat results go from ShareSDK listener callbacks through
 * UIHandler into handleMessage.
 */
package com.taltevan.app.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Path
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.support.annotation.RequiresApi
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.AuthTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.mob.tools.utils.UIHandler
import com.taltevan.app.Bean.LoginBean
import com.taltevan.app.Bean.ali.AliyLoginBean
import com.taltevan.app.Bean.getCodeBean
import com.taltevan.app.Bean.wx.WeChatLoginAppBean
import com.taltevan.app.Bean.wx.WxLoginResultBean
import com.taltevan.app.Bean.AuthResult
import com.taltevan.app.R
import com.taltevan.app.base.MyApplication
import com.taltevan.app.mvp.ui.fragment.MinePageFragment
import com.taltevan.app.utils.ToastUtil
import com.tencent.mmkv.MMKV

import java.io.IOException
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_login2.*

@Route(path = "/ui/LoginActivity")
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
class LoginActivity : BaseActivity(), View.OnClickListener, PlatformActionListener, Handler.Callback {

    // The phone field watcher sets this when the trimmed input has exactly 11 characters. Together
    // with code, it decides which tv_login background is shown.
    private var phone: Boolean = false
    // The code field watcher sets this when the input is non-empty.
    private var code: Boolean = false
    var change: Int = 0
    private var dpi = 0
    // Scale factor that initView derives from dpi and multiplies into every path coordinate.
    private var count = 0f
    // Assigned in initView. Every later use dereferences it with !!, so initView has to have run
    // before any click or network callback reaches it.
    private var kv: MMKV? = null
    // Copy of the LOGIN_TYPE stored in MMKV. initView reads it and onClick compares it to choose
    // the tv_login flow.
    var loginType = 0
    // Starts true and is toggled by tv_agree. While it is false, tv_login, iv_ali and iv_wechat
    // show a toast and return before any login starts.
    var agreement = true
    private var currLikeCount = 0
    private var delayTimer: Timer? = null
    private var timeTask: TimerTask? = null

    // Goes into msg.what of the ShareSDK callback messages. handleMessage dispatches on arg1, not
    // on this value.
    private val MSG_ACTION_CCALLBACK = 0
    // Holds every animator that startAnimatorPath starts, so onDestroy can cancel them.
    private val animators = ArrayList<ObjectAnimator>()

    // Counts down 60 s in 1 s ticks. Only the first tick disables tv_getcode and changes its look,
    // because later ticks see it already disabled. Each tick shows the whole seconds left, e.g.
    // 42500 ms shows 42s. onFinish re-enables and restyles the button.
    private val timer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            if (tv_getcode.isEnabled) {
                tv_getcode.isEnabled = false
                tv_getcode.background = resources.getDrawable(R.drawable.shape_code_cliked)
                tv_getcode.setTextColor(resources.getColor(R.color.light_red))
            }
            tv_getcode.text = "重新发送(${(millisUntilFinished / 1000).toString()}s)"
        }

        override fun onFinish() {
            tv_getcode.isEnabled = true
            tv_getcode.text = "获取验证码"
            tv_getcode.setTextColor(resources.getColor(R.color.text))
            tv_getcode.background = resources.getDrawable(R.drawable.shape_white)
        }
    }


    // Built while the activity is constructed, so handleMessage runs on that thread's looper. It
    // receives the Alipay result map that getAuthResultFromAuthInfo posts.
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Tag 100 matches the one set in getAuthResultFromAuthInfo; any other message is
            // ignored.
            if (msg.what == 100) {
                val resultMap: Map<String, String> =
                    msg.obj as Map<String, String>
                val authResult = AuthResult(resultMap, true)
                val resultStatus = authResult.getResultStatus()

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                        authResult.getResultCode(),
                        "200"
                    )
                ) {
                    // Reached only when resultStatus is "9000" and the result code is "200". The
                    // auth code is posted to the server. A response status of 0 stores the avatar,
                    // ALILOGIN type, serialized user data and token before finishing; any other
                    // status shows the server message.
                    OkGo.post<WeChatLoginAppBean>("https://www.shop.example/index.php/?s=/wap/Login/get_auth_code")
                        .params("auth_code", authResult.result)
                        .execute(object : AbsCallback<WeChatLoginAppBean>() {
                            override fun onSuccess(response: Response<WeChatLoginAppBean>?) {
                                val body = response!!.body()
                                if (body.status == 0) {
                                    kv!!.encode(Const.LOGIN_HEAD, body.data.user_headimg)
                                    kv!!.encode(Const.LOGIN_TYPE, Const.ALILOGIN)
                                    kv!!.encode(Const.USERINFO, Gson().toJson(body.data));
                                    kv!!.encode(Const.LOGIN_ASSTOKEN, body.data.asstoken)
                                    MinePageFragment.TO_LOGIN = true
                                    finish()
                                } else ToastUtil.showToast(body.message)
                            }

                            @Throws(IOException::class)
                            override fun convertResponse(response: okhttp3.Response?): WeChatLoginAppBean {
                                return Gson().fromJson(
                                    response!!.body()!!.string(),
                                    WeChatLoginAppBean::class.java
                                )
                            }

                        })
                } else {
                    // 判断resultStatus 为非“9000”则代表可能操作失败
                    if (TextUtils.isEmpty(authResult.authCode)) {
                        // A non-success result with an empty auth code is reported as a cancel.
                        // One that carries an auth code is reported as a failure that includes
                        // that code.
                        ToastUtil.showToast("授权取消")
                    } else {
                        // 其他状态值则为授权失败
                        val result =
                            String.format("授权失败_authCode:%s", authResult.authCode)
                        ToastUtil.showToast(result)
                    }
                }
            }
        }
    }

    // Runs AuthTask.authV2 on a new thread because that call blocks until the Alipay flow returns.
    // The result map is then posted to mHandler with what = 100 and processed there. authInfo is
    // the data string from getaliLogin's response.
    private fun getAuthResultFromAuthInfo(authInfo: String) {
        val authRunnable = Runnable {
            val alipay = AuthTask(this)
            val result = alipay.authV2(authInfo, true)
            val msg = Message()
            msg.what = 100
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        Thread(authRunnable).start()
    }

    // Can run more than once, since the iv_phone click calls it again. Each run reloads the saved
    // login type and avatar, resets the views and starts a fresh set of path animations.
    override fun initView() {
        setTool(toolbar, 1)
        setStatusBar(true, true, R.color.white)
        toolbar_title.text = "登录"
        kv = MMKV.defaultMMKV()
        // Saved avatar URL, empty when none. It is loaded as a circle-cropped image only in the
        // Alipay and WeChat branches.
        val head = kv!!.decodeString(Const.LOGIN_HEAD, "")


        // Picks one of three layouts. ALILOGIN hides the phone form, shows the avatar and offers
        // WeChat and phone switches. WECHATLOGIN does the same but offers Alipay and phone. Any
        // other value shows the phone form with the Alipay and WeChat icons and hides the phone
        // switch.
        loginType = kv!!.decodeInt(Const.LOGIN_TYPE)
        if (loginType == Const.ALILOGIN) {
            ll_login_phone.visibility = View.GONE
            iv_ali_wechat_head.visibility = View.VISIBLE
            Glide.with(this).load(head).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(iv_ali_wechat_head)
            tv_login.text = "支付宝登录"
            tv_login.background = resources.getDrawable(R.drawable.shape_light_red)
            iv_ali.visibility = View.GONE
            view1.visibility = View.GONE
            view2.visibility = View.VISIBLE
            iv_wechat.visibility = View.VISIBLE
            iv_phone.visibility = View.VISIBLE
        } else if (loginType == Const.WECHATLOGIN) {
            iv_ali.visibility = View.VISIBLE
            iv_wechat.visibility = View.GONE
            view1.visibility = View.VISIBLE
            view2.visibility = View.GONE
            iv_phone.visibility = View.VISIBLE
            ll_login_phone.visibility = View.GONE
            tv_login.background = resources.getDrawable(R.drawable.shape_light_red)
            iv_ali_wechat_head.visibility = View.VISIBLE
            Glide.with(this).load(head).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(iv_ali_wechat_head)
            tv_login.text = "微信登录"
        } else {
            iv_ali.visibility = View.VISIBLE
            iv_wechat.visibility = View.VISIBLE
            iv_phone.visibility = View.GONE
            view1.visibility = View.VISIBLE
            view2.visibility = View.GONE
            tv_login.background = resources.getDrawable(R.drawable.shape_dark_red)
            ll_login_phone.visibility = View.VISIBLE
            iv_ali_wechat_head.visibility = View.GONE
            tv_login.text = "登录"
        }



        // Maps the density to a scale for the coordinates below. For example, 400 dpi falls in
        // 320–480 and gives 1.5, so the first point (126, 19) becomes (189, 28.5). Outside 121–640
        // no branch matches and count keeps its previous value, 0 on the first run, which puts
        // every point at (0, 0).
        dpi = Utils.getDpi(this)
        if (120 < dpi && 160 >= dpi)
            count = 0.5f
        else if (160 < dpi && 240 >= dpi)
            count = 0.75f
        else if (240 < dpi && 320 >= dpi)
            count = 1f
        else if (320 < dpi && 480 >= dpi)
            count = 1.5f
        else if (480 < dpi && 640 >= dpi)
            count = 2f

        // Each path starts where the previous one ends: (126,19) → (427,235) → (395,475) →
        // (281,780) → (446,880) → (554,1091). The five views each loop over one consecutive
        // segment of a single curve.
        val path = Path()
        path.moveTo(126 * count, 19 * count)
        path.quadTo(427 * count, 121 * count, 427 * count, 235 * count) // 使用 quadTo 绘制贝塞尔曲线
        startAnimatorPath(button, path);


        val path1 = Path()
        path1.moveTo(427 * count, 235 * count)
        path1.cubicTo(
            427 * count,
            330 * count,
            328 * count,
            256 * count,
            395 * count,
            475 * count
        ) // 使用 cubicTo 绘制贝塞尔曲线
        startAnimatorPath(button2, path1);

        val path2 = Path()
        path2.moveTo(395 * count, 475 * count)
        path2.cubicTo(
            461 * count,
            593 * count,
            217 * count,
            663 * count,
            281 * count,
            780 * count
        ) // 使用 cubicTo 绘制贝塞尔曲线
        startAnimatorPath(button3, path2);

        val path3 = Path()
        path3.moveTo(281 * count, 780 * count)
        path3.cubicTo(
            320 * count,
            850 * count,
            400 * count,
            862 * count,
            446 * count,
            880 * count
        ) // 使用 cubicTo 绘制贝塞尔曲线
        startAnimatorPath(button4, path3);

        val path4 = Path()
        path4.moveTo(446 * count, 880 * count)
        path4.cubicTo(
            494 * count,
            900 * count,
            554 * count,
            950 * count,
            554 * count,
            1091 * count
        ) // 使用 cubicTo 绘制贝塞尔曲线
        startAnimatorPath(button5, path4);


    }


    // On API 21 and above, animates the view's X and Y together along the path, at constant speed,
    // 8 s per pass, repeating forever (repeat count -1). On older versions the view does not move
    // and nothing is added to animators.
    private fun startAnimatorPath(view: ImageView, path: Path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
            objectAnimator.setDuration(8000);
            objectAnimator.setInterpolator(LinearInterpolator());
            objectAnimator.setRepeatCount(-1);
            objectAnimator.start();
            animators.add(objectAnimator)
        }
    }


    // Registers clicks for every button plus watchers on both fields. The watchers only restyle
    // tv_login; login() checks the fields again when tapped.
    override fun initData() {
        tv_getcode.setOnClickListener(this)
        tv_login.setOnClickListener(this)
        iv_ali.setOnClickListener(this)
        iv_wechat.setOnClickListener(this)
        iv_phone.setOnClickListener(this)
        tv_agree.setOnClickListener(this)
        tv_agreement.setOnClickListener(this)
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A trimmed length of exactly 11 counts as a phone number, the same length getCode
                // demands.
                phone = s!!.toString().trim().length == 11
                if (phone && code) {
                    tv_login.setBackgroundResource(R.drawable.shape_light_red)
                } else {
                    tv_login.setBackgroundResource(R.drawable.shape_dark_red)
                }
            }
        })
        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text counts, spaces included. login() trims before its own empty
                // check.
                code = s!!.isNotEmpty()
                if (phone && code) {
                    tv_login.setBackgroundResource(R.drawable.shape_light_red)
                } else {
                    tv_login.setBackgroundResource(R.drawable.shape_dark_red)
                }
            }
        })
    }

    // Removes a still-valid WeChat authorization so that a later wechatLogin goes through
    // authorize instead of reusing cached user data.
    private fun removeAccount() {
        val platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
    }


    var mLastTime: Long = 0
    var mCurTime: Long = 0
    private var mClickCount = 0
    private var DELAY = 500


    override fun onClick(v: View?) {
        when (v!!.id) {
            // Unlike the login actions, requesting a code is not blocked by the agreement flag.
            R.id.tv_getcode -> {
                getCode(3)
            }
            // Dispatches on the stored login type, not on which fields are filled.
            R.id.tv_login -> {
                if (!agreement) {
                    ToastUtil.showToast("请同意服务勾选政策")
                    return
                }
                if (loginType == Const.ALILOGIN) {
                    getaliLogin()
                } else if (loginType == Const.WECHATLOGIN) {
                    wechatLogin()
                } else {
                    login()
                }

            }
            // Switches to phone login: it stores PHONELOGIN, drops the WeChat authorization and
            // reruns initView. That rerun rebuilds the layout and also starts another set of path
            // animators, which join animators.
            R.id.iv_phone -> {
                kv!!.encode(Const.LOGIN_TYPE, Const.PHONELOGIN);
                removeAccount()
                initView()
            }
            R.id.iv_ali -> {
                if (!agreement) {
                    ToastUtil.showToast("请同意服务勾选政策")
                    return
                }
                change = 1
                getaliLogin()
            }
            R.id.iv_wechat -> {
                if (!agreement) {
                    ToastUtil.showToast("请同意服务勾选政策")
                    return
                }
                change = 1
                wechatLogin()
            }
            R.id.tv_agreement -> {
                startActivity(Intent(this, AgreementActivity::class.java))
            }
            R.id.tv_agree -> {
                agreement = !agreement
                if (agreement) {
                    Utils.setTextDrawable(tv_agree, this, R.mipmap.checked, 2)
                } else {
                    Utils.setTextDrawable(tv_agree, this, R.mipmap.uncheck, 2)
                }
            }
        }
    }

    // Needs the WeChat client installed. If ShareSDK already holds a valid authorization with a
    // non-empty user id, the cached id, name and icon go straight to WeChatLoginApp, with gender
    // "m" sent as "1" and anything else as "0". Otherwise authorize asks for user info, and the
    // result arrives in onComplete, onError or onCancel.
    private fun wechatLogin() {
        if (!MyApplication.getInstance().getWX_API().isWXAppInstalled) {
            ToastUtil.showToast("您还未安装微信客户端")
            return
        }
        val plat = ShareSDK.getPlatform(Wechat.NAME)
        plat.platformActionListener = this
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false)
        // onComplete copies this into msg.arg2, and handleMessage only posts the login when it
        // equals 1.
        action = 1
        if (plat.isAuthValid()) {
            val db = plat.db
            if ("" != db.userId) {
                if (db.userGender == "m") {
                    WeChatLoginApp(db.userId, db.userName, db.userIcon,"1")
                } else
                    WeChatLoginApp(db.userId, db.userName, db.userIcon,"0")
            } else
                authorize(plat,1)
        } else
            authorize(plat,1)
    }


    private var action = 0
    // Calls showUser(null), which reports back through the listener that wechatLogin registered.
    private fun authorize(plat: Platform,type:Int) {
        plat.showUser(null)
    }

    // Both fields are trimmed and must be non-empty; the phone length is not rechecked here. On
    // status 0 it stores the token, PHONELOGIN type and serialized user data, then finishes; other
    // statuses toast the server message.
    private fun login() {
        val phone = et_phone.text.toString().trim()
        val code = et_code.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("验证码不能为空")
            return
        }

        OkGo.post<LoginBean>("https://www.shop.example//index.php/?s=/wap/login/index")
            .params("username", phone)
            .params("send_param", code)
            .execute(object : AbsCallback<LoginBean>() {
                override fun onSuccess(response: Response<LoginBean>?) {
                    val body = response!!.body()
                    if (body.status == 0) {
                        kv!!.encode(Const.LOGIN_ASSTOKEN, body.data.asstoken)
                        kv!!.encode(Const.LOGIN_TYPE, Const.PHONELOGIN)
                        kv!!.encode(Const.USERINFO, Gson().toJson(body.data));
                        MinePageFragment.TO_LOGIN = true
                        finish()
                    } else ToastUtil.showToast(body.message)
                }

                @Throws(IOException::class)
                override fun convertResponse(response: okhttp3.Response?): LoginBean {
                    // ResponseBody.string() consumes the body, and the parsed bean becomes
                    // response.body() in onSuccess.
                    return Gson().fromJson(response!!.body()!!.string(), LoginBean::class.java)
                }

            })
    }

    // Rejects an empty number or one that is not 11 characters before anything else. sendstatus is
    // passed through unchanged as a request parameter.
    private fun getCode(sendstatus: Int) {
        val phone = et_phone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空")
            return
        }
        if (phone.length != 11) {
            ToastUtil.showToast("请输入正确的手机号")
            return
        }
        // The countdown starts before the request is sent, whatever its outcome. In onSuccess,
        // only a status of 0 shows the server's message.
        timer.start()
        OkGo.post<getCodeBean>("https://www.shop.example//index.php/?s=/wap/login/sendCode")
            .params("phone_number", et_phone.text.toString().trim())
            .params("sendstatus", sendstatus)
            .execute(object : AbsCallback<getCodeBean>() {
                override fun onSuccess(response: Response<getCodeBean>?) {
                    val body = response!!.body()
                    if (body.status == 0) {
                        ToastUtil.showToast(body.message)
                    }
                }

                @Throws(IOException::class)
                override fun convertResponse(response: okhttp3.Response?): getCodeBean {
                    return Gson().fromJson(response!!.body()!!.string(), getCodeBean::class.java)
                }

            })
    }


    // Asks the server for an Alipay auth info string. A missing body or null data ends the flow
    // without a message; otherwise the string goes to getAuthResultFromAuthInfo.
    private fun getaliLogin() {
        OkGo.post<AliyLoginBean>("https://www.shop.example//index.php/?s=/wap/Login/alipay_Login")
            .execute(object : AbsCallback<AliyLoginBean>() {
                override fun onSuccess(response: Response<AliyLoginBean>?) {

                    val body = response?.body()
                    if (body != null) {
                        val data = body.data
                        if (data != null) {
                            getAuthResultFromAuthInfo(data)
                        }
                    }
                }

                @Throws(IOException::class)
                override fun convertResponse(response: okhttp3.Response?): AliyLoginBean {
                    var bean = Gson().fromJson(response!!.body()!!.string(), AliyLoginBean::class.java)
                    return bean

                }

            })
    }

    // Receives the messages built by the three ShareSDK listener callbacks. arg1 of 1 means
    // success with the Platform in obj, 2 means error and 3 means cancel. Returning true marks the
    // message as handled.
    override fun handleMessage(msg: Message?): Boolean {
        when (msg!!.arg1) {
            1 -> {
                //成功
                val plat = msg.obj as Platform
                val openid = plat.getDb().userId
                val nickname = plat.getDb().userName
                val user_headimg = plat.getDb().userIcon
                val sex = plat.getDb().userGender
                // Proceeds only for authorizations that wechatLogin started, since it sets action
                // to 1.
                if (msg.arg2 == 1) {
                    val wxLoginResultBean = WxLoginResultBean()
                    wxLoginResultBean.msg = "微信登录成功"
                    wxLoginResultBean.status = "1"
                    val dataBean = WxLoginResultBean.DataBean()
                    dataBean.nickname = nickname
                    dataBean.uid = openid
                    dataBean.type = "0"
                    dataBean.user_headimg = user_headimg
                    // Maps gender here as empty → "2", "m" → "1", anything else → "0". The cached
                    // path in wechatLogin sends "0" for an empty gender instead.
                    if (TextUtils.isEmpty(sex)) {
                        dataBean.sex = "2"
                    } else {
                        if (sex == "m")
                            dataBean.sex = "1"
                        else
                            dataBean.sex = "0"
                    }
                    wxLoginResultBean.data = dataBean
                    // WeChatLoginApp receives only the uid, nickname, avatar and mapped sex. The
                    // bean's msg, status and type stay local.
                    WeChatLoginApp(wxLoginResultBean.data.uid, nickname, user_headimg, dataBean.sex)

                }
            }
            2 -> {
                //失败
                ToastUtil.showToast("授权登录失败")
            }
            3 -> {
                //取消
                ToastUtil.showToast("授权登录取消")
            }
        }
        return true

    }

    // Hands the authorization result to handleMessage through UIHandler, with arg1 = 1 and arg2
    // carrying action.
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        val msg = Message()
        msg.what = MSG_ACTION_CCALLBACK
        msg.arg1 = 1
        msg.arg2 = action
        msg.obj = platform
        UIHandler.sendMessage(msg, this)
    }

    // arg2 stays 0 and obj carries the throwable. handleMessage does not read either and only
    // shows a fixed toast.
    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        val msg = Message()
        msg.what = MSG_ACTION_CCALLBACK
        msg.arg1 = 2
        msg.obj = throwable
        UIHandler.sendMessage(msg, this)
    }

    // Reported to handleMessage with arg1 = 3, which shows a cancel toast.
    override fun onCancel(platform: Platform, i: Int) {
        val msg = Message()
        msg.what = MSG_ACTION_CCALLBACK
        msg.arg1 = 3
        msg.obj = platform
        UIHandler.sendMessage(msg, this)
    }

    // Both the cached and the callback WeChat paths end here. It posts the identity with type 0.
    // On status 0 it stores the WECHATLOGIN type, user data, avatar and token, sets
    // MinePageFragment.TO_LOGIN and finishes; other statuses show the server message.
    private fun WeChatLoginApp(
        openid: String,
        nickname: String,
        user_headimg: String,
        sex: String
    ) {
        OkGo.post<WeChatLoginAppBean>("https://www.shop.example//index.php/?s=/wap/Login/wc_alipay_Login")
            .params("type", 0)
            .params("uid", openid)
            .params("nickname", nickname)
            .params("user_headimg", user_headimg)
            .params("sex", sex)
            .execute(object : AbsCallback<WeChatLoginAppBean>() {
                override fun onSuccess(response: Response<WeChatLoginAppBean>?) {
                    val body = response!!.body()
                    if (body.status == 0) {
                        kv!!.encode(Const.LOGIN_TYPE, Const.WECHATLOGIN)
                        kv!!.encode(Const.USERINFO, Gson().toJson(body.data));
                        kv!!.encode(Const.LOGIN_HEAD, body.data.user_headimg)
                        kv!!.encode(Const.LOGIN_ASSTOKEN, body.data.asstoken)
                        MinePageFragment.TO_LOGIN = true
                        finish()
                    } else ToastUtil.showToast(body.message)
                }

                @Throws(IOException::class)
                override fun convertResponse(response: okhttp3.Response?): WeChatLoginAppBean {
                    return Gson().fromJson(
                        response!!.body()!!.string(),
                        WeChatLoginAppBean::class.java
                    )
                }

            })
    }

    // Cancels the countdown and every looping animator before teardown. Both would otherwise keep
    // running and touching this activity's views.
    override fun onDestroy() {
        timer.cancel()
        for (animator in animators) animator.cancel()
        super.onDestroy()
    }

    // Returns the layout whose views the synthetic import binds to the fields used above.
    override fun intiLayout(): Int {
        return R.layout.activity_login2
    }


}
