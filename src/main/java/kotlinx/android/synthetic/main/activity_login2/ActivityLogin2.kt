// The view accessors Kotlin Android Extensions would generate for activity_login2 (the plugin does not run in a Maven build).
package kotlinx.android.synthetic.main.activity_login2

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.taltevan.app.R

/**
 * Each accessor calls findViewById on every read, with no caching. The !! throws a
 * NullPointerException when the current content view has no view with that id, so these may be
 * read only after setContentView with the matching layout.
 */
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.toolbar_title: TextView get() = findViewById<TextView>(R.id.toolbar_title)!!
val Activity.ll_login_phone: View get() = findViewById<View>(R.id.ll_login_phone)!!
val Activity.iv_ali_wechat_head: ImageView get() = findViewById<ImageView>(R.id.iv_ali_wechat_head)!!
val Activity.tv_login: TextView get() = findViewById<TextView>(R.id.tv_login)!!
val Activity.iv_ali: View get() = findViewById<View>(R.id.iv_ali)!!
val Activity.iv_wechat: View get() = findViewById<View>(R.id.iv_wechat)!!
val Activity.iv_phone: View get() = findViewById<View>(R.id.iv_phone)!!
val Activity.view1: View get() = findViewById<View>(R.id.view1)!!
val Activity.view2: View get() = findViewById<View>(R.id.view2)!!
/**
 * button through button5 are read as ImageView, so a view of another class with that id makes the
 * read fail with a ClassCastException.
 */
val Activity.button: ImageView get() = findViewById<ImageView>(R.id.button)!!
val Activity.button2: ImageView get() = findViewById<ImageView>(R.id.button2)!!
val Activity.button3: ImageView get() = findViewById<ImageView>(R.id.button3)!!
val Activity.button4: ImageView get() = findViewById<ImageView>(R.id.button4)!!
val Activity.button5: ImageView get() = findViewById<ImageView>(R.id.button5)!!
val Activity.tv_getcode: TextView get() = findViewById<TextView>(R.id.tv_getcode)!!
val Activity.tv_agree: TextView get() = findViewById<TextView>(R.id.tv_agree)!!
val Activity.tv_agreement: View get() = findViewById<View>(R.id.tv_agreement)!!
/**
 * et_phone and et_code are typed as EditText so callers can read and replace the typed text.
 */
val Activity.et_phone: EditText get() = findViewById<EditText>(R.id.et_phone)!!
val Activity.et_code: EditText get() = findViewById<EditText>(R.id.et_code)!!
