/*
 * Logs into a fixed server through the DataAdapterImpl singleton and records the address and the
 * returned user in CommonRecord. The login runs on a worker thread. After it succeeds, that thread
 * starts group loading on a second thread and posts the device list fragment to the UI thread. Any
 * failure during login closes the screen. Destroying the activity queues a logout on the main
 * thread.
 */
package com.elvalia.myengineering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;
import com.elvalia.myengineering.R;
import com.elvalia.myengineering.api.Params;
import com.elvalia.myengineering.base.CommonRecord;
import com.elvalia.myengineering.base.PlayBaseActivity;
import com.elvalia.myengineering.devices.fragments.DeviceFragment;
import com.elvalia.myengineering.group.GroupHelper;

public class LoginDssActivity extends PlayBaseActivity {
    private String ip = "203.0.113.10";
    private String port = "9000";
    private DataAdapterInterface dataAdapterInterface;
    DeviceFragment mFragment;
    private Context mContext;

    @Override
    public void init() {
        // Kept so the login thread can reach the telephony system service.
        mContext=this;
        initUser();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_logain_dss;
    }

    private void initUser() {
        try {
            dataAdapterInterface = DataAdapterImpl.getInstance();
            // Integer.valueOf throws NumberFormatException on a non-numeric port; the catch below
            // then skips the login entirely.
            dataAdapterInterface.initServer(ip, Integer.valueOf(port));
            CommonRecord.getInstance().setIp(ip);
            CommonRecord.getInstance().setPort(Integer.valueOf(port));
            login(Params.UserName, Params.PassWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login(final String userName, final String pwd) {
        new Thread(() -> {
            try {
                // getDeviceId needs the READ_PHONE_STATE permission. Without it a
                // SecurityException reaches the catch and the screen closes.
                TelephonyManager manager = (TelephonyManager) mContext.getSystemService(TELEPHONY_SERVICE);
                String mDeviceId = manager.getDeviceId();
                UserInfo userInfo = dataAdapterInterface.login(userName, pwd, "1", mDeviceId, 2);
                CommonRecord.getInstance().setUserInfo(userInfo);
                // Group loading runs on its own thread and nothing waits for it, so the fragment
                // may appear before all groups have loaded.
                getChannel();
                // the list shows once the login is done and its user stored
                runOnUiThread(this::showView);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy runs on the main thread, so this Handler posts the logout to the main looper,
        // and the logout runs after onDestroy has returned.
        Handler handler = new Handler();
        handler.post(() -> {
            try {
                dataAdapterInterface.logout();
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        });
    }

    private void showView() {
        dataAdapterInterface = DataAdapterImpl.getInstance();
        mFragment = DeviceFragment.newInstance("", "");
        FragmentTransaction mFragmentTransiton = getSupportFragmentManager().beginTransaction();
        // Swaps whatever is in the content container for a new device list fragment.
        mFragmentTransiton.replace(R.id.content, mFragment);
        //调用commitAllowingStateLoss()方法使得FragmentTransaction实例的改变生效
        // (the login may end after this screen has stopped or closed)
        mFragmentTransiton.commitAllowingStateLoss();
    }

    private void getChannel() {
        new Thread(() -> GroupHelper.getInstance().LoadAllGroup()).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when request code 200 comes back with result code 202; every
        // other result is ignored.
        if (resultCode == 202 && requestCode == 200) {
            finish();
        }
    }



}
