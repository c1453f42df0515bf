/*
 * Declares the notice list contract: the model requests one page of SystemTipBean notices for a
 * token, and the view receives that page's list through its single success callback.
 */
package com.taltevan.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SystemTipContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getNoticeSuccess(List<SystemTipBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Same signature as HomePageContract.Model.getNotice: token as text, page as a number.
         */
        Observable<BaseResponse<List<SystemTipBean>>> getNotice(String token, int page);
    }
}
