/*
 * Runs the main dashboard screen: a three-column grid of menu tiles with a full-width banner
 * header, a navigation drawer offering the same entries, and a change-password dialog. Drawer
 * items and grid taps both end in onItemClick, which uses one shared position numbering from 0 to
 * 11 to open a screen, show the dialog or sign out. A presenter is attached in onCreate; it builds
 * the list through initRecylerView, fetches banners, and reports password-change results back
 * through the view callbacks below. A local broadcast receiver created in onStart refreshes the
 * section's notification state while the screen is visible.
 */
package gais.a855solution.app.activity

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.galdelix.westland.more.feedback.FeedbackActivity
import com.bumptech.glide.Glide
import com.onesignal.OneSignal
import com.tuonbondol.networkutil.isNetworkConnected

import de.hdodenhof.circleimageview.CircleImageView

import gais.a855solution.app.announcement.AnnouncementActivity
import gais.a855solution.app.balance.MyBalanceActivity
import gais.a855solution.app.childrends.ChildrendActivity
import gais.a855solution.app.database.AppDatabase
import gais.a855solution.app.database.DatabaseInitializer
import gais.a855solution.app.login.LoginActivity
import gais.a855solution.app.model.respone.BannerResponse
import gais.a855solution.app.model.respone.ChangePasworldResponse
import gais.a855solution.app.myaccount.MyAccountActivity
import gais.a855solution.app.payment.PaymentActivity
import gais.a855solution.app.studentattends.AttendActivity
import gais.a855solution.app.studentscore.StudentListActivity
import gais.a855solution.app.utils.AppLoginReference
import gais.a855solution.app.utils.FontManager

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import me.leolin.shortcutbadger.ShortcutBadger

import school.gz.app.R

class DashbardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, ChangPasswordInterface.View, MySection.setOnClickListener {

    /**
     * Built in onStart, registered in onResume and unregistered in onPause; Android calls onStart
     * before onResume, which is why the non-null assertions hold.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    private var sectionAdapter: SectionedRecyclerViewAdapter? = null
    private var mAlertDialog: AlertDialog? = null
    private var mProgressBar: ProgressDialog? = null
    private var mPresenter: ChangPasswordInterface.presenter? = null
    /**
     * Tracks whether the new-password field is masked; inShowPasword flips it on every call, and
     * each new dialog resets it before the first call.
     */
    internal var mPasswordWatcher = false
    private var mMySection: MySection? = null
    /**
     * Starts empty so MySection can be built before any banner response arrives; onRequestBanner
     * replaces it later.
     */
    private var mBannerArrayString: List<String> = ArrayList()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        OneSignal.clearOneSignalNotifications()
        setContentView(R.layout.activity_main_drawer)
        initToolBarDrawer("")
        navigationView.setNavigationItemSelectedListener(this)
        // setPresenter also starts the banner request, so it can run before mMySection exists; the
        // null-safe calls in onRequestBanner and the field default cover that gap.
        setPresenter(ChangePasswordPresenter(this))
        mPresenter?.initRecylerView(findViewById(a855solution.gais.app.R.id.mRcylerView))
    }

    /**
     * Creates the single MySection, registers this activity with it for tile clicks and item data,
     * and attaches the sectioned adapter to the list.
     */
    override fun initRecylerView(recyclerView: RecyclerView?) {
        sectionAdapter = SectionedRecyclerViewAdapter()
        mMySection = MySection(this, mBannerArrayString, this)
        mMySection?.setItemData(this)
        sectionAdapter?.addSection(mMySection)
        val layoutManager = GridLayoutManager(this, 3)
        // Headers take all 3 spans and items take 1, so with 9 items the list shows one full-width
        // header followed by three rows of three tiles.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = sectionAdapter?.getSectionItemViewType(position)
                if (itemViewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                    return 3
                }
                return 1
            }
        }
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = sectionAdapter
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the notification state whenever the screen comes back, since a visited screen
        // may have deleted notification rows.
        mMySection?.updateNotification(this)
        sectionAdapter?.notifyDataSetChanged()
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver!!, IntentFilter("pushNotification"))
        if (ShortcutBadger.isBadgeCounterSupported(applicationContext)) {
            ShortcutBadger.removeCount(applicationContext)
        }
    }

    override fun onPause() {
        // The receiver registered in onResume is taken back here, so only one is ever registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver!!)
        super.onPause()
    }


    override fun onStart() {
        super.onStart()
        // Replaces the receiver on every start; it only reacts to the "pushNotification" action,
        // which is the same filter used when registering in onResume.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "pushNotification") {
                    mMySection?.updateNotification(this@DashbardActivity)
                    sectionAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Each drawer id maps onto the same position onItemClick uses for grid tiles, so adding an
     * entry means keeping both numberings in step.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawer.closeDrawers()
        when (item.itemId) {
            R.id.nav_myaccount -> onItemClick(0)
            R.id.nav_payment -> onItemClick(1)
            R.id.nav_schedule -> onItemClick(2)
            R.id.nav_attendent -> onItemClick(3)
            R.id.nav_balance -> onItemClick(4)
            R.id.nav_annocemnt -> onItemClick(5)
            R.id.nav_qr -> onItemClick(6)
            R.id.nav_score -> onItemClick(7)
            R.id.nav_feedback -> onItemClick(8)
            R.id.nav_homework -> onItemClick(9)
            R.id.nav_change_password -> onItemClick(10)
            R.id.nav_signout -> onItemClick(11)
        }
        return true
    }

    /**
     * SHOW CHNAGE PASSWORD DIALOG
     */

    private fun onShowChangPassword() {
        // Builds a fresh dialog on every call and stores it in mAlertDialog so the cancel button
        // and responeSuccess can dismiss it.
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.change_password_dailog, null)
        builder.setView(view)
        mAlertDialog = builder.create()
        val profile_image = view.findViewById<CircleImageView>(R.id.profile_image_drawer)
        Glide.with(this).load(AppLoginReference.getConstant(mContext).familyProfile).into(profile_image)
        val mAccountTitle = view.findViewById<TextView>(R.id.mAccountTitle)
        mAccountTitle.text = AppLoginReference.getConstant(mContext).familyName
        val edOldPassword = view.findViewById<EditText>(R.id.edold_password)
        val edNewPassword = view.findViewById<EditText>(R.id.ednew_password)
        var edConfrimPassword = view.findViewById<EditText>(R.id.passwordConfirm)
        // The flag is reset, so the first call masks the new-password field and sets it to true.
        mPasswordWatcher = false
        inShowPasword(view)
        val mTextPasswordWatcher = view.findViewById<TextView>(R.id.mWatcherPassword)
        mTextPasswordWatcher.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                inShowPasword(view)
            }
        })
        val btCancel = view.findViewById<Button>(R.id.btn_cancel)
        btCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mAlertDialog?.dismiss()
            }
        })
        val mChangePwd = view.findViewById<Button>(R.id.btn_changePwd)
        // Checks run in order: empty old password, empty new password, no network, then new versus
        // confirmation; only when all pass is the presenter asked to change the password. For
        // example, old "a", new "b", confirm "c" with network present shows "Confirm password not
        // match." and sends nothing.
        mChangePwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (edOldPassword.text.toString().length == 0) {
                    Toast.makeText(v.context, "Old Password is empty", Toast.LENGTH_SHORT).show()
                    return
                }
                if (edNewPassword.text.toString().length == 0) {
                    Toast.makeText(v.context, "New Password is empty", Toast.LENGTH_SHORT).show()
                    return
                }
                if (edOldPassword.text.toString().length != 0 && edNewPassword.text.toString().length != 0) {
                    if (!isNetworkConnected(v.context)) {
                        Toast.makeText(this@DashbardActivity,
                                resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (edNewPassword.text.toString().equals(edConfrimPassword.text.toString())) {
                        mPresenter!!.getChangePasswordFromServer(AppLoginReference.getConstant(v.context).onGetFamilyId(), edOldPassword.text.toString(), edNewPassword.text.toString())
                    } else {
                        Toast.makeText(this@DashbardActivity, "Confirm password not match.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        // Non-cancelable, so only the cancel button or a successful change closes it.
        mAlertDialog?.setCancelable(false)
        mAlertDialog?.show()
    }

    /**
     * Toggles between plain and masked text on the new-password field only; the label switches
     * between the two eye strings and is drawn with the icon font.
     */
    private fun inShowPasword(view: View) {
        val mWatcherPassword = view.findViewById<TextView>(R.id.mWatcherPassword)
        val newpassword = view.findViewById<EditText>(R.id.ednew_password)
        if (mPasswordWatcher) {
            mWatcherPassword.text = resources.getString(R.string.eyes_show_password)
            newpassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mPasswordWatcher = false
        } else {
            mWatcherPassword.text = resources.getString(R.string.eyes_hide_password)
            newpassword.transformationMethod = PasswordTransformationMethod.getInstance()
            mPasswordWatcher = true
        }
        // The label text is never empty after the branches above, so the cursor is always moved to
        // the end of the typed password; changing the transformation would otherwise reset it.
        if (mWatcherPassword.text.toString().length != 0)
            newpassword.setSelection(newpassword.text.length)
        FontManager.getConstant().setCustomFont(this, mWatcherPassword, FontManager.FontType.FONT_AWESOME)
    }

    /**
     * Assigning the presenter also triggers the banner request, so this must run once before the
     * list is used.
     */
    override fun setPresenter(presenter: ChangPasswordInterface.presenter) {
        mPresenter = presenter
        mPresenter?.onRequestBanner()
    }

    /**
     * Creates a new blocking dialog each time; hideProgressBar closes the most recently created
     * one.
     */
    override fun showProgressBar() {
        mProgressBar = ProgressDialog(this)
        mProgressBar?.setMessage("Processing")
        mProgressBar?.show()
    }

    override fun hideProgressBar() {
        if (mProgressBar!!.isShowing)
            mProgressBar?.dismiss()
    }

    /**
     * Status 1 means the change succeeded: if the dialog is still open it is closed and the user
     * is signed out through position 11. The server message is shown in every case.
     */
    override fun responeSuccess(mChangePasworldResponse: ChangePasworldResponse) {
        hideProgressBar()
        if (mChangePasworldResponse.status == 1) {
            if (mAlertDialog!!.isShowing) {
                mAlertDialog?.dismiss()
                onItemClick(11)
            }
        }
        Toast.makeText(this, "" + mChangePasworldResponse.msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Prefixing with an empty string makes the toast text a string whatever error type the
     * presenter passes.
     */
    override fun errorResponse(error: Any) {
        hideProgressBar()
        Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Releases the shared database instance; any throwable is swallowed so super.onDestroy always
     * runs.
     */
    override fun onDestroy() {
        try {
            AppDatabase.destroyInstance()
        } catch (ex: Throwable) {
        }
        super.onDestroy()
    }

    /**
     * Uses the inline loading bar for banner loading, separate from the modal dialog used for
     * password changes.
     */
    override fun showResponseProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.VISIBLE
    }

    override fun hideResponseProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.GONE
    }


    /**
     * Stores the new banner list, passes it to the section and redraws the grid so the header
     * shows it.
     */
    override fun onRequestBanner(mBannerResponse: BannerResponse?) {
        mBannerArrayString = mBannerResponse?.banner as ArrayList<String>
        mMySection?.setBannerArrayList(mBannerArrayString)
        sectionAdapter?.notifyDataSetChanged()
    }
    /**
     * Refreshes notification state before every action so the tiles reflect current counts when
     * the user returns.
     */
    override fun onItemClick(position: Int) {
        mMySection?.updateNotification(this)
        sectionAdapter?.notifyDataSetChanged()
        when(position) {
            0 -> startActivity(Intent(this, MyAccountActivity::class.java))
            1 -> startActivity(Intent(this, PaymentActivity::class.java))
            2 -> startActivity(Intent(this, ChildrendActivity::class.java).putExtra("TO_STUDENT_SELECT", "TO_STUDENT_SCHEDUL"))
            // Deletes the stored attendance rows (key "2") only when the count is above zero,
            // then clears the launcher badge where supported before opening attendance.
            3 -> {
                // Clear Notification
                if (Integer.parseInt(DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), "2")) > 0) // Clear Notification Attend
                    AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId("2")
                // Clear Notification
                if (ShortcutBadger.isBadgeCounterSupported(applicationContext)) {
                    ShortcutBadger.removeCount(applicationContext)
                }
                startActivity(Intent(this, AttendActivity::class.java))
            }
            // Same pattern using key "5", without touching the launcher badge.
            4 -> {
                // Clear Notification
                if (Integer.parseInt(DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), "5")) > 0) // Clear Notification Balance
                    AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId("5")
                // Clear Notification
                startActivity(Intent(this, MyBalanceActivity::class.java))
            }
            // Same pattern using key "1", the announcement rows.
            5 -> {
                // Clear Notification
                if (Integer.parseInt(DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), "1")) > 0) // Clear Notification Announce
                    AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId("1")
                // Clear Notification
                startActivity(Intent(this, AnnouncementActivity::class.java))
            }
            6 -> startActivity(Intent(this, MyQRCode::class.java))
            7 -> startActivity(Intent(this, StudentListActivity::class.java).putExtra("TO_STUDENT_SELECT", "TO_STUDENT_SCORE"))
            8 -> startActivity(Intent(this, FeedbackActivity::class.java))
            9 -> startActivity(Intent(this, StudentListActivity::class.java).putExtra("TO_STUDENT_SELECT", "TO_STUDENT_HOMEWORK"))
            10 -> onShowChangPassword()
            // Marks the user as logged out, signs out of push, opens the login screen with flags
            // that clear the activities above it, and finishes the dashboard so back does not
            // return here.
            11 -> {
                AppLoginReference.getConstant(this).isLogin(false)
                OneSignalSignOut()
                startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }
}
