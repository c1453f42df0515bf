/*
 * Holds a login response (an int status, a message and a nested DataBean with a token string,
 * three ints and a head-image string) and lets Android pass it between components as a Parcelable.
 * A Parcel is read back in the order it was written, so each class's writeToParcel and its Parcel
 * constructor must handle the same fields in the same order. The outer object writes DataBean as a
 * nested Parcelable, and the two CREATOR fields rebuild instances from a Parcel.
 */
package com.taltevan.app.Bean.wx;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatLoginAppBean implements Parcelable {

    private int status;
    private DataBean data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is status, data, message; the Parcel constructor reads them back in exactly
        // this order.
        dest.writeInt(this.status);
        // writeParcelable records DataBean's class name before its fields, and a null data is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public WeChatLoginAppBean() {
    }

    protected WeChatLoginAppBean(Parcel in) {
        this.status = in.readInt();
        // readParcelable looks up the class by its written name to find DataBean.CREATOR, so it
        // needs a loader that can see app classes.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Parcelable requires a public static final field named CREATOR; the platform finds it by that
     * name to unparcel this type.
     */
    public static final Parcelable.Creator<WeChatLoginAppBean> CREATOR = new Parcelable.Creator<WeChatLoginAppBean>() {
        @Override
        public WeChatLoginAppBean createFromParcel(Parcel source) {
            return new WeChatLoginAppBean(source);
        }

        @Override
        public WeChatLoginAppBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new WeChatLoginAppBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        private String asstoken;
        private int tx_pwd_status;
        private int login_type;
        private int login_num;
        private String user_headimg;

        public String getAsstoken() {
            return asstoken;
        }

        public void setAsstoken(String asstoken) {
            this.asstoken = asstoken;
        }

        public int getTx_pwd_status() {
            return tx_pwd_status;
        }

        public void setTx_pwd_status(int tx_pwd_status) {
            this.tx_pwd_status = tx_pwd_status;
        }

        public int getLogin_type() {
            return login_type;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
        }

        public int getLogin_num() {
            return login_num;
        }

        public void setLogin_num(int login_num) {
            this.login_num = login_num;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is asstoken, tx_pwd_status, login_type, login_num, user_headimg, mirrored by
            // the Parcel constructor; inserting a field here without matching it there shifts
            // every later read.
            dest.writeString(this.asstoken);
            dest.writeInt(this.tx_pwd_status);
            dest.writeInt(this.login_type);
            dest.writeInt(this.login_num);
            dest.writeString(this.user_headimg);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.asstoken = in.readString();
            this.tx_pwd_status = in.readInt();
            this.login_type = in.readInt();
            this.login_num = in.readInt();
            this.user_headimg = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public String toString() {
            // Prints every field, with the two strings in single quotes; a null string prints as
            // null.
            return "DataBean{" +
                    "asstoken='" + asstoken + '\'' +
                    ", tx_pwd_status=" + tx_pwd_status +
                    ", login_type=" + login_type +
                    ", login_num=" + login_num +
                    ", user_headimg='" + user_headimg + '\'' +
                    '}';
        }
    }
}
