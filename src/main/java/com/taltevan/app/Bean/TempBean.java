/*
 * Holds one system message's time, title and content, plus a boolean new flag. All four are set
 * together by the constructor and can be changed afterwards through setters.
 */
package com.taltevan.app.Bean;

public class TempBean {

    private String system_message_time;
    private String system_message_title;
    private String system_message_content;
    private boolean isNew;

    /**
     * There is no no-argument constructor, so every instance needs all four values. The string
     * arguments may be null, since nothing here checks them.
     */
    public TempBean(String system_message_time, String system_message_title, String system_message_content, boolean isNew) {
        this.system_message_time = system_message_time;
        this.system_message_title = system_message_title;
        this.system_message_content = system_message_content;
        this.isNew = isNew;
    }

    public String getSystem_message_time() {
        return system_message_time;
    }

    public void setSystem_message_time(String system_message_time) {
        this.system_message_time = system_message_time;
    }

    public String getSystem_message_title() {
        return system_message_title;
    }

    public void setSystem_message_title(String system_message_title) {
        this.system_message_title = system_message_title;
    }

    public String getSystem_message_content() {
        return system_message_content;
    }

    public void setSystem_message_content(String system_message_content) {
        this.system_message_content = system_message_content;
    }

    /**
     * The flag has an is-prefixed getter and a setNew setter, so JavaBeans introspection exposes
     * it as a property named "new".
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Each string field is wrapped in single quotes, so a null prints as 'null'. The boolean flag
     * prints without quotes.
     */
    @Override
    public String toString() {
        return "TempBean{" +
                "system_message_time='" + system_message_time + '\'' +
                ", system_message_title='" + system_message_title + '\'' +
                ", system_message_content='" + system_message_content + '\'' +
                ", isNew=" + isNew +
                '}';
    }
}
