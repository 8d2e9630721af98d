/*
 * On each broadcast, reads the current call state and pauses the shared MyDraw.myDraw while
 * ringing or in a call, resuming it when idle; other states are ignored.
 */
package com.raldario.zombie.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.raldario.zombie.MyDraw;

/**
 * 判断手机状态广播接收器
 * 
 */
public class TelephonyManagerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int state = tm.getCallState();
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			// Runs whenever the state read is idle, whether or not a pause came first.
			MyDraw.myDraw.resume();
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			MyDraw.myDraw.pause();
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			MyDraw.myDraw.pause();
			break;
		default:
			break;
		}
	}
}
