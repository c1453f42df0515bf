/*
 * Update-check reply whose status, message and every version detail, including size, date and
 * update flags, are held as public strings with no conversion.
 */
package com.taltevan.app.Bean;

public class UpdateVersionBean {
    public String status;

    public UpdateVersionInfo data;

    public String msg;

    /**
     * This inner class is non-static, so an instance can only be created through an existing
     * UpdateVersionBean.
     */
    public class UpdateVersionInfo {
        public String id;
        public String type;
        public String ver_no;
        public String name;
        public String url;
        public String size;
        public String remark;
        public String is_update;
        public String createdate;
        public String force_update;
        public String ver_nod;
    }
}
