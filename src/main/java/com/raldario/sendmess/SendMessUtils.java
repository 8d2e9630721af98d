/*
 * Runs an SMS-based purchase for one bound Activity: a confirmation prompt, sending a fixed
 * message to a fixed number, and storing the outcome in SharedPreferences. show() opens the prompt
 * unless a purchase is already recorded, and its buy button calls sendSMS. sendSMS registers a
 * one-shot receiver for the send result; on RESULT_OK that receiver sets isBuy, persists it
 * through setMess, and reports the result through showDialog, whose button may finish the
 * Activity. Boolean fields carry the shared state: isSend blocks a second send while one is
 * pending, and isPause stays true from the prompt until the user cancels or dismisses the result.
 */
package com.raldario.sendmess;

import java.security.SecureRandom;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 这是短信支付的封装类
 * 
 * */

public class SendMessUtils {
	// 基础
	private ProgressDialog progress;
	/**
	 * Set just before sendSMS from the buy button and cleared when the sent result arrives, so
	 * extra buy clicks in between do nothing.
	 */
	private boolean isSend = false; // 短信是否发送
	private boolean isBuy = false;// 是否已购买
	private boolean isPause = false; // 短信是否正在进行
	private boolean isShowDialog = false; // 是否提示弹出购买

	private boolean isShowProgress = false; // 是否有进度条
	private boolean isExit = false; // 是否要退出

	private boolean isOFF = false; // 付费成功后为true，此时不再关闭activity

	// 短信
	private String phoneMess = "";
	private String phoneNumber = "";
	private String Mess = "";

	public final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
	public final String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

	// 其它
	private Activity sendMessActivity;
	private String buyMess; // string

	private SharedPreferences Shared_buy;

	private final SecureRandom random = new SecureRandom();

	/** 短信支付构造函数
     * @param name	收费的项目名称，同时用作保存购买记录的SharedPreferences名称。
     * @param phone 	收费的电话号码。
     * @param mess 	收费的时候要发送的具体短信文字。
     * @param send 	要绑定的activity。
     * @param money	收费的金额，显示在购买提示中。
     * @param showProgress	是否在发送短信的时候显示等待框，true是显示，false是不显示。
     * @param off 	取消购买或付费失败后是否关闭绑定的activity,true是关闭，false是不关闭。
     */
	public SendMessUtils(String name, String phone, String mess,
			Activity send, int money, boolean showProgress, boolean off) {
		phoneNumber = phone;
		phoneMess = mess;
		sendMessActivity = send;
		isShowProgress = showProgress;
		isExit = off;
		// The preferences file is named after the item, so each item name keeps its own "buy" and
		// "show" record.
		Shared_buy = sendMessActivity.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		buyMess = "\n\u0020\u0020" + name + "\u9700\u8981\u652f\u4ed8\u4fe1\u606f\u8d39"
				+ money + "\u5143\uff0c\u901a\u8fc7\u77ed\u4fe1\u65b9\u5f0f\u4ee3\u6536\uff0c"
				+ money + "\u5143/\u6761\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\uff0c\u662f\u5426\u8d2d\u4e70\uff1f\n";
		isPause = false;
		// Restores the stored flags, so a purchase recorded in an earlier session makes show() do
		// nothing.
		this.readMess();
	}

	/*
	 * 发送短信的具体方法
	 */
	public void sendSMS(String phone, String mess) {
		SmsManager sms = SmsManager.getDefault();
		// create the sentIntent parameter
		final String sentAction = SENT_SMS_ACTION + "."
				+ Long.toHexString(random.nextLong());
		// The action gets a random hex suffix, such as "SENT_SMS_ACTION." plus up to 16 hex
		// digits, so the receiver registered below answers only this send and not the broadcast of
		// an earlier call.
		Intent sentIntent = new Intent(sentAction);
		// setPackage limits the sent broadcast to this app's own package.
		sentIntent.setPackage(sendMessActivity.getPackageName());
		PendingIntent sentPI = PendingIntent.getBroadcast(sendMessActivity, 0,
				sentIntent, 0);
		// create the deliverIntent parameter
		Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
		PendingIntent deliverPI = PendingIntent.getBroadcast(sendMessActivity,
				0, deliverIntent, 0);
		Log.i("MESS", "OK");

		sendMessActivity.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context _context, Intent _intent) {
				isSend = false;
				if (progress != null) {
					progress.dismiss();
				}
				// Only RESULT_OK counts as paid; every other code leaves isBuy unchanged and
				// appends the numeric code to the failure text.
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					// isBuy must be set before setMess, because setMess writes the field as it
					// stands.
					isBuy = true;
					setMess();
					Log.i("MESS", "OK3");
					Mess = "\u4ed8\u8d39\u6210\u529f\uff01";
					isOFF = true;
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					Mess = "\u53d1\u9001\u5931\u8d25\uff0c\u65e0\u9650\u5e7f\u64ad\u88ab\u660e\u786e\u7684\u5173\u95ed\uff01\u9519\u8bef\u4ee3\u7801\uff1a0x0000000"
							+ getResultCode();
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:

					Mess = "\u53d1\u9001\u5931\u8d25\uff0c\u666e\u901a\u9519\u8bef\uff01\u9519\u8bef\u4ee3\u7801\uff1a0x0000000"
							+ getResultCode();
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:

					Mess = "\u53d1\u9001\u5931\u8d25\uff0c\u5f53\u524d\u670d\u52a1\u4e0d\u53ef\u7528\uff01\u9519\u8bef\u4ee3\u7801\uff1a0x0000000"
							+ getResultCode();
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					Mess = "\u53d1\u9001\u5931\u8d25\uff0c\u6ca1\u6709\u63d0\u4f9bpdu\uff01\u9519\u8bef\u4ee3\u7801\uff1a0x0000000"
							+ getResultCode();
					break;
				default:
					Mess = "\u53d1\u9001\u5931\u8d25\uff0c\u9519\u8bef\u4ee3\u7801\uff1a0x0000000"
							+ getResultCode();
					break;
				}
				// Unregistering inside onReceive makes the receiver one-shot, so a later broadcast
				// with the same action no longer reaches it.
				sendMessActivity.unregisterReceiver(this);

				showDialog(Mess);
			}
		}, new IntentFilter(sentAction));

		// register for deliver event
		sendMessActivity.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context _context, Intent _intent) {
			}
		}, new IntentFilter(DELIVERED_SMS_ACTION));

		// 70 characters is the single-SMS limit for UCS-2 text; longer text is split by
		// divideMessage, and every part is sent with the same sentPI and deliverPI.
		if (mess.length() > 70) {
			List<String> messages = sms.divideMessage(mess);
			for (String msg : messages) {

				sms.sendTextMessage(phone, null, msg, sentPI, deliverPI);
			}

		} else {
			sms.sendTextMessage(phone, null, mess, sentPI, deliverPI);
		}

	}

	/*
	 * 提示小窗口
	 */
	public void show() {
		// Has no effect once isBuy is true, so repeated calls after a successful payment open
		// nothing.
		if (!isBuy) {
			isPause = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(
					sendMessActivity);
			builder.setMessage(buyMess);
			builder.setCancelable(false);
			// Returning true consumes every key, Back included, so together with
			// setCancelable(false) the prompt closes only through its two buttons.
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					return true;
				}
			});
			builder.setPositiveButton("\u8d2d\u4e70",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							if (!isSend) {
								isSend = true;
								sendSMS(phoneNumber, phoneMess);
								// The progress dialog is created after sendSMS returns; the sent
								// receiver dismisses it if it exists when the result arrives.
								if (isShowProgress) {
									progress = new ProgressDialog(
											sendMessActivity);
									progress.setMessage("\u6d88\u606f\u53d1\u9001\u4e2d...");
									progress.show();
									progress.setCancelable(false);
									progress.setOnKeyListener(new DialogInterface.OnKeyListener() {

										@Override
										public boolean onKey(
												DialogInterface dialog,
												int keyCode, KeyEvent event) {
											return true;
										}
									});
								}
							}
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Cancelling ends the purchase flow and finishes the Activity only
							// when the constructor's off argument was true.
							isPause = false;
							if (isExit) {
								sendMessActivity.finish();
							}
						}
					});
			builder.create().show();
		}

	}

	/*
	 * 键值对记录
	 */
	private void setMess() {
		// commit writes synchronously, so the record is stored before the result dialog is shown.
		SharedPreferences.Editor edi = Shared_buy.edit();
		edi.putBoolean("buy", isBuy);
		edi.putBoolean("show", isShowDialog);
		edi.commit();
	}

	/*
	 * 读取键值对记录
	 */
	private void readMess() {
		isBuy = Shared_buy.getBoolean("buy", false);
		isShowDialog = Shared_buy.getBoolean("show", false);
	}

	/*
	 * 提示小窗口
	 */
	private void showDialog(String mess) {
		AlertDialog.Builder builder = new AlertDialog.Builder(sendMessActivity);
		builder.setMessage(mess);
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				return true;
			}
		});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						isPause = false;
						// After a success isOFF stays true, so the Activity is kept even with
						// isExit set; after a failure it is finished just as on cancel.
						if (isExit && (!isOFF)) {
							sendMessActivity.finish();
						}
					}
				});
		builder.create().show();
	}

	/*
	 * 获得是否已经购买了
	 */
	public boolean isBuy() {
		return isBuy;
	}

	/*
	 * 设置是否弹出购买提示，并保存记录
	 */
	public void setShow(boolean show) {
		// setMess writes both flags, so the current isBuy value is stored again as well.
		isShowDialog = show;
		setMess();
	}

	/*
	 * 查看当前是否在收费
	 */
	public boolean isPause() {
		return isPause;
	}

	/*
	 * 提示小窗口
	 */
	public void show_run() {
		// The prompt opens only when the show flag, set here or restored from preferences, is
		// true; show() then still skips it if isBuy is true.
		if (isShowDialog) {
			show();
		}
	}

}
