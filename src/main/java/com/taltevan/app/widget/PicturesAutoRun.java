/*
 * Fragment that shows images in a ViewPager, advances them on a timer and marks the current image
 * with a row of dots. onCreateView finds the views, builds the Handler and starts the timer, so it
 * must run before setData or setWheel. setData puts a copy of the last image in front and a copy
 * of the first behind. onPageSelected maps those edge pages back to real ones, and
 * onPageScrollStateChanged jumps to the real copy once the pager is idle. The runnable and the
 * Handler repost each other, advancing one page per interval unless a drag or a recent release
 * holds it back.
 */
package com.taltevan.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件,<br>
 * 图片的显示可以通过传参<code>ImageView.ScaleType</code>类型的参数来定制<br>
 */
public class PicturesAutoRun  extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Passed by setIntData as the resID argument of the resource overload of setData.
     */
    public static final int RES_ID=2;
    /**
     * Static, so it is shared by every instance. Both overloads of getImageView apply it.
     */
    private static ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    private FrameLayout fragmentLayoutForVP;
    private ViewPager viewpagerSon;
    /**
     * Pages served by the adapter, refilled from views on each setData. While it is empty the
     * Handler neither advances nor reposts, which ends the timer loop.
     */
    private List<ImageView> imgPictures = new ArrayList<>();
    private ViewPagerAdapter adapter;
    // 是否设置了环滑
    private boolean isCycle = true;
    // 指示器的显示
    private LinearLayout indicatorLayout;
    /**
     * One dot per real image; in cycle mode the two padding pages get no dot.
     */
    private ImageView[] imgIndicators;

    /**
     * Milliseconds between automatic advances; setData replaces it with realTime.
     */
    private int timeInterval = 5000;
    /**
     * Adapter index of the shown page, already mapped off the padding pages in cycle mode. Both
     * the timer and the click listener read it.
     */
    private int currentPosition = 0;
    /**
     * True while the user drags. A WHEEL message then skips the page change but still restarts the
     * timer.
     */
    private boolean isScrolling = false;

    private CycleViewPagerHandler handler;

    private ImageCycViewListener mImageCycViewListener;
    private List<PicturesInfo> infos;

    private boolean isWheel=true;//设置轮询
    /**
     * Time in milliseconds of the last automatic advance or finger release. The runnable compares
     * against it, so a manual swipe delays the next advance.
     */
    private long releaseTime=0;
    /**
     * Message codes: WHEEL advances a page and restarts the timer, and WHEEL_WAIT only restarts
     * it.
     */
    private int WHEEL = 100;  //转动
    private int WHEEL_WAIT=101;  //等待

    /**
     * Lists rebuilt by each setData. infos points at mInfos itself, so it changes along with it.
     */
    private List<ImageView> views = new ArrayList<>();
    private List<PicturesInfo> mInfos = new ArrayList<>();

    /**
     * The type is read when an ImageView is built, so a change only affects images created by
     * later setData calls.
     */
    public static void setScaleType(ImageView.ScaleType scaleType) {
        PicturesAutoRun.scaleType = scaleType;
    }

    public static ImageView getImageView(Context context, String url) {
        // Inflated with no parent, so the cast needs the layout's root to be an ImageView. Glide
        // caches both source and transformed data on disk and cross-fades the image in over 1000
        // ms.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.pictures_auto_banner, null);
        imageView.setScaleType(scaleType);
        GlideArms.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL) .transition(new DrawableTransitionOptions().crossFade(1000)).into(imageView);

        return imageView;
    }
    /**
     * Same as the String overload, but loads a drawable resource id.
     */
    public static ImageView getImageView(Context context, int url) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.pictures_auto_banner, null);
        imageView.setScaleType(scaleType);
        GlideArms.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL) .transition(new DrawableTransitionOptions().crossFade(1000)).into(imageView);

        return imageView;
    }

    /**
     * 设置是否环滑
     *
     * @param isCycle
     */
    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * One timer tick. While the activity is alive and polling is on, it asks the Handler to
     * advance if more than timeInterval has passed since releaseTime, or to wait otherwise.
     * Example: with an interval of 5000 and a swipe released 2000 ms ago, it sends WHEEL_WAIT. If
     * polling is off or the activity is finishing, nothing is sent and the loop stops.
     */
    final Runnable runnable = new Runnable() {

        @Override
        public void run() {
            //检查activity是否结束
            if (getActivity() != null && !getActivity().isFinishing()) {
                //如果不禁止，并轮询
                if (isWheel) {
                    //释放时间 > 自定义时间
                    if(System.currentTimeMillis() - releaseTime > timeInterval){
                        //发送message
                        handler.sendEmptyMessage(WHEEL);
                    } else{
                        handler.sendEmptyMessage(WHEEL_WAIT);
                    }
                }
            }
        }
    };

    @Override
    @SuppressLint("HandlerLeak")
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container, so the layout params declared on the XML root are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pictures_viewpager, null);
        fragmentLayoutForVP = view.findViewById(R.id.layout_viewpager_content);
        viewpagerSon = view.findViewById(R.id.viewPager);
        indicatorLayout = view.findViewById(R.id.layout_viewpager_indicator);
        // The Handler must exist before setWheel below, which posts the first tick through it.
        handler = new CycleViewPagerHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WHEEL && imgPictures.size() != 0) {
                    if (!isScrolling) {
                        int max = imgPictures.size();
                        // Example with images A, B, C: the pages are C, A, B, C, A, so max is 5.
                        // From page 3 (real C) it moves to page 4, which onPageSelected maps back
                        // to 1.
                        int posi = (currentPosition + 1) % max;
                        viewpagerSon .setCurrentItem(posi, true);
                    }
                    // Reset even when a drag skipped the advance, so the next tick measures from
                    // now.
                    releaseTime = System.currentTimeMillis();
                    // Removing first leaves one pending tick, even if setWheel had posted others.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, timeInterval);
                } else if (msg.what == WHEEL_WAIT && imgPictures.size() != 0) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, timeInterval);
                }
            }
        };
        setCycle(true); // 设置为开启轮播
        setWheel(true); // 设置轮询
        setIndicatorCenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends this view's timer chain; the next onCreateView starts a new one.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both entry points select the first real image and use realTime as the interval.
     */
    public void setUrlData(ArrayList<String> imageUrls,int realTime,ImageCycViewListener imageCycleViewListener) {
        setData(imageUrls,realTime, imageCycleViewListener, 0);
    }
    public void setIntData(ArrayList<Integer> imageInt,int realTime,ImageCycViewListener imageCycleViewListener) {
        setData(RES_ID,imageInt,realTime, imageCycleViewListener, 0);
    }

    /**
     * @param imageCycleViewListener
     * @param position               baseIndex
     */
    public void setData(ArrayList<String> imageUrls,int realTime, ImageCycViewListener imageCycleViewListener, int position) {
        // Entries from earlier calls are dropped, so each call shows only its own images. This needs
        // onCreateView to have run first.
        mInfos.clear();
        views.clear();
        // An empty list leaves views empty, which hides the banner below and returns before the
        // pager is touched.
        if(imageUrls.size() != 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                PicturesInfo info = new PicturesInfo();
                info.setUrl(imageUrls.get(i));
                info.setContent("图片-->" + i);
                mInfos.add(info);
            }
            // Padding: the last image goes in front and the first behind, so A, B, C become C, A,
            // B, C, A and a swipe past either end lands on a copy.
            views.add(getImageView(getActivity(), mInfos.get(mInfos.size() - 1).getUrl()));
            for (int i = 0; i < mInfos.size(); i++) {
                views.add(getImageView(getActivity(), this.mInfos.get(i).getUrl()));
            }
            views.add(getImageView(getActivity(), this.mInfos.get(0).getUrl()));
        }

        setTime(realTime);
        this.mImageCycViewListener = imageCycleViewListener;                    //imageCycleViewListener赋值给自己加监听
        this.infos = mInfos;
        imgPictures.clear();
        // With no images the container is hidden, and the method returns before the dots, adapter
        // and pager are rebuilt.
        if (views.size() == 0) {
            fragmentLayoutForVP.setVisibility(View.GONE);
            return;
        }
        imgPictures.addAll(views);
        // Order matters here: the dots must exist before setIndicator runs, and the adapter must
        // exist before ViewPagerConfig attaches it.
        IndicatorConfig(views);
        adapter = new ViewPagerAdapter();
        // Dot 0 matches the first real image, which ViewPagerConfig selects when position is 0.
        setIndicator(0);

        ViewPagerConfig(views, position);
    }


    /**
     * @param imageCycleViewListener
     * @param position               baseIndex
     */
    public void setData(int resID,ArrayList<Integer> imageInt,int realTime, ImageCycViewListener imageCycleViewListener, int position) {
        // Mirrors the String overload step for step, but stores resource ids in resId instead of
        // URLs.
        mInfos.clear();
        views.clear();
        if(imageInt.size() != 0) {
            for (int i = 0; i < imageInt.size(); i++) {
                PicturesInfo info = new PicturesInfo();
                info.setResId(imageInt.get(i));
                info.setContent("图片-->" + i);
                mInfos.add(info);
            }
            views.add(getImageView(getActivity(), mInfos.get(mInfos.size() - 1).getResId()));
            for (int i = 0; i < mInfos.size(); i++) {
                views.add(getImageView(getActivity(), this.mInfos.get(i).getResId()));
            }
            views.add(getImageView(getActivity(), this.mInfos.get(0).getResId()));
        }


        setTime(realTime);
        this.mImageCycViewListener = imageCycleViewListener;                    //imageCycleViewListener赋值给自己加监听
        this.infos = mInfos;
        imgPictures.clear();
        if (views.size() == 0) {
            fragmentLayoutForVP.setVisibility(View.GONE);
            return;
        }
        imgPictures.addAll(views);
        IndicatorConfig(views);
        adapter = new ViewPagerAdapter();
        setIndicator(0);

        ViewPagerConfig(views, position);


    }

    private void ViewPagerConfig(List<ImageView> views, int index) {
        viewpagerSon.setOffscreenPageLimit(3);
        viewpagerSon.setOnPageChangeListener(this);
        viewpagerSon.setAdapter(adapter);
        // 设置图片在开启环滑的情况从第二张开始
        if (index < 0 || index >= views.size()) {
            index = 0;
        }
        if (isCycle) {
            index = index + 1;
        }
        viewpagerSon.setCurrentItem(index);

    }

    /**
     * 设置指示器
     *
     * @param imageViews
     */
    private void IndicatorConfig(List<ImageView> imageViews) {
        // Example: five padded pages in cycle mode give three dots.
        int count = imageViews.size();
        imgIndicators = new ImageView[count];
        if (isCycle) {
            count = count - 2;
            imgIndicators = new ImageView[count];
        }
        // Old dots are removed, so repeated setData calls do not stack up rows.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < imgIndicators.length; i++) {
            View imageView = LayoutInflater.from(getActivity()).inflate(R.layout.pictures_auto_indicator, null);
            imgIndicators[i] = imageView.findViewById(R.id.image_indicator);
            indicatorLayout.addView(imageView);
        }
    }

    /**
     * 设置指示器居中显示
     */
    public void setIndicatorCenter() {
        // Anchors the dot row to the bottom centre of its parent. The null check lets this run
        // before onCreateView has found the row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (indicatorLayout != null)
            indicatorLayout.setLayoutParams(params);
    }

    /**
     * In cycle mode this is the page index, which is one more than the real image index.
     */
    public int getCurrentPosition() {

        return currentPosition;
    }

    public boolean isCycle() {
        return isCycle;
    }


    public boolean isWheel() {
        return isWheel;
    }

    /**
     * Turning polling on also forces cycle mode and posts a tick after timeInterval. Turning it
     * off makes the runnable send nothing, so the loop ends at its next tick. Needs the Handler
     * built in onCreateView.
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        isCycle = true;
        if(isWheel){//开启轮询
            handler.postDelayed(runnable, timeInterval);
        }
    }


    /**
     * Only read when the next tick is scheduled, so a tick already posted keeps its old delay.
     */
    public void setTime(int time) {
        timeInterval = time;
    }

    /**
     * Serves the ImageViews in imgPictures directly, adding the same instances to the pager and
     * removing them again.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgPictures.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The instance is reused, so destroyItem must have removed it from the pager before it
            // is added again.
            ImageView imageView = imgPictures.get(position);
            if (mImageCycViewListener != null) {
                // The listener reads currentPosition at click time. In cycle mode, page 1 maps to
                // infos index 0.
                imageView.setOnClickListener(view -> mImageCycViewListener.onImageClick(infos.get(currentPosition - 1), currentPosition, view));
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged rebuild every page, which refreshData relies on.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing before the first non-empty setData has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        fragmentLayoutForVP.setVisibility(View.GONE);
    }

    public ViewPager getViewPager() {
        return viewpagerSon;
    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Example with pages C, A, B, C, A: max is 4. Landing on page 0 sets currentPosition to 3,
        // page 4 sets it to 1, and the dot index is currentPosition minus 1.
        int max = imgPictures.size() - 1;
        currentPosition = position;
        // 环滑时首尾的占位页映射回真实页
        if (isCycle) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }
            position = currentPosition - 1;
        }
        setIndicator(position);
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /*
     * This method will be invoked when the scroll state changes.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {//开始滑动。
            isScrolling = true;
        } else {//滑动结束。
            // On idle, the release time restarts the wait, and the pager jumps to currentPosition
            // without animation. This moves a padding copy onto its real page, for example page 4
            // to page 1.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                releaseTime = System.currentTimeMillis();
                viewpagerSon.setCurrentItem(currentPosition, false);
            }
            // Settling also clears isScrolling, so the timer may advance while a swipe is still
            // settling.
            isScrolling = false;
        }
    }


    /**
     * 底部指示器资源图片
     * @param selectItems
     */
    private void setIndicator(int selectItems) {
        // All dots are reset first; an index at or past the dot count leaves them all red.
        for (ImageView imgIndicator : imgIndicators) {
            imgIndicator.setBackgroundResource(R.drawable.pictures_auto_run_indicator_red);
        }
        if (imgIndicators.length > selectItems) {
            imgIndicators[selectItems].setBackgroundResource(R.drawable.pictures_auto_run_indicator_white);
        }
    }

    /**
     * 轮播图片点击监听
     */
    public interface ImageCycViewListener {
        /**
         * Receives the info of the current real image, the pager's page index and the clicked
         * view.
         */
        void onImageClick(PicturesInfo info, int position, View imageView);
    }


    /**
     * Holder for one banner entry. setData fills url or resId plus a generated content label, and
     * the other fields keep their defaults. res and resId are separate fields.
     */
    public static class PicturesInfo {
        String id = "";
        String url = "";
        String content = "";
        String type = "";
        int res = 0;

        int getResId() {
            return resId;
        }

        void setResId(int resId) {
            this.resId = resId;
        }

        int resId;

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    @SuppressLint("HandlerLeak")
    public class CycleViewPagerHandler extends Handler {
        Context context;
        CycleViewPagerHandler(Context c) {
            context = c;
        }
    }

}
