/*
 * Reply wrapper with a text status and message, and a payload type that has no fields.
 */
package com.taltevan.app.Bean;

public class ResultBean {

    public String status;

    public ResultInfo data;

    public String msg;

    public  class  ResultInfo {

    }
}
