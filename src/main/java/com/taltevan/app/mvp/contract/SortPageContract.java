/*
 * Declares the sort page contract: the model fetches the list of SortBean entries with no
 * parameters, and the view takes either that list or a message string.
 */
package com.taltevan.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.taltevan.app.Bean.SortBean;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SortPageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showMessage2(String message);

        void onGetSortDataSuccess(List<SortBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<SortBean>>> sortData();
    }
}
