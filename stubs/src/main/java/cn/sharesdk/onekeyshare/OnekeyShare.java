// Stand-in for ShareSDK's OnekeyShare panel (cn.sharesdk.onekeyshare), not served: a list dialog of the
// platforms not hidden plus the custom entries; a chosen platform gets the callback's content and shares it.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final List<String> PLATFORMS =
            Arrays.asList(Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME, QQ.NAME, QZone.NAME);

    private final List<String> hidden = new ArrayList<>();
    private final List<String> logoLabels = new ArrayList<>();
    private final List<View.OnClickListener> logoListeners = new ArrayList<>();
    private String imagePath;
    private String platform;
    private ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
        // No client app to sign in through here: nothing to switch.
    }

    public void addHiddenPlatform(String platform) {
        hidden.add(platform);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** Shares straight to this platform, without the panel. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        logoLabels.add(label);
        logoListeners.add(listener);
    }

    /** May be called from a web page's JavaScript thread: the panel is shown on the main thread. */
    public void show(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context));
            return;
        }
        if (platform != null) {
            share(platform);
            return;
        }
        final List<String> shown = new ArrayList<>();
        for (String name : PLATFORMS) {
            if (!hidden.contains(name)) shown.add(name);
        }
        final int platformCount = shown.size();
        shown.addAll(logoLabels);
        new AlertDialog.Builder(context)
                .setItems(shown.toArray(new String[0]), (dialog, which) -> {
                    if (which < platformCount) {
                        share(shown.get(which));
                    } else {
                        ListView list = ((AlertDialog) dialog).getListView();
                        logoListeners.get(which - platformCount)
                                .onClick(list.getChildAt(which - list.getFirstVisiblePosition()));
                    }
                })
                .show();
    }

    private void share(String name) {
        Platform p = ShareSDK.getPlatform(name);
        Platform.ShareParams params = new Platform.ShareParams();
        if (imagePath != null) params.setImagePath(imagePath);
        if (callback != null) callback.onShare(p, params);
        p.share(params);
    }
}
