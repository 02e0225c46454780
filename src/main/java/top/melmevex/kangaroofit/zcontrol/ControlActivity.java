/*
 * Runs a training session on connected BLE devices. It takes the first connected device, queues
 * the chosen mode's program, starts a heartbeat every 5 seconds, and loads or creates that
 * device's stored Program, whose eight channel intensities and on/off flags it displays. Channel
 * buttons queue intensity and enable work items on BleUtils and copy each change into that
 * Program. The start button toggles isRunning, enables channels on each connected device that has
 * a stored Program, and drives a countdown and a pulse-phase label. initDeviceMode must run before
 * calculate or initProgram, which read modeConfig. onDestroy stops posted work, queues a reset and
 * deletes stored programs.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.BleDevice;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.bean.Program;
import top.melmevex.kangaroofit.model.db.DBHelper;
import top.melmevex.kangaroofit.ui.adapter.SpinDeviceAdapter;
import top.melmevex.kangaroofit.ui.view.simplespinner.SimpleSpinner;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.util.L;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.CH;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.ResetEMSWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetENWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetImpulseIntensityPercentWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetSyncPriWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ZProgramFactory;

/**
 * View fields have package access so the binder in this package can assign them. bleDevice and pro
 * hold the one selected device and its Program, which every listener below targets.
 */
public class ControlActivity extends AppCompatActivity {

	private static final String TAG = "ControlActivity";
	
	/**
	 * Read from the Mode extra (1 when absent) and from ControlSetActivity's result; values 1 to 6
	 * select a program to queue in initDeviceMode.
	 */
	int mode=1;
	private BleUtils bleUtils = null;
	private BleDevice bleDevice = null;
	private DBHelper dbHelper=null;
	SpinDeviceAdapter adapter;
	/**
	 * Program of the selected device. The channel listeners change it in place, and it is written
	 * back to dbHelper when the spinner switches to another device.
	 */
	private Program pro=null;
	
	/**
	 * Changed only by the control_start click handler, which is also reached through callOnClick.
	 * While true, each channel on/off change is sent to the device immediately.
	 */
	private boolean isRunning=false;
	/**
	 * Remaining training seconds. calculate replaces the initial value with trainingTime*60, so 20
	 * minutes gives 1200.
	 */
	private int count =1200;
	/**
	 * Pulse-phase counters reloaded from modeConfig. pulseRunnable decrements the pose and nege
	 * counters every 100 ms and the time and pause counters every second.
	 */
	private int countPulseTime=5;
	private int countPulsePause=5;
	private int countPulsePose=5;
	private int countPulseNege=5;
	
	@Bind(R.id.customButton1)
	CustomButton customButton1;
	@Bind(R.id.customButton2)
	CustomButton customButton2;
	@Bind(R.id.customButton3)
	CustomButton customButton3;
	@Bind(R.id.customButton4)
	CustomButton customButton4;
	@Bind(R.id.customButton5)
	CustomButton customButton5;
	@Bind(R.id.customButton6)
	CustomButton customButton6;
	@Bind(R.id.customButton7)
	CustomButton customButton7;
	@Bind(R.id.customButton8)
	CustomButton customButton8;
	/**
	 * Its + and - apply a step to all eight channel buttons at once; see its listeners in
	 * setListeners.
	 */
	@Bind(R.id.customButtonAll)
	CustomButton customButtonAll;
	
		
	/**
	 * control1 to control10 are shown or hidden from the channel buttons' enable state, but not
	 * one per button: button 5 drives control5 and control9, button 6 drives control10, button 7
	 * drives control7, and button 8 drives both control6 and control8.
	 */
	@Bind(R.id.control1)
	ImageView control1;
	
	@Bind(R.id.control2)
	ImageView control2;
	@Bind(R.id.control3)
	ImageView control3;
	@Bind(R.id.control4)
	ImageView control4;
	@Bind(R.id.control5)
	ImageView control5;
	@Bind(R.id.control6)
	ImageView control6;
	@Bind(R.id.control7)
	ImageView control7;
	@Bind(R.id.control8)
	ImageView control8;
	@Bind(R.id.control9)
	ImageView control9;
	@Bind(R.id.control10)
	ImageView control10;

	@Bind(R.id.control_reset)
	ImageView control_reset;
	@Bind(R.id.control_start)
	ImageView control_start;
	@Bind(R.id.back)
	ImageView back;
	
	@Bind(R.id.timeRecord)
	TextView timeRecord;
	@Bind(R.id.totalTime)
	TextView totalTime;
	@Bind(R.id.bluetooth)
	ImageView bluetooth;
	@Bind(R.id.control_set)
	ImageView control_set;
	@Bind(R.id.bluetoothDev)
	SimpleSpinner blueToothDev;

    @Bind(R.id.pulseLabel)
    TextView pulseLabelTextView;


	/**
	 * Set by initDeviceMode. calculate, initProgram, resetCountPulse and pulseRunnable all
	 * dereference it, so it must be assigned before any of them runs.
	 */
	ControlConfig.ModeConfig modeConfig;
	private ProgressDialog progressDialog=null;
	/**
	 * Views must be bound before initData, which writes to them. If initData finds no connected
	 * device it calls finish() and returns, but setListeners still runs on the bound views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_control);
		ButterKnife.bind(this);
		initData();
		setListeners();
		
		
	}

	/**
	 * Creates a Program for bleDevice from the current mode and modeConfig timings and saves it at
	 * once, so a later getProgram with the same MAC finds it. It needs bleDevice and modeConfig to
	 * be set. Intensities and channel flags keep whatever a new Program holds.
	 */
	private void initProgram() {
		pro=new Program();
		pro.setDeviceMac(bleDevice.getBleAddress());
		pro.setDeviceName(bleDevice.getBleName());
		pro.setModeId(mode);
		pro.setTrainTime(modeConfig.trainingTime);
		pro.setOperationTime(modeConfig.pulseTime);
		pro.setPauseTime(modeConfig.pulsePause);
		pro.setRiseTime(modeConfig.pulsePose);
		pro.setFallTime(modeConfig.pulseNege);
		dbHelper.saveProgram(pro);
	}

	/**
	 * Lists the connected devices. The chosen device becomes the target of every later command
	 * from this screen, including the heartbeat and the reset on destroy. The program of the device
	 * left is stored first; the chosen device's stored program is loaded, or a new one is created.
	 */
	private void initSpinBleDev() {
		adapter = new SpinDeviceAdapter(this);
		if(bleUtils.getConnetedDevices()==null){
			finish();
		}
        adapter.addDevices(bleUtils.getConnetedDevices());
        blueToothDev.setAdapter(adapter, 0);
        blueToothDev.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
			@Override public void onItemSelected(AdapterView<?> parent, View view,
											int position, long id) {
				try{
					// Saves the departing device's Program before bleDevice and pro are replaced,
					// so its edits survive the switch.
					if(pro!=null) dbHelper.saveProgram(pro);
		          	bleDevice = (BleDevice) adapter.getItem(position);
					String mac=bleDevice.getBleAddress();
					// Programs are keyed by MAC; a device seen for the first time gets a new one
					// built from the current mode.
					pro=dbHelper.getProgram(mac);
					if(pro==null){
						initProgram();
					}
					updateViewData(pro);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
        adapter.notifyDataSetChanged();
	}

	
	
	/**
	 * Copies the Program's eight intensities and on/off flags into the buttons and passes its
	 * stored channel status to CH.setStatus. It then sets image visibility from each button's
	 * isEnable, using the same button-to-image pairs as the middle-click listeners, so a loaded
	 * state and a toggled one look alike. For example, C5S true makes control5 and control9
	 * visible.
	 */
	private void updateViewData(Program pro) {
		customButton1.setValue(pro.getIntensityC1());
		customButton2.setValue(pro.getIntensityC2());
		customButton3.setValue(pro.getIntensityC3());
		customButton4.setValue(pro.getIntensityC4());
		customButton5.setValue(pro.getIntensityC5());
		customButton6.setValue(pro.getIntensityC6());
		customButton7.setValue(pro.getIntensityC7());
		customButton8.setValue(pro.getIntensityC8());
		customButton1.setEnable(pro.getC1S());
		customButton2.setEnable(pro.getC2S());
		customButton3.setEnable(pro.getC3S());
		customButton4.setEnable(pro.getC4S());
		customButton5.setEnable(pro.getC5S());
		customButton6.setEnable(pro.getC6S());
		customButton7.setEnable(pro.getC7S());
		customButton8.setEnable(pro.getC8S());
		CH.setStatus(pro.getDeviceChannelStatus());
		if(customButton1.isEnable()){
			control1.setVisibility(View.VISIBLE);
		}else{
			control1.setVisibility(View.INVISIBLE);
		}
		if(customButton2.isEnable()){
			control2.setVisibility(View.VISIBLE);
		}else{
			control2.setVisibility(View.INVISIBLE);
		}
		if(customButton3.isEnable()){
			control3.setVisibility(View.VISIBLE);
		}else{
			control3.setVisibility(View.INVISIBLE);
		}
		if(customButton4.isEnable()){
			control4.setVisibility(View.VISIBLE);
		}else{
			control4.setVisibility(View.INVISIBLE);
		}
		if(customButton5.isEnable()){
			control5.setVisibility(View.VISIBLE);
			control9.setVisibility(View.VISIBLE);
		}else{
			control5.setVisibility(View.INVISIBLE);
			control9.setVisibility(View.INVISIBLE);
		}
		if(customButton6.isEnable()){
			control10.setVisibility(View.VISIBLE);
		}else{
			control10.setVisibility(View.INVISIBLE);
		}
		if(customButton7.isEnable()){
			control7.setVisibility(View.VISIBLE);
		}else{
			control7.setVisibility(View.INVISIBLE);
		}
		if(customButton8.isEnable()){
			control6.setVisibility(View.VISIBLE);
			control8.setVisibility(View.VISIBLE);
		}else{
			control6.setVisibility(View.INVISIBLE);
			control8.setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * Builds the non-cancelable dialog once and reuses it. Each call posts its own dismissal
	 * delaySec seconds later (6 gives 6000 ms), so a second call made inside that window is closed
	 * by the first call's pending dismissal.
	 */
	private void showProgressDialog(long delaySec) {
		if(progressDialog==null){
			progressDialog=new ProgressDialog(this);
			progressDialog.setTitle(R.string.connect_title);
		    progressDialog.setMessage(getResources().getString(R.string.connect_ems));
		    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		    progressDialog.setIndeterminate(true);
		    progressDialog.setCancelable(false);
		    progressDialog.setCanceledOnTouchOutside(false);
		}
		mHandler.postDelayed(new Runnable() {
			@Override public void run() {
				closeProgressDialog();
			}
		}, delaySec*1000);
		progressDialog.show();
	}



	/**
	 * The check makes a dismissal that arrives after the dialog was already closed do nothing.
	 */
	private void closeProgressDialog() {
		if(progressDialog!=null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	/**
	 * Order matters: initDeviceMode needs bleDevice and sets modeConfig, which calculate and
	 * initProgram then read. The heartbeat starts before the Program is loaded.
	 */
	private void initData() {
    	bleUtils = BleUtils.getInstance();
    	dbHelper=MyApp.getDb();
    	if(getIntent()!=null){
    		mode=getIntent().getIntExtra("Mode", 1);
    	}
    	// The first connected device is the initial target. Choosing another one in the spinner
    	// replaces bleDevice. With none connected the screen closes.
    	List<BleDevice> connected=bleUtils.getConnetedDevices();
    	bleDevice=connected==null||connected.isEmpty()?null:connected.get(0);
    	if(bleDevice==null){ finish(); return; }
        L.i("mode:" + mode);
        initDeviceMode(mode);
        initSpinBleDev();
        
       
		// Posted without delay, so the first heartbeat is queued as soon as the main thread is
		// free.
		setKeepAlive(true);
		calculate();
		// Loaded again for bleDevice after the spinner is set up; one is created and saved when
		// this MAC has none.
		pro=dbHelper.getProgram(bleDevice.getBleAddress());
		if(pro==null){
			initProgram();
		}
		updateViewData(pro);
    	
	}

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume:");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause:");
    }

    /**
     * Resets the countdown and the four pulse counters from modeConfig and clears the displays.
     * For example, trainingTime 20 gives count 1200 and the label "20:00 /". It does not cancel
     * countRunnable or pulseRunnable.
     */
    private void calculate() {
    	count=modeConfig.trainingTime*60;

    	countPulseTime=modeConfig.pulseTime;//pulse time

    	countPulsePause=modeConfig.pulsePause;//pulse pause

        countPulsePose=modeConfig.pulsePose;//pulse pose
        countPulseNege=modeConfig.pulseNege;//pulse nege
		totalTime.setText(modeConfig.trainingTime+":00 /");
		timeRecord.setText("00:00");
        pulseLabelTextView.setText("");
	}



	

	/**
	 * Always replaces modeConfig. Only when a device is selected does it queue the mode's program
	 * for that one device and show the connect dialog for 6 seconds. Modes 1 to 6 make the same
	 * factory call; any other mode queues nothing but still shows the dialog.
	 */
	private void initDeviceMode(int mode) {
		modeConfig =ControlConfig.getModeConfig(mode);
        if(bleUtils!=null && bleDevice!=null){
	        switch (mode) {
				case 1:
					bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice,modeConfig));
					break;
				case 2:
					bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice,modeConfig));
					break;
				case 3:
					bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice,modeConfig));
					break;
				case 4:
					bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice,modeConfig));
					break;
				case 5:
					bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice,modeConfig));
					break;
				case 6:
					bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice,modeConfig));
					break;
				default:
					break;
			}
	    	showProgressDialog(6);
        }
	  }
	
	/**
	 * Queues SetSyncPriWorkItem for the selected device. Exceptions are caught here so that
	 * heartbeatRunnable still reaches its postDelayed and the chain keeps going.
	 */
	public synchronized void HeartbeatCmd() {
		try{
			bleUtils.addWorkItem(new SetSyncPriWorkItem(bleDevice, 6));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Milliseconds between heartbeats.
	 */
	private static final int CON_TMEOUT = 5000;
	private Handler mHandler=new Handler();
	/**
	 * Reposts itself after each heartbeat, so once started it repeats every 5 seconds until
	 * setKeepAlive(false) removes it.
	 */
	private Runnable heartbeatRunnable=new Runnable() {
		
		@Override
		public void run() {
			HeartbeatCmd();
			mHandler.postDelayed(this, CON_TMEOUT);
		}
	};
    /**
     * true posts a new chain on each call, so two calls would run two chains. false removes every
     * pending post of heartbeatRunnable, which stops all of them.
     */
    public void setKeepAlive(boolean keepAlive){
    	if(keepAlive){
    		mHandler.post(heartbeatRunnable);
    	}else{
    		mHandler.removeCallbacks(heartbeatRunnable);
    	}
    }
		
	/**
	 * Button-to-channel mapping used below, the same in each button's middle-click and
	 * number-change listeners: button 1 uses channel 3, 2 uses 5, 3 uses 4, 4 uses 8, 5 uses 6, 6
	 * uses 1, 7 uses 2 and 8 uses 7. Intensity commands are sent only from the number-change
	 * listeners; customButton1's own + and - listeners do nothing.
	 */
	private void setListeners() {
		
		customButton1.setIncreaseClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				
			}
		});
		customButton1.setDecreaseClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
		
		// Branches on the button's isEnable value at click time and mirrors it into pro, together
		// with the status read back from CH.getStatus(). That status is sent only while running;
		// when stopped, the change stays in pro.
		customButton1.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton1.isEnable()){
					CH.On(CH.C3);
					control1.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C3);
					control1.setVisibility(View.INVISIBLE);
				}
				pro.setC1S(customButton1.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		// Each new value is queued at once, running or not, and stored in the Program field
		// numbered by the button (IntensityC1), not by the channel (3).
		customButton1.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL3, newValue));
				pro.setIntensityC1(newValue);
			}
		});
		
		customButton2.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton2.isEnable()){
					CH.On(CH.C5);
					control2.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C5);
					control2.setVisibility(View.INVISIBLE);
				}
				pro.setC2S(customButton2.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		customButton2.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL5, newValue));
				pro.setIntensityC2(newValue);
			}
		});
		
		customButton3.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton3.isEnable()){
					CH.On(CH.C4);
					control3.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C4);
					control3.setVisibility(View.INVISIBLE);
				}
				pro.setC3S(customButton3.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		customButton3.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL4, newValue));
				pro.setIntensityC3(newValue);
			}
		});
		
		customButton4.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton4.isEnable()){
					CH.On(CH.C8);
					control4.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C8);
					control4.setVisibility(View.INVISIBLE);
				}
				pro.setC4S(customButton4.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		customButton4.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL8, newValue));
				pro.setIntensityC4(newValue);
			}
		});
		
		customButton5.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton5.isEnable()){
					CH.On(CH.C6);
					control5.setVisibility(View.VISIBLE);
					control9.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C6);
					control5.setVisibility(View.INVISIBLE);
					control9.setVisibility(View.INVISIBLE);
				}
				pro.setC5S(customButton5.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		customButton5.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL6, newValue));
				pro.setIntensityC5(newValue);
			}
		});
		
		customButton6.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton6.isEnable()){
					CH.On(CH.C1);
					control10.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C1);
					control10.setVisibility(View.INVISIBLE);
				}
				pro.setC6S(customButton6.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		customButton6.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL1, newValue));
				pro.setIntensityC6(newValue);
			}
		});
		
		customButton7.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton7.isEnable()){
					CH.On(CH.C2);
					control7.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C2);
					control7.setVisibility(View.INVISIBLE);
				}
				pro.setC7S(customButton7.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
				
			}
		});
		customButton7.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL2, newValue));
				pro.setIntensityC7(newValue);
			}
		});
		
		customButton8.setMiddleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(customButton8.isEnable()){
					CH.On(CH.C7);
					control6.setVisibility(View.VISIBLE);
					control8.setVisibility(View.VISIBLE);
				}else{
					CH.Off(CH.C7);
					control6.setVisibility(View.INVISIBLE);
					control8.setVisibility(View.INVISIBLE);
				}
				pro.setC8S(customButton8.isEnable());
    			pro.setDeviceChannelStatus(CH.getStatus());
				if(isRunning)bleUtils.addWorkItem(new SetENWorkItem(bleDevice,CH.getStatus()));
			}
		});
		customButton8.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
			@Override
			public void valueChange(int newValue, int oldValue) {
				bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL7, newValue));
				pro.setIntensityC8(newValue);
			}
		});
		
		// Steps each channel by 5 while it is below 35 and by 1 from 35 up. For example, 30 goes
		// to 35 and then to 36, while 33 jumps to 38.
		customButtonAll.setIncreaseClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (customButton1.getValue()<35) {
					customButton1.increase(5);
				} else {
					customButton1.increase(1);
				}
				if (customButton2.getValue()<35) {
					customButton2.increase(5);
				} else {
					customButton2.increase(1);
				}
				if (customButton3.getValue()<35) {
					customButton3.increase(5);
				} else {
					customButton3.increase(1);
				}
				if (customButton4.getValue()<35) {
					customButton4.increase(5);
				} else {
					customButton4.increase(1);
				}
				if (customButton5.getValue()<35) {
					customButton5.increase(5);
				} else {
					customButton5.increase(1);
				}
				if (customButton6.getValue()<35) {
					customButton6.increase(5);
				} else {
					customButton6.increase(1);
				}
				if (customButton7.getValue()<35) {
					customButton7.increase(5);
				} else {
					customButton7.increase(1);
				}
				if (customButton8.getValue()<35) {
					customButton8.increase(5);
				} else {
					customButton8.increase(1);
				}
			}
		});
		
		// Mirrors the increase rule: 40 goes to 39, 35 goes to 34, and 34 drops by 5 to 29.
		customButtonAll.setDecreaseClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (customButton1.getValue()<35) {
					customButton1.decrease(5);
				} else {
					customButton1.decrease(1);
				}
				if (customButton2.getValue()<35) {
					customButton2.decrease(5);
				} else {
					customButton2.decrease(1);
				}
				if (customButton3.getValue()<35) {
					customButton3.decrease(5);
				} else {
					customButton3.decrease(1);
				}
				if (customButton4.getValue()<35) {
					customButton4.decrease(5);
				} else {
					customButton4.decrease(1);
				}
				if (customButton5.getValue()<35) {
					customButton5.decrease(5);
				} else {
					customButton5.decrease(1);
				}
				if (customButton6.getValue()<35) {
					customButton6.decrease(5);
				} else {
					customButton6.decrease(1);
				}
				if (customButton7.getValue()<35) {
					customButton7.decrease(5);
				} else {
					customButton7.decrease(1);
				}
				if (customButton8.getValue()<35) {
					customButton8.decrease(5);
				} else {
					customButton8.decrease(1);
				}
			}
		});
		
		control_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetAllChButton();
			}
		});
		
		// isRunning is flipped before branching so that startRun and pauseRun run with the new
		// value; the icon then shows the action the next tap will take.
		control_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isRunning=!isRunning;
				if(isRunning){
					control_start.setImageResource(R.drawable.control_pause);
					
					startRun();
				}else{
					control_start.setImageResource(R.drawable.control_start);
					pauseRun();
				}
			}
		});
	}
	/**
	 * Only calls setValue(0) on the eight channel buttons; nothing here queues a command or writes
	 * pro directly.
	 */
	private void resetAllChButton() {
		customButton1.setValue(0);
		customButton2.setValue(0);
		customButton3.setValue(0);
		customButton4.setValue(0);
		customButton5.setValue(0);
		customButton6.setValue(0);
		customButton7.setValue(0);
		customButton8.setValue(0);
	}


    /**
     * Acts on every connected device, not just the selected one. Each device is enabled with the
     * channel status stored in dbHelper and marked as operating; devices with no stored Program
     * are skipped. It reads the stored Program, not pro.
     */
    private void startRun() {
        Program p;
        for(BleDevice d :  bleUtils.getConnetedDevices()){
            p=dbHelper.getProgram(d.getBleAddress());
            if(p!=null){
                bleUtils.addWorkItem(new SetENWorkItem(d,p.getDeviceChannelStatus()));
                p.setOpStatus(true);
                dbHelper.saveProgram(p);
            }
        }
		startTimer(); //start time runnable
		startTimerPulse(); //start pulse runnable
	}

    /**
     * Reloads all four counters and shows the pulse time in green before the first tick.
     */
    private void resetCountPulse(){
        countPulseTime=modeConfig.pulseTime;//pulse time
        countPulsePause=modeConfig.pulsePause;//pulse pause
        countPulsePose=modeConfig.pulsePose;//pulse pose
        countPulseNege=modeConfig.pulseNege;//pulse nege
        pulseLabelTextView.setText(""+countPulseTime);
        pulseLabelTextView.setTextColor(Color.GREEN);

    }

    /**
     * Handles one tick per post, moving through the phases in order: pose (yellow, 100 ms steps),
     * time (green, 1 s), nege (white, 100 ms) and pause (red, 1 s). Then all counters reload and
     * the cycle restarts. With all four at 5, a cycle lasts about 0.5 + 5 + 0.5 + 5 = 11 seconds.
     */
    Runnable pulseRunnable = new Runnable() {
        @Override
        public void run() {
            // The pulse loop ends when the training countdown does: resetTimer stops the run, and
            // this runnable is not reposted.
            if(count<=0){
                resetTimer();
                return;
            }
            if(countPulsePose>0){
                pulseLabelTextView.setText(""+countPulsePose);
                pulseLabelTextView.setTextColor(Color.YELLOW);
                countPulsePose--;
                // Posted through timeRecord but removed through pulseLabelTextView in pauseRun.
                // While both views are attached they share the window's main-thread handler, so
                // that removal still reaches these posts.
                timeRecord.postDelayed(this,100);
            }else if(countPulseTime>0){
                pulseLabelTextView.setText(""+countPulseTime);
                pulseLabelTextView.setTextColor(Color.GREEN);
                countPulseTime--;
                timeRecord.postDelayed(this, 1000);
            }else if(countPulseNege>0){
                pulseLabelTextView.setText(""+countPulseNege);
                pulseLabelTextView.setTextColor(Color.WHITE);
                countPulseNege--;
                timeRecord.postDelayed(this,100);
            }else if(countPulsePause>0){
                pulseLabelTextView.setText(""+countPulsePause);
                pulseLabelTextView.setTextColor(Color.RED);
                countPulsePause--;
                timeRecord.postDelayed(this, 1000);
            }else if(countPulsePause==0){
                countPulsePose=modeConfig.pulsePose;
                countPulseNege=modeConfig.pulseNege;
                countPulseTime=modeConfig.pulseTime;
                timeRecord.post(this);
                countPulsePause=modeConfig.pulsePause;
            }else{
                pulseLabelTextView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The first pulse tick comes 100 ms after start.
     */
    private void startTimerPulse() {
        resetCountPulse();
        pulseLabelTextView.setVisibility(View.VISIBLE);
        pulseLabelTextView.postDelayed(pulseRunnable, 100);
    }

    /**
     * Shows the remaining time and counts on from the current count, so a paused run resumes where
     * it stopped; the first decrement comes 100 ms later.
     */
    private void startTimer() {
        timeRecord.setText(getTimeString(count));
        timeRecord.postDelayed(countRunnable, 100);
    }

    /**
     * Runs on the UI thread. Clicking control_start while running goes through pauseRun and flips
     * the icon; calculate then restores the full training time.
     */
    private void resetTimer(){
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if(isRunning) control_start.callOnClick();
                calculate();
            }
        });

    }

	/**
	 * Decrements once per second and stops reposting at zero. For example, from count 1 it shows
	 * 00:00 and posts once more, and that run returns.
	 */
	Runnable countRunnable = new Runnable() {
		@Override public void run() {
			if(count>0){
				count--;
			}else{
				//timer is over
				return;
			}
			timeRecord.setText(getTimeString(count));
			timeRecord.postDelayed(this, 1000);
		}
	};

	/**
	 * Minutes are not wrapped into hours: 1199 gives 19:59 and 3600 gives 60:00.
	 */
	private String getTimeString(int total_seconds){
        int minutes=total_seconds/60;
        int seconds=total_seconds%60;
        return String.format("%02d:%02d",minutes,seconds);
    }

    /**
     * Sends SetENWorkItem with CH.ALLOFF to every connected device, marks each stored Program as
     * not operating, then stops both runnables. count is kept for the next start.
     */
    private void pauseRun() {

		Program p;
        for(BleDevice d :  bleUtils.getConnetedDevices()){
            bleUtils.addWorkItem(new SetENWorkItem(d, CH.ALLOFF));
            p=dbHelper.getProgram(d.getBleAddress());
            if(p!=null){
                p.setOpStatus(false);
                dbHelper.saveProgram(p);
            }
        }
		timeRecord.removeCallbacks(countRunnable);
        pulseLabelTextView.removeCallbacks(pulseRunnable);
        pulseLabelTextView.setVisibility(View.GONE);

	}

	/**
	 * The heartbeat stops first, posted timers are removed, and a ResetEMSWorkItem is queued for
	 * the selected device. deleteAllProgram then clears every stored Program, so the next visit
	 * builds new ones. unbind comes last because the lines before it use bound views.
	 */
	@Override
	protected void onDestroy() {
		setKeepAlive(false);
		super.onDestroy();
		Log.d(TAG, "onDestroy:");
		timeRecord.removeCallbacks(countRunnable);
        pulseLabelTextView.removeCallbacks(pulseRunnable);
		if(bleDevice!=null) bleUtils.addWorkItem(new ResetEMSWorkItem(bleDevice));
		dbHelper.deleteAllProgram();
        ButterKnife.unbind(this);
	}

    
    /**
     * Reached through the binder's debounced listener on the back view.
     */
    @OnClick(R.id.back)
	public void onClickBack(){

		finish();
	
	}
	/**
	 * Opens the system Bluetooth settings only when the device has a Bluetooth adapter; a failed
	 * launch is printed and ignored.
	 */
	@OnClick(R.id.bluetooth)
	public void onClickBluetooth(){
		if(isBluetoothAvaliable()){ 
			Intent intent = new Intent();  
			intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);  
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			try {  
			    startActivity(intent);  
			} catch (ActivityNotFoundException e) {  
			    e.printStackTrace();  
			} catch (Exception e) {  
			    e.printStackTrace();  
			}  
		}
	}
	
	/**
	 * Stops a running session first, then opens ControlSetActivity with the current mode under
	 * request code 0; the answer arrives in onActivityResult.
	 */
	@OnClick(R.id.control_set)
	public void controlSet(){
		if(isRunning) control_start.callOnClick();
		Intent intent=new Intent(this,ControlSetActivity.class);
		intent.putExtra("Mode", mode);
		startActivityForResult(intent, 0);
	}

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth.
     */
    private boolean isBluetoothAvaliable(){
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

	/**
	 * requestCode is not checked, so any OK result carrying data is applied. The mode falls back
	 * to the current one, its program is queued again and the timers are recalculated. An existing
	 * stored Program is reused as is, so its saved timing fields are not rebuilt for the new mode.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==RESULT_OK && data!=null){
			mode=data.getIntExtra("Mode", mode);
	    	initDeviceMode(mode);
			calculate();
			pro=dbHelper.getProgram(bleDevice.getBleAddress());
			if(pro==null){
				initProgram();
			}
			updateViewData(pro);
	    	
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart:");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart:");
    }
}
