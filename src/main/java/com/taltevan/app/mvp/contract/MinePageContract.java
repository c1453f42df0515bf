/*
 * Declares the MinePage contract: the model fetches person data for a string map of parameters,
 * and the view has callbacks for receiving person data and share data, each wrapped bean passed in
 * whole.
 */
package com.taltevan.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.taltevan.app.Bean.CenterShareBean;
import com.taltevan.app.Bean.PersonDataBean;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface MinePageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetPersonDataSuccess(PersonDataBean data);

        void getShareDataSuccess(CenterShareBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<PersonDataBean>> personData(Map<String, String> map);
    }
}
