// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), not served. Listener calls come on a
// background thread, as the app expects (it re-posts them through UIHandler).
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformDb db = new PlatformDb(null, null, null, null);
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return !db.getUserId().isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db = new PlatformDb(null, null, null, null);
    }

    public void SSOSetting(boolean disable) {
        // No client app to sign in through here: nothing to switch.
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and fetches the user: completes with the account set on ShareSDK, else cancelled. */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        new Thread(() -> {
            // Unlike ShareSDK, which asks the platform's own service for the user, this stub reads
            // the static account when the thread runs.
            PlatformDb user = ShareSDK.account;
            if (user == null) {
                if (l != null) l.onCancel(this, ACTION_USER_INFOR);
                return;
            }
            db = user;
            HashMap<String, Object> res = new HashMap<>();
            res.put("openid", user.getUserId());
            res.put("nickname", user.getUserName());
            res.put("headimgurl", user.getUserIcon());
            res.put("sex", user.getUserGender());
            if (l != null) l.onComplete(this, ACTION_USER_INFOR, res);
        }).start();
    }

    /** Shares the content; the stand-in reports it as shared, or an error when there is nothing to share. */
    public void share(ShareParams params) {
        ShareSDK.lastShare = name + ": " + params;
        final PlatformActionListener l = listener;
        // Unlike ShareSDK, nothing is sent to any platform: the listener gets onComplete whenever
        // any field of the params was set.
        new Thread(() -> {
            if (l == null) return;
            if (params.isEmpty()) l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            else l.onComplete(this, ACTION_SHARE, new HashMap<>());
        }).start();
    }

    public static class ShareParams {
        private String text, title, titleUrl, imagePath, imageUrl, url;
        private Bitmap imageData;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        @Override
        public String toString() {
            return "title=" + title + " text=" + text + " url=" + url + " titleUrl=" + titleUrl + " imageUrl=" + imageUrl
                    + " imagePath=" + imagePath + " imageData=" + (imageData != null) + " type=" + shareType;
        }

        boolean isEmpty() {
            return text == null && title == null && titleUrl == null && imagePath == null && imageUrl == null
                    && imageData == null && url == null;
        }
    }
}
