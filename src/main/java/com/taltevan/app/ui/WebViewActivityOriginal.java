/*
 * Shows the page named by the WEB_TARGET_URL extra in a JavaScript-enabled BridgeWebView and
 * exposes an AndroidtoJs object to page script as "webViewJavascriptBridge". Page script uses it
 * to start WeChat or Alipay login, WeChat or Alipay payment, ShareSDK sharing, clipboard copy,
 * update checks, logout and exit. Results go back by loading javascript: URLs that call page
 * functions such as pay_callback, onLoginWeChat, onLoginAlipay and get_login_info. The volatile
 * ownPage flag, recomputed by isOwnPage at every page start, gates token access, logout, both
 * payments and exit. SDK results that arrive on worker threads reach the WebView through mHandler
 * or UIHandler.
 */
package com.taltevan.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;
import com.mob.tools.utils.UIHandler;
import com.taltevan.app.Bean.AppVersionInfoBean;
import com.taltevan.app.Bean.AuthResult;
import com.taltevan.app.Bean.CenterShareBean;
import com.taltevan.app.Bean.CheckUpdateBean;
import com.taltevan.app.Bean.GameShareBean;
import com.taltevan.app.Bean.GoodsBean;
import com.taltevan.app.Bean.LoginBean;
import com.taltevan.app.Bean.ResultBean;
import com.taltevan.app.Bean.ShareBean;
import com.taltevan.app.Bean.ali.PayResult;
import com.taltevan.app.Bean.wx.PrePayWeChatEntity;
import com.taltevan.app.Bean.wx.WxLoginResultBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.utils.AppVersionUtil;
import com.taltevan.app.utils.ImageFilePath;
import com.taltevan.app.utils.ScreenShotUtils;
import com.taltevan.app.utils.ToastUtil;
import com.taltevan.app.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Registered with ARouter under this path; it implements PlatformActionListener to receive
 * ShareSDK login outcomes and Handler.Callback so UIHandler can hand them to handleMessage.
 */
@Route(path = "/ui/WebViewActivityOriginal")
public class WebViewActivityOriginal extends BaseActivity implements PlatformActionListener, Handler.Callback {
    /**
     * Request code for the chooser opened by onShowFileChooser; onActivityResult sends its result
     * to mFilePathCallback.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;

    /**
     * Request code for the openFileChooser variants; onActivityResult sends its result to
     * mUploadMessage.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 2;
    /**
     * Put in msg.what by onComplete, onError and onCancel; handleMessage switches on arg1, so arg1
     * alone tells the outcome apart.
     */
    private static final int MSG_ACTION_CCALLBACK = 0;
    //App自己的页面所在的域名，只有这些页面能取token、支付、登出和退出App
    private static final List<String> OWN_HOSTS = Arrays.asList("www.shop.example", "shop.example", "www.mall.example", "mall.example");
    /**
     * Pending callback from an openFileChooser variant; onActivityResult answers it once and then
     * clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it once and then clears
     * it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * createImageFile stores a plain path here, onShowFileChooser then adds the file: prefix, and
     * onActivityResult parses it as the result when the camera returns no data intent.
     */
    private String mCameraPhotoPath;
    /**
     * Filled by ARouter from the WEB_TARGET_URL extra; initWeb loads it, and onBackPressed leaves
     * the activity when the WebView is back on this URL.
     */
    @Autowired(name = "WEB_TARGET_URL")
    String targetUrl;
    /**
     * Set to 1 by LoginWeChat and copied into msg.arg2 by onComplete; handleMessage only builds
     * the login result for the page when arg2 is 1.
     */
    private int action;
    private BridgeWebView mWebView;
    /**
     * Set by startLogin when the login screen opens; onResume reloads the page once and clears it.
     */
    private boolean toLogin;
    /**
     * Volatile because the page-start callback writes it on the UI thread while
     * JavascriptInterface methods read it on the WebView's bridge thread.
     */
    private volatile boolean ownPage;//当前页面是否是App自己的页面

    /**
     * Read from the goods_id extra only when flag is "1"; initWeb then sends it to the page's
     * functionInJs handler.
     */
    private String mGoodsId;

    private String mFlag;
    /**
     * Registered at the end of initWeb and unregistered in onDestroy.
     */
    private MyBroadcastReciver receiver;
    /**
     * Overlay that onPageFinished hides four seconds after each page finishes and onResume hides
     * at once.
     */
    private ImageView iv_bg;
    /**
     * Download address from the update response; the dialog's update button opens it with
     * ACTION_VIEW.
     */
    private String updata_url;
    private String version_name;
    /**
     * Becomes true once the server reports an update; showUpdateDialog uses it to choose the
     * headline text and what the update button does.
     */
    private boolean isDown = false;
    /**
     * Only ever set to true, so once a forced update is reported every later dialog in this
     * activity hides the cancel button.
     */
    private boolean force_update = false;
    /**
     * msg.what that LoginAlipay puts on its auth result so mHandler sends it to onLoginAlipay;
     * payment results use 7 instead.
     */
    private static final int SDK_AUTH_FLAG = 6;
    /**
     * Release notes from the update response, shown in the dialog after Html.fromHtml.
     */
    private String remark;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ACTION_CCALLBACK:
                    break;
                case 7:
                    // msg.obj is the result map that payV2 returned in payAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Success and failure send the same ResultBean shape to pay_callback; only
                    // status ("1" or "0") and msg differ.
                    ResultBean resultBean = new ResultBean();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WebViewActivityOriginal.this, "支付成功", Toast.LENGTH_SHORT).show();
                        resultBean.status = "1";
                        resultBean.msg = "支付成功";
                        String jsonStr = new Gson().toJson(resultBean);
                        // The Gson output is spliced in unquoted, so the page receives it as a
                        // JavaScript object literal argument.
                        mWebView.loadUrl("javascript:pay_callback(" + jsonStr + ")");
                    } else {
                        resultBean.status = "0";
                        resultBean.msg = "支付失败";
                        String jsonStr = new Gson().toJson(resultBean);
                        mWebView.loadUrl("javascript:pay_callback(" + jsonStr + ")");
                        Toast.makeText(WebViewActivityOriginal.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SDK_AUTH_FLAG:
                    // msg.obj is the map that authV2 returned in LoginAlipay; the whole AuthResult
                    // is serialized for the page.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    authResult.getResultStatus();
                    String result = new Gson().toJson(authResult);
                    mWebView.loadUrl("javascript:onLoginAlipay(" + result + ")");
                    break;
                default:
                    break;
            }
        }
    };

    //diss掉广告页面
    private Handler handler = new Handler();
    /**
     * Posted by onPageFinished with a delay; since it only hides iv_bg, running it again for later
     * pages leaves the view hidden.
     */
    private Runnable myRunnable = new Runnable() {
        public void run() {
            iv_bg.setVisibility(View.GONE);
        }
    };

    private long exitTime = 0;

    /**
     * Supplies the layout whose views initWeb looks up by id.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Reads the flag and goods_id extras, then injects targetUrl before initWeb; with the two
     * calls swapped, initWeb would load a targetUrl that is still null.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        mFlag = intent.getStringExtra("flag");
        if (mFlag != null && mFlag.equals("1")) {
            mGoodsId = intent.getStringExtra("goods_id");
        }
        ARouter.getInstance().inject(this);
        initWeb();

    }

    /**
     * Posts the installed version name to the update endpoint; when an update is reported it
     * stores its address, version and notes and opens showUpdateDialog. flag 1, passed by
     * checkAppVersion, also toasts when nothing newer exists, and any other flag stays silent.
     */
    public void update(final int flag) {
        String versionName = AppVersionUtil.getVersionName(this);
        //获取远程服务器端的版本信息
        PostRequest<CheckUpdateBean> request = OkGo.<CheckUpdateBean>post("https://shop.example/index.php?s=/wap/Index/version")
                .params("version", versionName)
                .params("type", "1")
                .params("appname", getString(R.string.app_name));
        request.execute(new AbsCallback<CheckUpdateBean>() {
            @Override
            public CheckUpdateBean convertResponse(Response response) throws Throwable {
                // Parses the raw body with Gson into the CheckUpdateBean that onSuccess receives.
                String json = response.body().string();
                CheckUpdateBean bean = new Gson().fromJson(json, CheckUpdateBean.class);
                return bean;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CheckUpdateBean> response) {
                CheckUpdateBean bean = response.body();
                // Both must hold: status 0 and is_update 1. For example status 0 with is_update 0
                // falls to the else branch, which toasts only when flag is 1.
                if (bean.getStatus() == 0 && bean.getData().getIs_update() == 1) {
                    isDown = true;
                    // Compared as text, so only the exact string "1" forces the update.
                    if (bean.getData().getForce_update().equals("1")) {
                        force_update = true;//强制升级
                    }
                    updata_url = bean.getData().getUrl();
                    version_name = bean.getData().getVer_nod();
                    remark = bean.getData().getRemark();
                    showUpdateDialog();
                } else if (flag == 1) {
                    ToastUtil.showToast("当前已是最新版本");
                }
            }
        });
    }

    /**
     * Builds a dialog that cannot be dismissed by Back or by touching outside, holding
     * dialog_update, centered and sized from the screen.
     */
    private void showUpdateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        // show() comes first because AlertDialog installs its own content when first shown;
        // setting the window's content view afterwards replaces it with dialog_update.
        dialog.show();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        dialog.getWindow().setContentView(inflate);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_new = inflate.findViewById(R.id.tv_new);
        TextView tv_update = inflate.findViewById(R.id.tv_update);
        ImageView iv_cancel = inflate.findViewById(R.id.iv_cancel);

        TextView tvContent = inflate.findViewById(R.id.tv_content);
        if (isDown) {
            tv_new.setText("发现新版本：" + version_name);
        } else {
            tv_new.setText("当前版本：" + AppVersionUtil.getVersionName(this) + "，未发现新版本");
        }
        tvContent.setText(Html.fromHtml(remark));
        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 设置宽度
        // For example on a 1080 x 1920 display the dialog becomes 918 x 1536 pixels; the casts
        // drop any fraction.
        p.width = (int) (d.getWidth() * 0.85);// 宽度设置为屏幕的0.85
        //设置高度
        p.height = (int) (d.getHeight() * 0.8); //高度设置为屏幕的0.8
        window.setAttributes(p);
        //设置点击事件
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an update, dismisses, hands updata_url to whatever app handles ACTION_VIEW
                // and closes this activity.
                if (isDown) {
                    dialog.dismiss();
                    Uri uri = Uri.parse(updata_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast("当前版本已是最新版本");
                    dialog.dismiss();
                }
            }
        });

        // A forced update leaves no cancel button, so the dialog can only be left through the
        // update button.
        if (force_update) {
            //强制升级
            iv_cancel.setVisibility(View.GONE);
        } else {
            //非强制升级是否显示取消按钮
            iv_cancel.setVisibility(View.VISIBLE);
        }
        //设置点击事件
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (force_update) {
                    //如果是强制升级,点了取消按钮直接关闭当前页面
                    finish();
                }

            }
        });
    }

    /**
     * Asks the server for the Alipay order string of orderId; on ret "200" it passes info to
     * payAlipay, otherwise it toasts the server's mas text.
     */
    public void postOrderId(String orderId) {
        PostRequest<String> request = OkGo.<String>post("https://shop.example/index.php/?s=/wap/paywx/order_info_alipay")
                .params("orderid", orderId);
        request.execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) throws Throwable {
                // An empty string here makes new JSONObject throw in onSuccess, which then takes
                // the failure path.
                if (null != response.body()) {
                    return response.body().string();
                } else {
                    return "";
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    // Android's JSONObject.getString coerces values to text, so a numeric 200 in
                    // the response matches as well.
                    if (jsonObject.getString("ret").equals("200")) {
                        String info = jsonObject.getString("info");
                        payAlipay(info);
                    } else {
                        // A missing mas key throws JSONException, which lands in the catch below
                        // and reports failure to the page.
                        ToastUtil.showToast(jsonObject.getString("mas"));
                    }
                } catch (JSONException e) {
                    // Any JSON error toasts failure and calls pay_callback with status "0", the
                    // same shape the Alipay handler sends.
                    e.printStackTrace();
                    ToastUtil.showToast("支付失败");
                    mWebView.loadUrl("javascript:pay_callback({\"status\":\"0\",\"msg\":\"支付失败\"})");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches WeChat prepay parameters for orderId and passes them to WeChatPay; the order is sent
     * under order_id here, while postOrderId uses orderid.
     */
    public void postOrderIdwx(String orderId) {
        PostRequest<String> request = OkGo.<String>post("https://shop.example/index.php/?s=/wap/paywx/wx_pay")
                .params("order_id", orderId);
        request.execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) throws Throwable {
                if (null != response.body()) {
                    return response.body().string();
                } else {
                    return "";
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    PrePayWeChatEntity prepayEntity = new PrePayWeChatEntity();
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("ret").equals("200")) {
                        // Each getString throws if its key is absent, and the broad catch below
                        // then reports failure to the page.
                        JSONObject info = jsonObject.getJSONObject("info");
                        prepayEntity.prepayid = info.getString("prepayid");
                        prepayEntity.appid = info.getString("appid");
                        prepayEntity.partnerid = info.getString("partnerid");
                        prepayEntity.noncestr = info.getString("noncestr");
                        prepayEntity.timestamp = info.getString("timestamp");
                        prepayEntity.sign = info.getString("sign");
                        // The response key package is stored in packageValue, which WeChatPay
                        // copies into PayReq.packageValue.
                        prepayEntity.packageValue = info.getString("package");
                        WeChatPay(prepayEntity);
                    } else {
                        ToastUtil.showToast(jsonObject.getString("mas"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("支付失败");
                    mWebView.loadUrl("javascript:pay_callback({\"status\":\"0\",\"msg\":\"支付失败\"})");
                }
            }
        });
    }

    /**
     * 支付宝支付业务
     */
    public void payAlipay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map
        // returns to the main thread through mHandler with what 7.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivityOriginal.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 7;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // Each call uses the same tmp.png at the external storage root, so a new capture
        // overwrites the previous one.
        File tempFile = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        this.mCameraPhotoPath = tempFile.getAbsolutePath();
        // An IOException from createNewFile is only printed, and the File is returned anyway.
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tempFile;
    }

    /**
     * Configures the WebView, exposes AndroidtoJs, decides ownPage for targetUrl before loading
     * it, sends the goods id to the page when flag is "1", installs the clients and registers the
     * broadcast receiver.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWeb() {
        iv_bg = findViewById(R.id.iv_bg);//广告页面
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true); // Enable Zooming
        settings.setBuiltInZoomControls(true); // Allow zoom content
        settings.setDisplayZoomControls(false); // Hide the zoom controls
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        String dir = getCacheDir() + "/baidudata";
        // Geolocation data is kept under the app's cache directory.
        settings.setGeolocationDatabasePath(dir);
        settings.setJavaScriptEnabled(true);// 设置能够解析Javascript
        // 向JS提供java主动调用的方法(第二个参数是js调用java的key)
        mWebView.addJavascriptInterface(new AndroidtoJs(), "webViewJavascriptBridge");

        // Set before loadUrl so a bridge call made before the first onPageStarted already sees the
        // right value.
        ownPage = isOwnPage(targetUrl);
        mWebView.loadUrl(targetUrl);

        if (mFlag != null && mFlag.equals("1")) {
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setGoods_id(mGoodsId);
            String jsonStr = new Gson().toJson(goodsBean);
            // Sends the goods_id JSON to the page's functionInJs handler; the page's reply is only
            // logged.
            mWebView.callHandler("functionInJs", jsonStr, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Timber.e("来自web的回传数据%s", data);
                }

            });
        }

        // MyWebViewClient extends BridgeWebViewClient, so JsBridge message URLs are still handled
        // after this client replaces the default.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin without asking the user; the false argument
                // means the grant is not remembered.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Forwards page console output to Timber as level, text, source and line.
                Timber.tag("onConsoleMessage").i("[" + consoleMessage.messageLevel() + "] "
                        + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":"
                        + consoleMessage.lineNumber() + ")");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Timber.tag("onConsoleMessage").i("message：" + message + ",lineNumber：" + lineNumber + " ,sourceID： " + sourceID);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // An unfinished earlier request is answered with null before the new callback is
                // stored.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is offered only when some app handles ACTION_IMAGE_CAPTURE and
                // the target file was created.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (Exception e) {
                        Timber.e(e, "Unable to create Image File");

                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Stored with the file: scheme so onActivityResult can hand it to
                        // Uri.parse directly.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // The content picker is the chooser's main intent and the camera intent rides as
                // an extra initial entry; when no camera app exists intentArray is empty and only
                // pickers appear.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells the WebView that this method took the request and will
                // answer filePathCallback.
                return true;
            }

            // Not part of the public WebChromeClient API, which is why none of these variants
            // carries @Override; they all store the callback in mUploadMessage and open an
            // image-only content picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                        FILE_CHOOSER_RESULT_CODE);

            }

            // Same flow as above; acceptType is ignored and the picker stays limited to images.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "Image Chooser"),
                        FILE_CHOOSER_RESULT_CODE);

            }

            // Same flow; acceptType and capture are ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), WebViewActivityOriginal.FILE_CHOOSER_RESULT_CODE);

            }
        });
        // Both json and NAME are registered, but MyBroadcastReciver acts only on json.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("json");
        intentFilter.addAction("NAME");
        receiver = new MyBroadcastReciver();
        registerReceiver(receiver, intentFilter);
    }

    /**
     * True only for an https URL whose host is in OWN_HOSTS; null gives false, and an http URL on
     * a listed host also gives false.
     */
    private static boolean isOwnPage(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        return uri != null && "https".equals(uri.getScheme()) && OWN_HOSTS.contains(uri.getHost());
    }

    //	        申请相册权限
    public static boolean applyPermissionAlbum(Activity activity) {
        // The non-short-circuit | runs all three checks; if any permission is missing, all three
        // are requested with code 10 and false returns at once, without waiting for the user's
        // answer.
        boolean notGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED |
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED |
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (notGranted) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 10);
            return false;
        }
        return true;
    }

    /**
     * Shares the image at bgj/shareScreen.jpg under external storage; DoShare calls this only
     * after ScreenShotUtils.saveScreenToFile reports success.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "/bgj/shareScreen.jpg");
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        // For each listed platform the text, title and title link are cleared so the image goes
        // out alone; the two WeChat targets also get the image share type.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equalsIgnoreCase(QQ.NAME)) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "/bgj/shareScreen.jpg");
                } else if (platform.getName().equalsIgnoreCase(QZone.NAME)) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "/bgj/shareScreen.jpg");
                } else if (platform.getName().equalsIgnoreCase(Wechat.NAME)) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "/bgj/shareScreen.jpg");
                } else if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "/bgj/shareScreen.jpg");
                }
            }

        });


        // 启动分享GUI
        oks.show(this);
    }


    /**
     * content is parsed with Gson inside onShare, once for each platform the user picks; only the
     * two WeChat targets get parameters set.
     */
    private void showShareFriend(final String content) {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                CenterShareBean centerShareBean = new Gson().fromJson(content, CenterShareBean.class);
                if (platform.getName().equalsIgnoreCase(Wechat.NAME)) {
                    paramsToShare.setTitle(centerShareBean.getTitle());
                    paramsToShare.setText(centerShareBean.getDescript());
                    paramsToShare.setImageUrl(centerShareBean.getLogo());
                    // Appended with &, so the share address is expected to carry a query already;
                    // for example ?id=5 becomes ?id=5&type=2, and Moments gets type=3.
                    paramsToShare.setUrl(centerShareBean.getShareAddress() + "&type=2");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                } else if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                    paramsToShare.setTitle(centerShareBean.getTitle());
                    paramsToShare.setText(centerShareBean.getDescript());
                    paramsToShare.setImageUrl(centerShareBean.getLogo());
                    paramsToShare.setUrl(centerShareBean.getShareAddress() + "&type=3");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }

        });
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.facing_each_other);
        String label = "面对面";
        // 显示自定义分享图标
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {

            }
        };
        // Adds an extra icon with this label to the share sheet.
        oks.setCustomerLogo(logo, label, listener);
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * 网址分享
     */
    private void showShareUrl(final ShareBean shareBean) {
        // Shares a web page: QQ and QZone carry the link in titleUrl, while the three WeChat
        // targets carry it in url with SHARE_WEBPAGE.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equalsIgnoreCase(QZone.NAME) || platform.getName().equalsIgnoreCase(QQ.NAME)) {
                    // 此处填入的是文本内容
                    paramsToShare.setText(shareBean.getDescription());
                    paramsToShare.setTitle(shareBean.getTitle());
                    paramsToShare.setTitleUrl(shareBean.getShareAddress());
                    paramsToShare.setImageUrl(shareBean.getImgSrc());
                } else if (platform.getName().equalsIgnoreCase(Wechat.NAME) || platform.getName().equalsIgnoreCase(WechatMoments.NAME)
                        || platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                    paramsToShare.setTitle(shareBean.getTitle());
                    paramsToShare.setText(shareBean.getDescription());
                    paramsToShare.setImageUrl(shareBean.getImgSrc());
                    paramsToShare.setUrl(shareBean.getShareAddress());
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }

        });
        oks.show(this);
    }

    /**
     * web游戏直接分享链接
     */
    private void showShareGameUrlApp(final GameShareBean shareBean) {
        // Opens straight on one platform chosen from getPlatform(); any value other than the three
        // names falls back to QZone, and getPlatform must not be null because equals is called on
        // it.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //类型说明
        //        WechatSession;//微信好友
        //        WechatTimeline;//微信朋友圈
        //        QQFriend;//QQ好友
        //        QZone;//QQ空间 默认
        if (shareBean.getPlatform().equals("WechatSession")) {
            oks.setPlatform(Wechat.NAME);
        } else if (shareBean.getPlatform().equals("WechatTimeline")) {
            oks.setPlatform(WechatMoments.NAME);
        } else if (shareBean.getPlatform().equals("QQFriend")) {
            oks.setPlatform(QQ.NAME);
        } else {
            oks.setPlatform(QZone.NAME);
        }
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equalsIgnoreCase(QZone.NAME) || platform.getName().equalsIgnoreCase(QQ.NAME)) {
                    // Without a url, only the first image is shared; with neither url nor images,
                    // the parameters are left as they are.
                    if (TextUtils.isEmpty(shareBean.getUrl())) {
                        List<String> images = shareBean.getImages();
                        if (images != null && images.size() != 0) {
                            //分享图片
                            paramsToShare.setText(null);
                            paramsToShare.setTitle(null);
                            paramsToShare.setTitleUrl(null);
                            paramsToShare.setImageUrl(shareBean.getImages().get(0));
                        }
                    } else {
                        // 此处填入的是文本内容
                        paramsToShare.setText(shareBean.getText());
                        paramsToShare.setTitle(shareBean.getTitle());
                        paramsToShare.setTitleUrl(shareBean.getUrl());
                        // Link shares use the app's launcher icon as the thumbnail.
                        paramsToShare.setImageData(BitmapFactory.decodeResource(WebViewActivityOriginal.this.getResources(), R.mipmap.ic_launcher));
                    }
                } else if (platform.getName().equalsIgnoreCase(Wechat.NAME) || platform.getName().equalsIgnoreCase(WechatMoments.NAME)
                        || platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                    if (TextUtils.isEmpty(shareBean.getUrl())) {
                        List<String> images = shareBean.getImages();
                        if (images != null && images.size() != 0) {
                            //分享图片
                            paramsToShare.setText(null);
                            paramsToShare.setTitle(null);
                            paramsToShare.setTitleUrl(null);
                            paramsToShare.setShareType(Platform.SHARE_IMAGE);
                            paramsToShare.setImageUrl(shareBean.getImages().get(0));
                        }
                    } else {
                        paramsToShare.setTitle(shareBean.getTitle());
                        paramsToShare.setText(shareBean.getText());
                        paramsToShare.setImageData(BitmapFactory.decodeResource(WebViewActivityOriginal.this.getResources(), R.mipmap.ic_launcher));
                        paramsToShare.setUrl(shareBean.getUrl());
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    }
                }
            }
        });
        oks.show(this);
    }

    /**
     * 正式授权
     */
    private void authorize(Platform platform, int action) {
        // Any stored authorization is removed first, so showUser always runs a fresh login; the
        // outcome comes back through onComplete, onError or onCancel.
        if (platform.isAuthValid()) {
            //如果授权就删除授权资料
            platform.removeAccount(true);
        }
        platform.showUser(null);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // arg1 is 1 for success, 2 for error and 3 for cancel, as set by onComplete, onError and
        // onCancel.
        switch (msg.arg1) {
            case 1: {
                ToastUtil.showToast("授权登陆成功");
                Platform platform = (Platform) msg.obj;
                String userId = platform.getDb().getUserId();//微信用户id
                String userName = platform.getDb().getUserName();//微信用户名
                String userIcon = platform.getDb().getUserIcon();//微信用户头像
                String userGender = platform.getDb().getUserGender();//微信用户性别
                Timber.e("微信登录用户名。。。%s", userName);

                // Only a login started by LoginWeChat, which sets action to 1, sends user data to
                // the page.
                if (msg.arg2 == 1) {//登录
                    WxLoginResultBean wxLoginResultBean = new WxLoginResultBean();
                    wxLoginResultBean.msg = "微信登录成功";
                    wxLoginResultBean.status = "1";

                    WxLoginResultBean.DataBean dataBean = new WxLoginResultBean.DataBean();
                    dataBean.nickname = userName;//昵称
                    dataBean.uid = userId;//微信id
                    dataBean.type = "0";//0微信
                    dataBean.user_headimg = userIcon;//微信头像
                    // Empty gender gives an empty sex; "m" maps to the male label and any other
                    // value to the female label.
                    if (TextUtils.isEmpty(userGender)) {
                        dataBean.sex = "";
                    } else {
                        if (userGender.equals("m")) {
                            dataBean.sex = "男";
                        } else {
                            dataBean.sex = "女";
                        }
                    }
                    wxLoginResultBean.data = dataBean;
                    String result = new Gson().toJson(wxLoginResultBean);
                    // The JSON object is passed unquoted to the page's onLoginWeChat.
                    mWebView.loadUrl("javascript:onLoginWeChat(" + result + ")");
                }
            }
            break;
            case 2: {
                // 失败
                ToastUtil.showToast("授权登陆失败");
            }
            break;
            case 3: {
                ToastUtil.showToast("授权登陆取消");
            }
            break;
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Forwards a successful ShareSDK result to handleMessage through UIHandler; arg2 carries
        // action so handleMessage knows a login was asked for.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = this.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // arg2 stays 0 here, and the Throwable in obj is not read by handleMessage.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }


    /**
     * 微信支付
     */
    private void WeChatPay(PrePayWeChatEntity prepayEntity) {
        // A null entity returns without calling the WeChat SDK.
        if (prepayEntity == null) {
            return;
        }

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, prepayEntity.appid);
        PayReq req = new PayReq();
        req.appId = prepayEntity.appid;
        req.partnerId = prepayEntity.partnerid;
        req.prepayId = prepayEntity.prepayid;
        req.packageValue = prepayEntity.packageValue;
        req.nonceStr = prepayEntity.noncestr;
        req.timeStamp = prepayEntity.timestamp;
        req.sign = prepayEntity.sign;
        // The app is registered under the prepay appid before sendReq hands the request to the
        // WeChat SDK.
        msgApi.registerApp(prepayEntity.appid);
        msgApi.sendReq(req);
    }

    /**
     * Dispatches by request code: 2 for the openFileChooser variants, 1 for onShowFileChooser, and
     * 100 with result code 100 for the login screen.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == mUploadMessage) return;
            // A cancel or missing data gives null, which is still delivered so the page's file
            // input is released.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (null != result) {
                // When ImageFilePath finds a filesystem path for the picked URI, the result
                // becomes a file URI built from that path; otherwise the original URI is kept.
                String path = ImageFilePath.getPath(this, result);
                if (!TextUtils.isEmpty(path)) {
                    result = Uri.parse("file:///" + path);
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture written to EXTRA_OUTPUT may return no data intent, so null data
                // on RESULT_OK is taken as the photo at mCameraPhotoPath.
                if (data == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if (requestCode == 100 && resultCode == 100) {//web端登录
            if (data != null) {
                String loginInfo = data.getStringExtra("login");
                mWebView.loadUrl("javascript:get_login_info(" + loginInfo + ")");
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 模拟按键
     */
    public void actionKey(final int keyCode) {
        // sendKeyDownUpSync may not be called on the main thread, so it runs on a new thread;
        // exceptions are only printed.
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * H5和Andriod交互
     */
    public class AndroidtoJs {

        /**
         * web返回到app的首页
         */
        @JavascriptInterface
        public void GoToHome(String data) {
            // GoToHome runs on the bridge thread; with data "0" it marks the cart tab for
            // MainActivity and finishes, and in every case it posts onBackPressed to the UI
            // thread.
            Timber.e(data);
            if (data != null && data.equals("0")) {//留在购物车
                MainActivity.IS_CART_FRAGMENT_FIRST = true;
                WebViewActivityOriginal.this.finish();
            }

            runOnUiThread(() -> {
                onBackPressed();
            });
        }

        /**
         * web端登出
         */
        @JavascriptInterface
        public void logout(String data) {
            // Pages outside OWN_HOSTS are ignored. Otherwise every entry in the default MMKV store
            // and all WebStorage data are cleared, and LOGOUT true and AUTO_LOGIN false are sent
            // through LiveDataBus with postValue, since this runs off the main thread, before
            // finishing.
            if (!ownPage) {
                return;
            }

            MMKV.defaultMMKV().clearAll();
            WebStorage.getInstance().deleteAllData();
            LiveDataBus.get().with("LOGOUT").postValue(true);
            LiveDataBus.get().with("AUTO_LOGIN").postValue(false);
            WebViewActivityOriginal.this.finish();
        }


        /**
         * 返回本地保存的用户信息(JSON)
         */
        @JavascriptInterface
        public String getToken() {
            // Pages outside OWN_HOSTS get an empty string.
            if (!ownPage) {
                return "";
            }
            String infoBean = "";
            // The stored USERINFO text is round-tripped through LoginBean.DataBean, so only fields
            // that class knows reach the page; with nothing stored, Gson turns null into null and
            // then into the text "null".
            LoginBean.DataBean dataBean = ArmsUtils.obtainAppComponentFromContext(WebViewActivityOriginal.this).gson().
                    fromJson(MMKV.defaultMMKV().decodeString(Const.USERINFO), LoginBean.DataBean.class);
            infoBean = ArmsUtils.obtainAppComponentFromContext(WebViewActivityOriginal.this).gson().
                    toJson(dataBean);
            return TextUtils.isEmpty(infoBean) ? "" : infoBean;
        }

        /**
         * App截屏分享
         *
         * @return true 成功 ； false 失败
         */
        @JavascriptInterface
        public boolean DoShare() {
            // Returns false without opening the share sheet when the screenshot could not be
            // saved.
            boolean state = ScreenShotUtils.saveScreenToFile(WebViewActivityOriginal.this);
            if (state) {
                showShare();
                return true;
            }

            return false;
        }

        /**
         * Web检查App更新
         */
        @JavascriptInterface
        public void checkAppVersion() {
            // Passes 1 so the user is told when the app is already current.
            update(1);
        }

        /**
         * web端调用客户端登录页面
         */
        @JavascriptInterface
        public void startLogin() {
            // Request code 100 matches the login branch in onActivityResult, and toLogin makes
            // onResume reload the page after the login screen closes.
            Intent intent = new Intent(WebViewActivityOriginal.this, LoginActivity.class);
            startActivityForResult(intent, 100);
            toLogin = true;
        }

        /**
         * 复制功能
         */
        @JavascriptInterface
        public boolean SetCopyData(String data) {
            // Returns true and toasts success even when no ClipboardManager is obtained.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(data);
            }
            ToastUtil.showToast("复制成功");
            return true;
        }

        /**
         * web面对面发送分享，并提供所有的分享数据.
         */
        @JavascriptInterface
        public boolean DoShare(String data) {
            // Page script reaches this overload by passing one argument; calling DoShare with no
            // argument reaches the screenshot share instead.
            showShareFriend(data);
            return true;
        }

        /**
         * 网址分享并且带上身份验证
         */
        @JavascriptInterface
        public boolean shareURLAuthenticationParam(String data) {
            // null data is skipped; keys missing from the JSON leave the matching ShareBean fields
            // null.
            if (data != null) {
                ShareBean shareBean = new Gson().fromJson(data, ShareBean.class);
                showShareUrl(shareBean);
            }
            return true;

        }

        /**
         * 分享链接
         */
        @JavascriptInterface
        public boolean showShareGameUrl(String data) {
            // Null or empty data is skipped and true is still returned.
            if (!TextUtils.isEmpty(data)) {
                GameShareBean gameShareBean = new Gson().fromJson(data, GameShareBean.class);
                showShareGameUrlApp(gameShareBean);
            }
            return true;

        }

        /**
         * 微信登陆
         */
        @JavascriptInterface
        public String LoginWeChat() {

            // Returns at once with an empty string; the outcome reaches the page later through
            // onLoginWeChat.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.setPlatformActionListener(WebViewActivityOriginal.this);
            platform.SSOSetting(false);//使用SSO授权，通过客户单授权
            // Set before authorize so onComplete copies 1 into arg2.
            action = 1;//登录操作
            authorize(platform, 1);
            return "";
        }

        /**
         * 支付宝登陆
         */
        @JavascriptInterface
        public String LoginAlipay(final String authInfo) {
            // authV2 blocks until the Alipay flow ends, so it runs on its own thread; the map
            // comes back through mHandler with SDK_AUTH_FLAG and goes to onLoginAlipay, while this
            // method returns an empty string at once.
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    AuthTask authTask = new AuthTask(WebViewActivityOriginal.this);
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread authThread = new Thread(authRunnable);
            authThread.start();
            return "";
        }

        /**
         * 微信支付
         *
         * @param orderIdWechat 订单号
         */
        @JavascriptInterface
        public String weChatPay(String orderIdWechat) {
            // Only own pages may start payment; the server round trip in postOrderIdwx runs
            // asynchronously and its result reaches the page later.
            if (!ownPage) {
                return "";
            }
            postOrderIdwx(orderIdWechat);
            return "";
        }

        /**
         * 支付宝支付
         */
        @JavascriptInterface
        public boolean alipayPayment(String orderIdAli) {
            // false means a foreign page was refused; true only means the order request was sent,
            // not that payment succeeded.
            if (!ownPage) {
                return false;
            }
            postOrderId(orderIdAli);
            return true;
        }

        /**
         * 扫描条形码或QRcode(二维码)，未实现
         */
        @JavascriptInterface
        public void GetScan() {
        }

        /**
         * @return 保存屏幕图片
         */
        @JavascriptInterface
        public boolean saveScreen() {
            return false;
        }

        /**
         * 获取app的版本信息
         */
        @JavascriptInterface
        public String GetAppVersion() {
            // Serializes with Gson an AppVersionInfoBean with status 1, a fixed message and the
            // installed version name in data.value.
            AppVersionInfoBean bean = new AppVersionInfoBean();
            AppVersionInfoBean.AppVersionInfo infoBean = new AppVersionInfoBean.AppVersionInfo();
            bean.status = 1;
            bean.msg = "成功获取版本信息";
            infoBean.value = AppVersionUtil.getVersionName(WebViewActivityOriginal.this);

            bean.data = infoBean;
            String jsonStr = new Gson().toJson(bean);
            return jsonStr;
        }

        /**
         * 清除app里web中的缓存
         */
        @JavascriptInterface
        public boolean clearWebViewCache() {
            // Cookies are cleared on the calling thread; history and cache are WebView calls,
            // which must run on the UI thread, so they are posted.
            CookieSyncManager.createInstance(MyApplication.getInstance());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.clearHistory();
                    mWebView.clearCache(true);
                }
            });
            return true;
        }

        /**
         * 返回首页
         */
        @JavascriptInterface
        public boolean goHome() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The load is posted because WebView methods must run on the UI thread;
                    // onPageStarted then recomputes ownPage for this address.
                    mWebView.loadUrl("https://shop.example/html-src/dist/");
                }
            });
            return true;
        }

        /**
         * 退出App
         */
        @JavascriptInterface
        public void exit() {
            // Pages outside OWN_HOSTS are ignored; otherwise the activity finishes and
            // System.exit(0) ends the whole process.
            if (!ownPage) {
                return;
            }
            finish();
            System.exit(0);
        }
    }

    public void onPause() {
        super.onPause();

    }

    /**
     * Hides the overlay at once, resumes the WebView, and reloads the page once after a return
     * from the login screen started by startLogin.
     */
    public void onResume() {
        super.onResume();
        iv_bg.setVisibility(View.GONE);
        mWebView.onResume();
        if (toLogin) {
            mWebView.reload();
            toLogin = false;
        }

    }

    /**
     * receiver is non-null only after initWeb registered it, and the two null checks cover an
     * activity that never reached initWeb.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Back leaves the activity when there is no history or the WebView is on targetUrl; otherwise
     * it steps back one page. For example after targetUrl then page B, Back from B returns to
     * targetUrl and the next Back closes.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            if (mWebView.getUrl().equals(targetUrl)) {
                super.onBackPressed();
            } else {
                mWebView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Extends JsBridge's client, so each override calls super first to keep the bridge working.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * Recomputes ownPage from the URL about to load, so the bridge gates follow every
         * navigation; network images stay blocked until the page finishes.
         */
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            ownPage = isOwnPage(url);
            mWebView.getSettings().setBlockNetworkImage(true);
        }

        /**
         * Unblocks network images and makes sure images load automatically.
         */
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            mWebView.getSettings().setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setBlockNetworkImage(false);
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Schedules the overlay to hide 4 x 1000 = 4000 ms after this page finishes.
            handler.postDelayed(myRunnable, 4 * 1000);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A URL that BridgeWebViewClient consumes as a bridge message never reaches the checks
            // below.
            if (super.shouldOverrideUrlLoading(webView, url)) {//JsBridge的消息url交给BridgeWebViewClient处理
                return true;
            }
            if (url.startsWith("tel:")) {//声明启动浏览器加载url中的电话链接，否则无法拨打电话
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebViewActivityOriginal.this.startActivity(intent);
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                webView.loadUrl(url);//表示当用户点击页面中的链接打开新页面时，仍然在当 前的WebView中打开
            } else {
                // Any other scheme is handed to an external app only when the package checked by
                // Utils.checkApkExist is installed; otherwise a toast shows and nothing is loaded.
                if (Utils.checkApkExist(WebViewActivityOriginal.this, "com.tencent.mobileqq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    WebViewActivityOriginal.this.startActivity(intent);
                } else {
                    ToastUtil.showToast("未安装QQ或安装的版本不支持");
                }
            }
            // true for every remaining URL, so the WebView never navigates on its own.
            return true;
        }

        //证书错误时取消加载
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Requests whose URL starts with http go through BridgeWebViewClient; all others
            // return null, which lets the WebView load them itself.
            if (url.startsWith("http") || url.startsWith("https")) {
                return super.shouldInterceptRequest(view, url);
            } else {
                return null;
            }
        }
    }

    /**
     * Acts only on the json action; NAME broadcasts arrive too but are ignored.
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("json")) {
                    String result = intent.getStringExtra("json");
                    if (result != null) {
                        try {
                            // Parsing first means malformed text is logged and dropped, and only
                            // JSONObject.toString output is passed to pay_callback.
                            JSONObject json = new JSONObject(result);
                            mWebView.loadUrl("javascript:pay_callback(" + json.toString() + ")");
                        } catch (JSONException e) {
                            Timber.e(e, "Invalid pay callback data");
                        }
                    }
                }
            }
        }
    }
}
