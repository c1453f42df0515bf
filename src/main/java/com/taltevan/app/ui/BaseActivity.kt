/*
 * Base screen that locks portrait orientation and builds the screen from three subclass hooks that
 * onCreate calls in a fixed order: layout id, view setup, then data setup. It also offers helpers
 * for showing messages through one toast shared by all activities, for installing a toolbar whose
 * navigation icon closes the screen, and for two status bar styles chosen by API level. On
 * destroy, the activity is removed from ActivityCollector before the framework teardown runs.
 */
package com.taltevan.app.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.taltevan.app.R

abstract class BaseActivity : AppCompatActivity(){

    /**
     * Resolved from the runtime class, so each concrete subclass gets its own simple name as the
     * tag.
     */
    protected val TAG = javaClass.simpleName
    private var isshowtitle = true
    private var isshowstate = true


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置Activity竖屏
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The layout must be set before initView so the subclass can find its views, and initData
        // runs only after those views are set up.
        setContentView(intiLayout())
        initView()
        initData()
    }

    /**
     * 加载布局
     * @return layout
     */
    abstract fun intiLayout(): Int

    /**
     * 加载视图
     */
    abstract fun initView()

    /**
     * 加载数据
     */
    abstract fun initData()

    fun setTitle(ishow: Boolean) {
        isshowtitle = ishow
    }

    fun setState(ishow: Boolean) {
        isshowstate = ishow
    }

    /**
     * When the shared toast already exists, only its text is replaced before it is shown again, so
     * repeated calls update one toast instead of queuing new ones.
     */
    fun toastLong(msg: String) {
        if (toast == null) {
            toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG)
            toast!!.duration = Toast.LENGTH_LONG
            toast!!.setText(msg)
            toast!!.show()
        } else {
            toast!!.setText(msg)
            toast!!.show()
        }
    }

    fun toastShort(msg: String) {
        if (toast == null) {
            toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
            toast!!.duration = Toast.LENGTH_SHORT
            toast!!.setText(msg)
            toast!!.show()
        } else {
            toast!!.setText(msg)
            toast!!.show()
        }
    }

    /**
     * Clears the toolbar title, sets the cancel icon and installs the toolbar as the support
     * action bar; tapping the icon finishes this activity.
     */
    fun setTool(mToolbar: Toolbar, flag: Int) {
        mToolbar.title = ""
        mToolbar.setNavigationIcon(R.mipmap.login_cancel)
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Removal happens before super.onDestroy so the collector drops the activity while it is
        // still a live instance.
        ActivityCollector.removeActivity(this)
        super.onDestroy()
    }

    /**
     * android4.4以上沉浸式状态栏设置
     */
    fun setStatusBar(useStatusBarColor: Boolean, useThemestatusBarColor: Boolean, colro: Int) {
        // On API 21 and up the layout extends under the status bar, which is then painted from a
        // color resource or left transparent; on 4.4 only the translucent flag is added, and older
        // versions just show a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上系统状态栏透明
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            //设置后，状态栏颜色就是透明的，前提是5.0以上的系统版本
            if (useThemestatusBarColor) {//设置颜色
                // colro is a color resource id, resolved through resources, not a color value.
                window.statusBarColor = resources.getColor(colro)//设置状态栏颜色
            } else {
                window.statusBarColor = Color.TRANSPARENT//设置状态栏颜色
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4到5.0 使用 FLAG_TRANSLUCENT_STATUS
            val localLayoutParams = window.attributes
            // OR-ing keeps the window flags that are already set.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show()
        }
        //设置状态栏文字颜色及图标为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, asking for dark icons overwrites the visibility set above with the
            // light-status-bar and layout-fullscreen flags, so LAYOUT_STABLE is dropped.
            if (useStatusBarColor) {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    /**
     * Makes the status bar transparent and the navigation bar black, with content laid out behind
     * both bars on API 21 and up; on 4.4 the translucent status flag is the only change.
     */
    fun setStatuBar(): Unit{
        val window = window
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorView: View = window.getDecorView()
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.BLACK
        }
        // The content view is passed to AndroidWorkaround.assistActivity only when the device
        // reports a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById<View>(android.R.id.content))
        }

    }

    companion object {
        /**
         * This toast, made on the application context, is shared by every activity. The first toastLong or toastShort call fixes its
         * duration. Later calls only change the text, so a toastShort after a toastLong still
         * shows long.
         */
        private var toast: Toast? = null
    }
}
