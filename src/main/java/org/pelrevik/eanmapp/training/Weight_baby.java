/*
 * Lets the user weigh a mother alone and then holding the baby on a Bluetooth scale, and returns
 * the difference as the baby's weight to the calling screen. onCreate looks up the views, turns on
 * the adapter and starts polling ScaneBluetoothService. onStart starts TimeService and registers a
 * receiver whose broadcasts report scan and connection status and carry readings. The adapter and
 * the last found device are shared through static fields of BluetoolUtil. Teardown happens in
 * onDestroy, in the send button and in the back key, and each of them stops the polling.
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

public class Weight_baby extends Activity {
	BluetoothDevice device = null;

	private TextView tile;

	/**
	 * chatEditText holds the first reading (mother alone), mother_child holds a later, different
	 * reading (mother with baby), and child_weight shows their difference.
	 */
	private EditText chatEditText;
	private EditText mother_child;
	private EditText child_weight;
	private Button sendBtn;
	Button calc;
	/**
	 * Being a compile-time constant, D lets the compiler drop the guarded debug log in
	 * ensureDiscoverable when it is false.
	 */
	private static final boolean D = true;
	private static final String TAG = "MainActivity";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baby_weight);
		// The views must exist before any broadcast arrives, because the receiver writes into
		// tile, chatEditText and mother_child.
		initview();

		// The default adapter goes into the shared static BluetoolUtil.mBluetoothAdapter. It is
		// null on devices without Bluetooth, which is why every use here checks for null first.
		BluetoolUtil.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (BluetoolUtil.mBluetoothAdapter != null) {
			if (BluetoolUtil.mBluetoothAdapter.isEnabled() == false) {
				// enable() returns at once and the adapter turns on asynchronously, so it may
				// still be off when polling begins.
				BluetoolUtil.mBluetoothAdapter.enable();
			}
		}

		// Runs ScaneBluetoothService repeatedly through PollingUtils with interval 10 and the
		// service's ACTION. The send button, the back key and onDestroy each stop it with the same
		// class and action.
		PollingUtils.startPollingService(this, 10, ScaneBluetoothService.class, ScaneBluetoothService.ACTION);
	}

	/**
	 * Logs when D is set, then calls enable() on the shared adapter whenever its scan mode is not
	 * connectable and discoverable.
	 */
	private void ensureDiscoverable() {
		if (D)
			Log.d(TAG, "ensure discoverable");
		if (BluetoolUtil.mBluetoothAdapter != null) {
			if (BluetoolUtil.mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
				BluetoolUtil.mBluetoothAdapter.enable();
			}
		}
	}

	public void onStart() {
		super.onStart();
		Log.e(TAG, "++ ON START ++");

		// The intent is kept in serveIntent so that onDestroy and the back key can stop this same
		// TimeService.
		serveIntent = new Intent(this, TimeService.class);
		startService(serveIntent);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_NOT_FOUND_DEVICE");
		intentFilter.addAction("ACTION_FOUND_DEVICE");
		intentFilter.addAction("ACTION_DATA_TO_GAME");
		intentFilter.addAction("ACTION_CONNECT_SUCCESS");
		intentFilter.addAction("ACTION_CONNECT_ERROR");
		intentFilter.addAction("ACTION_READ_DATA");

		// Registered in onStart and unregistered only in onDestroy.
		registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// Broadcasts ACTION_STOP_SERVICE first, then stops polling and TimeService and turns the
		// adapter off. The receiver is removed just before super.onDestroy().
		Intent startService = new Intent("ACTION_STOP_SERVICE");
		Weight_baby.this.sendBroadcast(startService);

		PollingUtils.stopPollingService(Weight_baby.this, ScaneBluetoothService.class, ScaneBluetoothService.ACTION);

		if (serveIntent != null) {
			stopService(serveIntent);
		}
		if (BluetoolUtil.mBluetoothAdapter != null) {
			BluetoolUtil.mBluetoothAdapter.disable();
		}
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	private Intent serveIntent = null;
	/**
	 * Status actions set the title to a localized prefix followed by the name of
	 * BluetoolUtil.lastDevice. The title is left unchanged when lastDevice is null.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if ("ACTION_START_DISCOVERY".equals(action)) {

				// 開始掃描
				tile.setText(getResources().getString(R.string.lb_weight_ss));

			} else if ("ACTION_NOT_FOUND_DEVICE".equals(action)) {

				// 無設備
				tile.setText(getResources().getString(R.string.lb_weight_nc));

			} else if ("ACTION_FOUND_DEVICE".equals(action)) {

				// 找到設備
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_fd) + name);
					Log.e("add+name2", "name=" + name);
				}

			}
			else if ("ACTION_CONNECT_SUCCESS".equals(action)) {

				// 連接成功
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_cn) + name);
					Log.e("add+name2", "name=" + name);
				}

			} else if ("ACTION_DATA_TO_GAME".equals(action)) {

				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_rdf) + name);
					Log.e("add+name2", "name=" + name);
					// Unlike the other status branches, this one also shows an alert holding the
					// device name.
					showAlert("add+name2" + "name=" + name);
				}

			} else if ("ACTION_CONNECT_ERROR".equals(action)) {
				// 連接失敗
				if (BluetoolUtil.lastDevice != null) {
					String name = BluetoolUtil.lastDevice.getName();
					tile.setText(getResources().getString(R.string.lb_weight_cf) + name);
					Log.e("add+name2", "name=" + name);
				}

			} else if ("ACTION_READ_DATA".equals(action)) {
				// Characters 8 to 11 of readMessage are read as a hex count of tenths. For example
				// "0258" gives 600 and then 60.0. The extra must be present and at least 12
				// characters long, or substring throws.
				String readMessage = intent.getStringExtra("readMessage");
				String ordernum = readMessage.substring(8, 12);
				Integer z = Integer.parseInt(ordernum, 16);
				// The detour through Integer.toString and Float.parseFloat gives back z unchanged.
				// Multiplying by 0.1 makes a double, which is cast to float for display.
				double x = Float.parseFloat(Integer.toString(z)) * 0.1;

				// The first reading fills the empty mother field, and that field is not
				// overwritten afterwards. Each later reading goes to mother_child, except that a
				// reading equal to the stored mother weight clears mother_child.
				if (chatEditText.getText().toString() == null || chatEditText.getText().toString().equalsIgnoreCase("")) {
					chatEditText.setText(Float.toString((float)x));
				} else {
					if (chatEditText.getText().toString().equals(Float.toString((float) x))) {
						mother_child.setText("");

					} else {
						mother_child.setText(Float.toString((float) x));
					}
				}

			}

		}
	};

	/**
	 * child_weight starts at "0", so pressing send before calc returns "0".
	 */
	void initview() {	
		tile = (TextView) findViewById(R.id.title_tv);

		chatEditText = (EditText) findViewById(R.id.clientChatEditText);
		sendBtn = (Button) findViewById(R.id.clientSendMsgBtn);
		mother_child = (EditText)findViewById(R.id.mother_child);
		child_weight=(EditText)findViewById(R.id.child_weight);
		child_weight.setText("0");
		calc=(Button)findViewById(R.id.calc);
		calc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both readings must be non-empty, and each missing one gets its own alert. The
				// fields must also hold numbers, because parseFloat throws NumberFormatException
				// otherwise.
				if(chatEditText.getText().toString()==null || chatEditText.getText().toString().equalsIgnoreCase(""))
				{
					showAlert(getResources().getString(R.string.lb_wb_pemw));
				}else {if(mother_child.getText().toString()==null || mother_child.getText().toString().equalsIgnoreCase(""))
				{
					showAlert(getResources().getString(R.string.lb_wb_pemwbaby));
				}else{
				String woman_weight=chatEditText.getText().toString();
				double woman=Float.parseFloat(woman_weight);
				String woman_child_weight=mother_child.getText().toString();
				double woman_child=Float.parseFloat(woman_child_weight);
				// Baby weight is the combined reading minus the mother's reading. For example 63.5
				// - 60.0 gives 3.5.
				double rechild=woman_child - woman;
				child_weight.setText(Float.toString((float) rechild));
				}}
			}
		});
		sendBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Stops polling, then hands the child_weight text back under "weight" with
				// RESULT_OK and closes the screen.
				PollingUtils.stopPollingService(Weight_baby.this, ScaneBluetoothService.class, ScaneBluetoothService.ACTION);
				Intent intent = new Intent();
		        intent.putExtra("weight", child_weight.getText().toString());
		        setResult(RESULT_OK, intent);
				finish();

			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, since a repeat count of 0 skips auto-repeats. It
		// turns the adapter off, stops TimeService and polling, then finish() and System.exit(0)
		// end the whole process. Returning true consumes the key, while every other key goes to
		// the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
				mBluetoothAdapter.disable();
			}
			if (serveIntent != null) {
				stopService(serveIntent);
			}
			PollingUtils.stopPollingService(this, ScaneBluetoothService.class, ScaneBluetoothService.ACTION);
			finish();
			System.exit(0);
			return true;

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false reports that no menu item was handled here.
		return false;

	}

	/**
	 * Shows a dialog titled lb_weight_wt. Its OK listener is empty, so pressing OK only dismisses
	 * the dialog.
	 */
	public void showAlert(String message) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.lb_weight_wt)).setMessage(message)
				.setPositiveButton(getResources().getString(R.string.lb_wst_ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				}).show();
	}

	// 配對藍芽
	private void pairDevice(BluetoothDevice device) {
		// Looks up the no-argument createBond method by reflection and invokes it on the device.
		// Any exception, including a missing method, is logged with its message and not rethrown.
		try {
			Log.d("pairDevice()", "Start Pairing...");
			Method m = device.getClass().getMethod("createBond", (Class[]) null);
			m.invoke(device, (Object[]) null);
			Log.d("pairDevice()", "Pairing finished.");
		} catch (Exception e) {
			Log.e("pairDevice()", e.getMessage());
		}
	}
}
