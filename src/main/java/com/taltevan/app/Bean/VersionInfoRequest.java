/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.taltevan.app.Bean;

public class VersionInfoRequest {

}
