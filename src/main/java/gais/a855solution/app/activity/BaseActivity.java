/*
 * Gives activities shared helpers: toolbar setup with or without a navigation drawer, OneSignal
 * push subscription control, cancelling a posted notification, checking whether an activity class
 * sits at the base of a running task, and building a JSON-shaped device report. The toolbar
 * helpers look up views by id, so they must run after the subclass has set a layout that contains
 * those ids. The drawer helper reads the logged-in family's name and photo through
 * AppLoginReference.
 */
package gais.a855solution.app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import gais.a855solution.app.utils.AppLoginReference;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyMemoryMod;
import github.nisrulz.easydeviceinfo.base.EasyNetworkMod;
import github.nisrulz.easydeviceinfo.base.EasySimMod;

import org.json.JSONObject;

import java.util.List;

import school.gz.app.R;

public class BaseActivity extends AppCompatActivity {
    protected  Toolbar mToolBar;
    protected DrawerLayout drawer;
    protected ActionBarDrawerToggle toggle;
    protected NavigationView navigationView;
    public LinearLayoutManager layoutManager;
    /**
     * Context that initToolBarDrawer passes to AppLoginReference and Glide; nothing in this class
     * assigns it, so a subclass has to set it before that call.
     */
    protected Context mContext;
    public  BaseActivity()
    {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Installs the layout's mGeneralToolBar as the action bar and turns on the up arrow. It hides
     * the built-in title, so the title appears only in the toolbar's own general_title_toolbar
     * TextView.
     */
    public void initToolBar(String mTitle)
    {
        mToolBar=findViewById(R.id.mGeneralToolBar);
        // Must come before the getSupportActionBar calls below, which configure the bar installed
        // here.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textView = mToolBar.findViewById(R.id.general_title_toolbar);
        textView.setText(mTitle);
    }
    /**
     * Sets up the toolbar the same way as initToolBar, then binds a drawer toggle to drawer_layout
     * and fills the navigation header with the family's photo and name.
     */
    public void initToolBarDrawer(String mTitle)
    {
        mToolBar=findViewById(R.id.mGeneralToolBar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home button to opening and closing the drawer; the two
        // string ids are the accessibility descriptions for those two actions.
        toggle = new ActionBarDrawerToggle(
                this, drawer, mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Makes the toolbar indicator match whether the drawer is currently open or closed.
        toggle.syncState();
        navigationView =findViewById(R.id.nav_view);
        // getHeaderView(0) is the navigation view's first header; both the profile image and the
        // account title are looked up inside it.
        CircleImageView circleImageProfile = navigationView.getHeaderView(0).findViewById(R.id.profile_image_drawer);
        // The photo is loaded only for a non-null, non-empty profile value; otherwise the image
        // keeps what the header layout gives it.
        if(AppLoginReference.getConstant(mContext).getFamilyProfile()!=null && !AppLoginReference.getConstant(mContext).getFamilyProfile().isEmpty())
        {
            Glide.with(mContext).load(AppLoginReference.getConstant(mContext).getFamilyProfile()).into(circleImageProfile);
        }

        TextView mAccountTitle  =navigationView.getHeaderView(0).findViewById(R.id.mAccountTitle);
        mAccountTitle.setText(AppLoginReference.getConstant(mContext).getFamilyName());
    }


    /**
     * The work is deferred to the getTags callback, so the subscription is turned on and the
     * ParentID tag is set to mFamilyID only once OneSignal answers, which is after this method has
     * returned.
     */
    public   void OneSignalUpdateTag(String mFamilyID)
    {
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                OneSignal.setSubscription(true);
                OneSignal.sendTag("ParentID", mFamilyID);
            }
        });
    }
    /**
     * Turns the push subscription off from inside the ids callback, and only when OneSignal
     * reports a registration id; with a null registration id the subscription is left as it is.
     */
    public   void OneSignalSignOut()
    {
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    if (registrationId != null)
                    {
                        OneSignal.setSubscription(false);
                    }
                }
            });
    }
    /**
     * Cancels, through the system NotificationManager, the notification posted under mNotifiID;
     * the id must match the one used to post it.
     */
    public void removeNotification(Context context,int mNotifiID)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(mNotifiID);
    }
    /**
     * Asks for up to Integer.MAX_VALUE running tasks, in effect all of them, and returns true at
     * the first task whose base activity class name equals activityClass's canonical name. Only
     * each task's base activity is compared, so an activity stacked above another in its task is
     * not found. An empty task list gives false.
     */
    public boolean isActivityRunning(Context mContext , Class<?> activityClass)
    {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getCanonicalName().equals(task.baseActivity.getClassName()))
                return true;
        }
        return false;
    }



    /**
     * Static, so it can run without an instance; the Activity is used only for the device type
     * lookup, and the Context feeds every module. All values are read first, then joined into one
     * JSON object string in which every value is a string. For example, an SDK level of 28 becomes
     * "DeviceBuildVersionSDK":"28", and the rooted flag becomes "true" or "false".
     */
    public static String getDeviceInfo(Context mContext, Activity mActivity){
        EasySimMod easySim=new EasySimMod(mContext);
        EasyDeviceMod easyDevice=new EasyDeviceMod(mContext);
        EasyNetworkMod easyDeviceNetwork=new EasyNetworkMod(mContext);
        EasyMemoryMod easyMemory=new EasyMemoryMod(mContext);
        int deviceType=easyDevice.getDeviceType(mActivity);
        String DeviceScreen =easyDevice.getScreenDisplayID();
        String DeviceVersionCodename=easyDevice.getBuildVersionCodename();
        String DeviceBuildVersionSDK=String.valueOf(easyDevice.getBuildVersionSDK());
        String DeviceBuildID= easyDevice.getBuildID();
        String DeviceManufacturer=easyDevice.getManufacturer();
        String DeviceModel  = easyDevice.getModel();
        String DeviceOSVersion=easyDevice.getOSVersion();
        String DeviceVersion  =easyDevice.getBuildVersionRelease();
        String DeviceRoot = String.valueOf(easyDevice.isDeviceRooted());
        String Device  = easyDevice.getDevice();
        String DeviceIP4Address= easyDeviceNetwork.getIPv4Address();
        String DeviceWifiState   =  String.valueOf(easyDeviceNetwork.isNetworkAvailable());
        String DeviceIPv6Address=easyDeviceNetwork.getIPv6Address();
        String DeviceSSID=easyDeviceNetwork.getWifiSSID();
        String DeviceTotalRAM=String.valueOf(easyMemory.getTotalRAM());
        String DeviceInternalMemorySize=String.valueOf(easyMemory.getAvailableInternalMemorySize());
        String DeviceExternalMemorySize=String.valueOf(easyMemory.getAvailableExternalMemorySize());
        String DeviceTotalInternalMemorySize=String.valueOf(easyMemory.getTotalInternalMemorySize());
        String DeviceIMSI= easySim.getIMSI();
        String DeviceSIM= easySim.getSIMSerial();
        String DeviceCountry=easySim.getCountry();
        String DeviceCarrier=easySim.getCarrier();
        String DevicePhoneNumber= easyDevice.getPhoneNo();
        // Each field is wrapped in quotes. Android gives a named network's SSID already in quotes, so
        // only an SSID without them, such as the placeholder when Wi-Fi is off, is wrapped.
        return "{\"DeviceScreen\":\""+DeviceScreen+"\","+
                "\"DeviceVersionCodename\":\""+DeviceVersionCodename+"\","+
                "\"DeviceBuildVersionSDK\":\""+DeviceBuildVersionSDK+"\","+
                "\"DeviceBuildID\":\""+DeviceBuildID+"\","+
                "\"DeviceManufacturer\":\""+ DeviceManufacturer+"\","+
                "\"DeviceModel\":\""+ DeviceModel+"\","+
                "\"DeviceOSVersion\":\""+DeviceOSVersion+"\","+
                "\"DeviceVersion\":\""+ DeviceVersion+"\","+
                "\"DeviceRoot\":\""+DeviceRoot+"\","+
                "\"Device\":\""+ Device+"\","+
                "\"DeviceIP4Address\":\""+ DeviceIP4Address+"\","+
                "\"DeviceWifiState\":\""+DeviceWifiState+"\","+
                "\"DeviceIPv6Address\":\""+DeviceIPv6Address+"\","+
                "\"DeviceSSID\":"+(DeviceSSID.startsWith("\"") ? DeviceSSID : "\""+DeviceSSID+"\"")+","+
                "\"DeviceTotalRAM\":\""+DeviceTotalRAM+"\","+
                "\"DeviceInternalMemorySize\":\""+DeviceInternalMemorySize+"\","+
                "\"DeviceExternalMemorySize\":\""+DeviceExternalMemorySize+"\","+
                "\"DeviceTotalInternalMemorySize\":\""+DeviceTotalInternalMemorySize+"\","+
                "\"DeviceIMSI\":\""+DeviceIMSI+"\","+
                "\"DeviceSIM\":\""+DeviceSIM+"\","+
                "\"DeviceCountry\":\""+DeviceCountry+"\","+
                "\"DeviceCarrier\":\""+  DeviceCarrier+"\","+
                "\"DevicePhoneNumber\":\""+   DevicePhoneNumber+"\","+
                "\"DeviceType\":\""+  deviceType+"\"}";
    }
}
