/*
 * Loads optional analytics and ad helper classes by reflection, so a build can leave any helper in
 * this package out without breaking the caller. Each loader resolves a class by its full name,
 * looks up a static method with an exact parameter list, and invokes it with a null receiver; a
 * missing class or method only lands in a catch block. initUmeng, initLotu and initBaidu keep the
 * resolved Class in static fields, and onEvent, onPause and onResume forward only to those that
 * resolved, so those loaders must run first. Failures are ignored, logged under the "SGManager"
 * tag, or printed to stderr through showTest.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;

public class Statistics {

	/**
	 * Set by initUmeng as soon as Class.forName succeeds, before the init lookup, so it stays set
	 * even if init itself fails; it stays null if the class cannot be found.
	 */
	private static Class<?> umengCls;
	/**
	 * Set by initLotu in the same way, and read by onPause and onResume.
	 */
	private static Class<?> lotuseedCls;
	/**
	 * Set only by initBaidu, which init(Activity) does not call, so it stays null unless initBaidu
	 * runs separately.
	 */
	private static Class<?> baiduCls;
	
	/**
	 * The target method must be spelled exactly "onCreat" with one Context parameter, or getMethod
	 * throws and the error is swallowed without any log line.
	 */
	public static void applicationOnCreate(Context context){
		try {
			// 反射获取目标类
			Class<?> dengtaCls = Class.forName("com.sg.brironor.statistics.TalkingDataStatistics");
			// 反射获取目标方法
			Method method = dengtaCls.getMethod("onCreat", Context.class);
			// 反射调用方法
			method.invoke(null, context);
			// Reached only when the invoke returned normally; an exception thrown inside onCreat
			// arrives wrapped in InvocationTargetException and is also swallowed.
			Log.i("SGManager", "TalkingData is loaded");
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Runs five loaders in a fixed order, each with its own try/catch, so one failing does not
	 * stop the rest. talkingdataGameInit calls the same DengtaStatistics.init that initDengTa
	 * calls.
	 */
	public static void init(Activity activity){
		initUmeng(activity);
		initLotu(activity);
		initCPA(activity);
		applicationOnCreate(activity);
		talkingdataGameInit(activity);
	}
	

	/**
	 * The device callable is passed through unchanged and is not called here; failures are logged
	 * with the exception message.
	 */
	public static void init(Activity activity, Callable<String> getDeviceCallable){
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.UtouStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class, Callable.class);
			// 反射调用方法
			method.invoke(null, activity, getDeviceCallable);
			Log.i("SGManager", "utou is loaded");
		} catch (Exception e) {
			Log.e("SGManager","init Utou error" + e.getMessage());
		}

	}

	/**
	 * The callback is matched against a parameter declared as Comparable in BaiduLocation.init,
	 * and any failure is silent.
	 */
	public static void initBDLocation(Context context, Comparable<String> cb) {
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.BaiduLocation");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Context.class, Comparable.class);
			// 反射调用方法
			method.invoke(null, context, cb);
			Log.i("SGManager", "BaiduLocation is loaded");
		} catch (Exception e) {
		}
	}


	/**
	 * Unlike the other loaders that take a Callable, this one stores its class in baiduCls so that
	 * onPause and onResume can reach BaiduStatistics later.
	 */
	public static void initBaidu(Activity activity, Callable<String> getDevice) {
		try {
			// 反射获取目标类
			baiduCls = Class.forName("com.sg.brironor.statistics.BaiduStatistics");
			// 反射获取目标方法
			Method method = baiduCls.getMethod("init", Activity.class, Callable.class);
			// 反射调用方法
			method.invoke(null, activity, getDevice);
			Log.i("SGManager", "utoubaidu is loaded");
		} catch (Exception e) {
			Log.e("SGManager","utoubaidu error" + e.getMessage());
		}
	}

	/**
	 * Failures here are silent: no log line, no stderr output.
	 */
	public static void initCPA(Activity activity){
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.CPAStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class);
			// 反射调用方法
			method.invoke(null, activity);
			Log.i("SGManager", "CPA is loaded");
		} catch (Exception e) {
		}
	}
    
	/**
	 * Reports both outcomes through showTest on stderr, and also logs success under "SGManager".
	 */
	public static void initDengTa(Activity activity){
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.DengtaStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class);
			// 反射调用方法
			method.invoke(null, activity);
			Log.i("SGManager", "dengtatongji is loaded");
			showTest("dengtatongji is loaded");
		} catch (Exception e) {
			showTest("initDengTa err");
		}
	}

	

	public static void initGameShell(Activity activity, Callable<String> getDeviceCallable) {
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.GameShellStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class, Callable.class);
			// 反射调用方法
			method.invoke(null, activity, getDeviceCallable);
			Log.i("SGManager", "GameShell is loaded");
		} catch (Exception e) {
			Log.e("SGManager","init GameShell error" + e.getMessage());
		}
	}

	/**
	 * Appends markers to the process-wide "sgdebug" system property: starting from "", it becomes
	 * "huoyue" before the attempt and "huoyuehuoyue err" after a failure. It targets
	 * ShortCutStatistics.init(Context, Callable), a different overload from the one initShortCut
	 * uses.
	 */
	public static void initHuoyue(Context activity, Callable<String> getDeviceCallable) {
		try {
			String s = System.getProperty("sgdebug","");
			System.setProperty("sgdebug", s + "huoyue");
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.ShortCutStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Context.class, Callable.class);
			// 反射调用方法
			method.invoke(null, activity, getDeviceCallable);
			Log.i("SGManager", "Huoyue is loaded");
		} catch (Exception e) {
			Log.i("SGManager", "Huoyue error");
			String s = System.getProperty("sgdebug","");
			System.setProperty("sgdebug", s + "huoyue err");
		}
	}
	
	/**
	 * Stores the class in lotuseedCls before looking up init, so pause and resume forwarding is
	 * enabled even if init fails.
	 */
	public static void initLotu(Activity context) {
		try {
			// 反射获取目标类
			lotuseedCls = Class.forName("com.sg.brironor.statistics.LotuseedStatistics");
			// 反射获取目标方法
			Method method = lotuseedCls.getMethod("init", Activity.class);
			// 反射调用方法
			method.invoke(null, context);
			Log.i("SGManager", "Lotuseed is loaded");
		} catch (Exception e) {
		}
	}

	/**
	 * A failure is logged at info level without the exception message.
	 */
	public static void initRTSDK(Context myActivity, Callable<String> getDeviceCallable) {
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.SSLStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Context.class, Callable.class);
			// 反射调用方法
			method.invoke(null, myActivity, getDeviceCallable);
			Log.i("SGManager", "RTSDK is loaded");
		} catch (Exception e) {
			Log.i("SGManager", "RTSDK error");
		}
	}

	/**
	 * The looked-up init takes an Activity, so the Context passed must be an Activity at runtime,
	 * or invoke throws IllegalArgumentException and the second catch logs it.
	 */
	public static void initShortCut(final Context activity, final Runnable resultRunnable) {
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.ShortCutStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class, Runnable.class);
			// 反射调用方法
			method.invoke(null, activity, resultRunnable);
			Log.i("SGManager", "ShortCut is loaded");
		} catch (InvocationTargetException e) {
			// Errors thrown inside ShortCutStatistics.init are unwrapped and their stack is
			// printed to stdout; lookup errors are logged instead.
			System.out.println("InvocationTargetException  " + Arrays.toString(e.getTargetException().getStackTrace()));
		} catch (Exception e) {
			Log.e("SGManager","ShortCut error:::" + e.getMessage());
		}
	}

	/**
	 * Stores the class in umengCls, which onEvent, onPause and onResume check before forwarding.
	 */
	public static void initUmeng(Activity context) {
		try {
			// 反射获取目标类
			umengCls = Class.forName("com.sg.brironor.statistics.UmengStatistics");
			// 反射获取目标方法
			Method method = umengCls.getMethod("init", Activity.class);
			// 反射调用方法
			method.invoke(null, context);
			Log.i("SGManager", "Umeng is loaded");
		} catch (Exception e) {
		}
	}

	public static void initUtou4(Activity activity, Callable<String> getDeviceCallable) {
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.Utou4Statistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class, Callable.class);
			// 反射调用方法
			method.invoke(null, activity, getDeviceCallable);
			Log.i("SGManager", "utou4 is loaded");
		} catch (Exception e) {
			Log.e("SGManager","init Utou4 error" + e.getMessage());
		}
	}

	public static void initnewAD(Activity activity, Callable<String> getDeviceCallable) {
		try {
			// 反射获取目标类
			Class<?> adcCls = Class.forName("com.sg.brironor.statistics.newADStatistics");
			// 反射获取目标方法
			Method method = adcCls.getMethod("init", Activity.class, Callable.class);
			// 反射调用方法
			method.invoke(null, activity, getDeviceCallable);
			Log.i("SGManager","newAD is loaded");
		} catch (Exception e) {
			Log.e("SGManager","init newAD error" + e.getMessage());
		}
	}


	/**
	 * Does nothing unless initUmeng resolved the class. The method is looked up again on every
	 * call, and any failure, including a missing onEvent, is ignored.
	 */
	public static void onEvent(Activity myActivity, String key) {
		if (umengCls != null) {
			try {
				Method method = umengCls.getMethod("onEvent", Activity.class, String.class);
				method.invoke(null, myActivity, key);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Forwards to each resolved helper in the order LotuseedStatistics, UmengStatistics,
	 * BaiduStatistics; each has its own try, so one failing does not skip the others.
	 */
	public static void onPause(Activity activity) {
		if (lotuseedCls != null) {
			try {
				// 反射获取目标方法
				Method method = lotuseedCls.getMethod("onPause", Activity.class);
				// 反射调用方法
				method.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		if (umengCls != null) {
			try {
				Method method = umengCls.getMethod("onPause", Activity.class);
				method.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		// 百度统计
		if (baiduCls != null) {
			try {
				Method method = baiduCls.getMethod("onPause", Activity.class);
				method.invoke(null, activity);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Mirrors onPause with the same order and the same per-helper isolation.
	 */
	public static void onResume(Activity activity) {
		if (lotuseedCls != null) {
			try {
				// 反射获取目标方法
				Method method = lotuseedCls.getMethod("onResume", Activity.class);
				// 反射调用方法
				method.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		if (umengCls != null) {
			try {
				Method method = umengCls.getMethod("onResume", Activity.class);
				method.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		// 百度统计
		if (baiduCls != null) {
			try {
				Method method = baiduCls.getMethod("onResume", Activity.class);
				method.invoke(null, activity);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * All of this class's debug traces go to stderr with the "talkingdataGame:" prefix, not to the
	 * Android log.
	 */
	public static void showTest(String msg) {
		System.err.println("talkingdataGame:" + msg);
	}

    public static void talkingdataGameInit(Activity activity) {
    	// A null activity is only reported; execution continues and null is passed on to
    	// DengtaStatistics.init.
    	if (activity == null  ) {
    		showTest("Activity is null");
    	}
    	try {
    		// 反射获取目标类
    		Class<?> dengtaCls = Class.forName("com.sg.brironor.statistics.DengtaStatistics");
    		// 反射获取目标方法
    		Method method = dengtaCls.getMethod("init", Activity.class);
    		// 反射调用方法
    		method.invoke(null, activity);
    		showTest("talkingdataGameInit is loaded");
    	} catch (Exception ex) {
    		ex.printStackTrace();
    		showTest(ex.getMessage());
    		showTest(ex.toString());
    		showTest("talkingdataGameInit loaded err");
    	}
    }
    
    /**
     * The lookup uses double.class, so it matches only a primitive double parameter; invoke
     * unboxes the autoboxed price into it.
     */
    public static void talkingdataGameOncharge(String chargeId, String desc, double price) {
    	try {
    		// 反射获取目标类
    		Class<?> dengtaCls = Class.forName("com.sg.brironor.statistics.DengtaStatistics");
    		// 反射获取目标方法
    		Method method = dengtaCls.getMethod("sendMessage", String.class, String.class, double.class);
    		// 反射调用方法
    		method.invoke(null, chargeId, desc, price);
    		showTest("talkingdataGameOncharge is loaded");
    	} catch (Exception ex) {
    		ex.printStackTrace();
    		showTest("talkingdataGameOncharge loaded err:" + ex.toString());
    	}
    }
    
    /**
     * The target name must be spelled exactly "sucessMessage" to be found.
     */
    public static void talkingdataGameOnchargeSuccess(String chargeId) {
    	try {
    		// 反射获取目标类
    		Class<?> dengtaCls = Class.forName("com.sg.brironor.statistics.DengtaStatistics");
    		// 反射获取目标方法
    		Method method = dengtaCls.getMethod("sucessMessage", String.class);
    		// 反射调用方法
    		method.invoke(null, chargeId);
    		showTest("talkingdataGameOnchargeSuccess loaded");
    	} catch (Exception ex) {
    		ex.printStackTrace();
    		showTest("talkingdataGameOnchargeSuccess loaded err:" + ex.toString());
    	}
    }
    
    /**
     * The only instance method here: it lists every public method of DengtaStatistics, including
     * those inherited from Object. Method names go to stderr and parameter type names go to
     * stdout.
     */
    public void test() {
    	try {
			Class<?> dengtaCls = Class.forName("com.sg.brironor.statistics.DengtaStatistics");
    		for (Method method : dengtaCls.getMethods()) {
				showTest("方法名称:" + method.getName());
    			for (Class<?> paramType : method.getParameterTypes()) {
    				String typeName = paramType.getSimpleName();
    				System.out.println("参数类型:" + typeName);
    			}
				showTest("==========================");
    		}
    	} catch (Exception e) {
			showTest("==========================:" + e.toString());
    	}
    	
    }
	
}
