/*
 * Declares the main screen contract, whose view adds nothing beyond IView and whose model offers
 * one call that sends a string map and returns version info inside a BaseResponse.
 */
package com.taltevan.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.taltevan.app.Bean.VersionInfoResponse;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<VersionInfoResponse>> updateVersion(Map<String, String> map);

    }
}
