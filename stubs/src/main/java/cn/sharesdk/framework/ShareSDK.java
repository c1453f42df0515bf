// Stand-in for ShareSDK (cn.sharesdk.framework), a sign-in and share service not served.
// Sign-in answers cancelled unless a run or test hands it an account with setAccount.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    static volatile PlatformDb account;
    static volatile String lastShare;

    public static void initSDK(Context context) {
        // Nothing to load: this stand-in has no app key or platform config.
    }

    public static Platform getPlatform(String platformName) {
        return new Platform(platformName);
    }

    /** For runs and tests: the account that sign-in (showUser) answers with; gender "m" or "f". */
    public static void setAccount(String userId, String userName, String userIcon, String userGender) {
        account = new PlatformDb(userId, userName, userIcon, userGender);
    }

    /** For runs and tests: sign-in answers cancelled again. */
    public static void clearAccount() {
        account = null;
    }

    /** For tests: what the last share sent ("platform: content"), or null; forgets it. */
    public static String takeLastShare() {
        String share = lastShare;
        lastShare = null;
        return share;
    }
}
