package com.taltevan.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.Bean.homepage.LunboBean;
import com.taltevan.app.Bean.homepage.MainPageResponse;
import com.taltevan.app.Bean.homepage.NoticeBean;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomePageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initBanner(List<LunboBean> images);

        void initTips(List<NoticeBean> tips);

        boolean isLogin();

        void showMessage2(String msg);

        void showMessageNotReadTip(boolean unRead, List<SystemTipBean> data);

        void getMainPageListSuccess(MainPageResponse data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no arguments, so every call requests the same home page data.
         */
        Observable<BaseResponse<MainPageResponse>> mainPage();

        /**
         * token travels as a String and page as an int. The model forwards both to Api.getNotice
         * unchanged and keeps no paging state.
         */
        Observable<BaseResponse<List<SystemTipBean>>> getNotice(String token, int page);
    }
}
