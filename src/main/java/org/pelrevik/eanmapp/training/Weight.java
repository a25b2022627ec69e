/*
 * Runs a weighing screen that switches Bluetooth on, starts a repeating ScaneBluetoothService and
 * a TimeService, and then follows their progress through broadcasts. The receiver shows search and
 * connection status in the title using the static BluetoolUtil.lastDevice. It turns
 * ACTION_READ_DATA payloads into a weight shown in the edit box. The send button returns that text
 * to the caller as the "weight" extra. The adapter is kept in the static
 * BluetoolUtil.mBluetoothAdapter. Teardown of the services, the polling and the adapter happens in
 * onDestroy, on the back key, and partly on send.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lefu.bluetoothauotpair.BluetoolUtil;
import com.lefu.bluetoothauotpair.PollingUtils;
import com.lefu.bluetoothauotpair.ScaneBluetoothService;
import com.lefu.bluetoothauotpair.TimeService;

import java.lang.reflect.Method;

public class Weight extends Activity {
	BluetoothDevice device = null;

	private static final String TAG = "MainActivity";
	/**
	 * When true, ensureDiscoverable and onStart write their debug log lines.
	 */
	private static final boolean D = true;
	private EditText chatEditText;
	private Button sendBtn;
	private Intent serveIntent;
	private TextView tile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weight);

		initview();
		// Stored in a static field so ensureDiscoverable and onDestroy read this same adapter; it
		// is null when the device has no Bluetooth, and then enabling is skipped.
		BluetoolUtil.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (BluetoolUtil.mBluetoothAdapter != null) {
			if (!BluetoolUtil.mBluetoothAdapter.isEnabled()) {
				// 如果蓝牙未开启则开启
				BluetoolUtil.mBluetoothAdapter.enable();
			}
		}

		// Polling runs from here until it is stopped by the send button, the back key or
		// onDestroy; the value 10 is handed to PollingUtils as is.
		PollingUtils.startPollingService(this, 10, ScaneBluetoothService.class,
				ScaneBluetoothService.ACTION);
	}

	private void ensureDiscoverable() {
		if (D)
			Log.d(TAG, "ensure discoverable");
		if (BluetoolUtil.mBluetoothAdapter != null
				&& BluetoolUtil.mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
			BluetoolUtil.mBluetoothAdapter.enable();

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (D)
			Log.e(TAG, "++ ON START ++");

		// The intent is kept so onDestroy and the back key can stop this same service; it stays
		// null until onStart has run, which the null checks guard.
		serveIntent = new Intent(this, TimeService.class);
		startService(serveIntent);

		// 添加广播接收者，接收service中的蓝牙配对信息
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_NOT_FOUND_DEVICE");
		intentFilter.addAction("ACTION_FOUND_DEVICE");
		intentFilter.addAction("ACTION_DATA_TO_GAME");
		intentFilter.addAction("ACTION_CONNECT_SUCCESS");
		intentFilter.addAction("ACTION_CONNECT_ERROR");
		intentFilter.addAction("ACTION_READ_DATA");
		// The receiver stays registered until onDestroy, which unregisters it.
		registerReceiver(broadcastReceiver, intentFilter);

	}

	@Override
	protected void onDestroy() {
		// Services are told to stop by broadcast first, before polling and TimeService are stopped
		// directly.
		Intent intent2 = new Intent("ACTION_STOP_SERVICE");
		sendBroadcast(intent2);

		PollingUtils.stopPollingService(this, ScaneBluetoothService.class,
				ScaneBluetoothService.ACTION);

		if (serveIntent != null)
			stopService(serveIntent);

		if (BluetoolUtil.mBluetoothAdapter != null) {
			// 如果存在蓝牙适配器,则关闭
			BluetoolUtil.mBluetoothAdapter.disable();
		}

		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	void initview() {
		
		tile=(TextView)findViewById(R.id.title_tv);
		chatEditText = (EditText) findViewById(R.id.clientChatEditText);
		// The box starts at "0", so pressing send before any reading arrives returns "0".
		chatEditText.setText("0");
		sendBtn = (Button) findViewById(R.id.clientSendMsgBtn);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 结束扫描蓝牙的服务
				PollingUtils.stopPollingService(Weight.this,
						ScaneBluetoothService.class, ScaneBluetoothService.ACTION);

				Intent data = new Intent();
				// Whatever text the box holds is returned, whether it came from a reading or was
				// typed by the user.
				data.putExtra("weight",chatEditText.getText().toString());
				setResult(Activity.RESULT_OK, data);
				finish();

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat count check makes a held back key act only once.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
				// 关闭蓝牙
				mBluetoothAdapter.disable();
			}
			if (serveIntent != null) {
				stopService(serveIntent);
			}

			// 结束扫描蓝牙的服务
			PollingUtils.stopPollingService(this,
					ScaneBluetoothService.class, ScaneBluetoothService.ACTION);
			finish();
			// System.exit ends the process right after finish, so this branch turns off the
			// adapter, stops the service and stops polling itself beforehand.
			System.exit(0);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returning false leaves every menu item unhandled here.
		return false;
	}

	/**
	 * The OK button's listener does nothing, so the dialog is only dismissed.
	 */
	public void showAlert(String i) {
		AlertDialog.Builder adb = new AlertDialog.Builder(Weight.this);
		adb.setTitle(getResources().getString(R.string.lb_weight_wt))
				.setMessage(i)
				.setPositiveButton(
						getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int id) {

							}
						}).show();
	}

	/**
	 * Each status action sets the title to a string resource plus the name of
	 * BluetoolUtil.lastDevice, and is skipped when no device has been recorded yet.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			// 扫描前的
			if ("ACTION_START_DISCOVERY".equals(action)) {
				tile.setText(getResources().getString(R.string.lb_weight_ss));
			}// 无匹配的蓝牙
			else if ("ACTION_NOT_FOUND_DEVICE".equals(action)) {
				tile.setText(getResources().getString(R.string.lb_weight_nc));
			}// 有匹配的蓝牙
			else if ("ACTION_FOUND_DEVICE".equals(action)) {
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_fd)+name);
					Log.e("add+name2", "name=" + name);
				}
			}
			// 连接成功
			else if ("ACTION_CONNECT_SUCCESS".equals(action)) {
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_cn)+name);
					Log.e("add+name2", "name=" + name);
				}
			}
			// 从蓝牙中获取到数据
			else if ("ACTION_DATA_TO_GAME".equals(action)) {
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_rdf)+name);
					Log.e("add+name2", "name=" + name);
					// Besides the title, data arrival also pops an alert carrying the device name.
					showAlert("add+name2"+"name=" + name);
				}

			}
			// 连接失败
			else if ("ACTION_CONNECT_ERROR".equals(action)) {
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_cf)+name);
					Log.e("add+name2", "name=" + name);
				}
			}
			// 读取数据
			else if ("ACTION_READ_DATA".equals(action)) {
				String readMessage = intent.getStringExtra("readMessage");

				// Characters 8 to 11 of the message are read as four hex digits; for example
				// "01F4" gives 500.
				Integer integer = Integer.parseInt(readMessage.substring(8, 12),
						16);
				Float float1 = Float.parseFloat(integer.toString());
				// Scaling by 0.1 turns the raw count into the shown weight, so 500 becomes 50.0.
				double doubleValue = float1 * 0.1;
				Float float2 = (float) doubleValue;

				chatEditText.setText(float2.toString());

			}

		}
	};

	private void pairDevice(BluetoothDevice device) {
		try {
			Log.d("pairDevice()", "Start Pairing...");
			// createBond is looked up by reflection with no parameters; any failure in lookup or
			// invocation is caught and only logged.
			Method m = device.getClass().getMethod("createBond",(Class[]) null);
			m.invoke(device, (Object[]) null);
			Log.d("pairDevice()", "Pairing finished.");
		} catch (Exception e) {
			Log.e("pairDevice()", e.getMessage());
		}
	}

}
