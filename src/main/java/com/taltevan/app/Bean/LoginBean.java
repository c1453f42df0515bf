/*
 * Mutable holder for a login reply, made of a status code, a message and a nested payload of
 * account fields. Each field is reached only through a getter and setter pair, with no checks or
 * derived values, so callers read exactly what was stored. Field names copy the keys in the sample
 * reply written above the fields.
 */
package com.taltevan.app.Bean;

public class LoginBean {


    /**
     * data : {"asstoken":"YOUR_TOKEN","tx_pwd_status":0}
     * message : 你已登录成功
     * status : 200
     */

    private DataBean data;
    private String message;
    private int status;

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

    /**
     * Every field of this payload starts at its Java default, null for strings and 0 for ints,
     * until a setter assigns it.
     */
    public static class DataBean {
        /**
         * asstoken : YOUR_TOKEN
         * tx_pwd_status : 0
         */

        private String asstoken;
        private int tx_pwd_status;
        /**
         * login_type, login_num and user_headimg do not appear in the sample reply, so they stay
         * at 0 or null unless a setter assigns them.
         */
        private int login_type;
        private int login_num;
        private String user_headimg;


        /**
         * Prints every payload field in declaration order, with the token and image text wrapped
         * in single quotes. A null string therefore prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "asstoken='" + asstoken + "', tx_pwd_status=" + tx_pwd_status +
                    ", login_type=" + login_type +
                    ", login_num=" + login_num +
                    ", user_headimg='" + user_headimg +
                    "'}";
        }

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
    }


}
