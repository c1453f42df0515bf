// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), not served: the signed-in user's data.
package cn.sharesdk.framework;

/**
 * Holds a signed-in account's id, name, icon and gender, storing null as empty strings.
 */
public class PlatformDb {
    private final String userId;
    private final String userName;
    private final String userIcon;
    private final String userGender;

    PlatformDb(String userId, String userName, String userIcon, String userGender) {
        this.userId = userId == null ? "" : userId;
        this.userName = userName == null ? "" : userName;
        this.userIcon = userIcon == null ? "" : userIcon;
        this.userGender = userGender == null ? "" : userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
