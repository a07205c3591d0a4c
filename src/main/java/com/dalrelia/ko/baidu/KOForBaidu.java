/*
 * Connects the Baidu game SDK's callbacks to the game's PlatformFunc entry points for this
 * activity. onCreate gives the init, login and pay listeners to SDKFunction before the superclass
 * is created. A successful init installs listeners for account switching and session loss, and
 * both report logout to the game. A failed init shows a retry-or-exit dialog. Results meant for
 * the game are posted through runOnGLThread, while toasts and dialogs are shown directly. The
 * lifecycle overrides forward to the analytics and ad-page objects created in onCreate.
 */
package com.dalrelia.ko.baidu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.dataeye.DCAgent;
import com.raldador.ko.PlatformFunc;
import com.raldador.ko.SDKFunction;
import com.raldador.ko.ko;

import org.json.JSONException;
import org.json.JSONObject;

public class KOForBaidu extends ko
{
	/**
	 * The tag is taken from SDKFunction's name, so log lines written here appear under that class.
	 */
	private static String TAG = SDKFunction.class.getSimpleName();
    static String userInfo = "";
	
	/**
	 * Code 0 installs the session listeners first and then queues the success report for the game.
	 * Any other code shows the init-failure dialog.
	 */
	IResponse<Void> initListener = new IResponse<Void>() {

		@Override
		public void onResponse(int resultCode, String resultDesc, Void extraData) {
			switch (resultCode) {
			case 0:
				onInitSuccess();
				runOnGLThread(new Runnable()
				{
					@Override
					public void run() 
					{
						PlatformFunc.onPlatformInitSuccess("");
					}
				});
				break;
			default:
				baiduInitFailDialog();
				break;
			}
		}
    	
    };
    
    IResponse<Void> loginListener = new IResponse<Void>() {

    	@Override
    	public void onResponse(int resultCode, String resultDesc, Void extraData) {

    		switch (resultCode) {
    		case 0:
    			// The floating window is shown only after a successful login.
    			BDGameSDK.showFloatView(KOForBaidu.this); 
    			// the access token is handed to the game as the password of the logged-in user
    			final JSONObject json = new JSONObject();
    		    // If a put throws, the stack trace is printed and the partly filled object is
    		    // still sent. A full result looks like {"password":token,"user":uid}.
    		    try {
    		    	json.put("password", BDGameSDK.getLoginAccessToken());
					json.put("user", BDGameSDK.getLoginUid());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
    		  // The JSON string is built here, before posting, and the final reference lets the
    		  // runnable capture it.
    		  runOnGLThread(new Runnable()
    		  {
    			  @Override
    			  public void run() 
    			  {
    				  PlatformFunc.onPlatformLoginSuccess(json.toString());
    			  }
    		  });
    		  break;
    		case -20:
    			PlatformFunc.onPlatformLoginFailed("");
    			break;
    		case -21:
    			PlatformFunc.onPlatformLoginFailed("");
    		default:
    			Log.i(TAG,"error:" + resultDesc);
    			Toast.makeText(
    					KOForBaidu.this,
    					"登录失败", Toast.LENGTH_LONG).show();
    			break;
    		}
    	}
    };
    

   /**
    * Only codes -31 and -32 produce a toast. Code 0 and any unlisted code show nothing, and this
    * handler sends no pay result to the game.
    */
   IResponse<PayOrderInfo> payListener = new IResponse<PayOrderInfo>() {

		@Override
		public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
			String resultStr = null;
			switch(resultCode) {
				case 0:
					resultStr = "支付成功:" + resultDesc;
					
					break;
					
				case -31:
					resultStr = "支付失败:" + resultDesc;
					Toast.makeText(
							KOForBaidu.this,
							resultStr, Toast.LENGTH_LONG).show();
					
					break;
				case -32:
					resultStr = "订单已经提交,支付结果未知";
					Toast.makeText(
							KOForBaidu.this,
							resultStr, Toast.LENGTH_LONG).show();
					
					break;
			}
		}
   	
   };
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		// The context, handler and listeners are set on SDKFunction before super.onCreate runs, so
		// they are already in place during the superclass's creation.
		SDKFunction.setContext(this);
		// A Handler created with no arguments binds to the looper of the thread running onCreate.
		SDKFunction.setMainHandler(new Handler());
		SDKFunction.setInitListener(initListener);
		SDKFunction.setLoginListener(loginListener);
		SDKFunction.setPayListener(payListener);
        super.onCreate(savedInstanceState);
        
        mActivityAnalytics = new ActivityAnalytics(this);
        
        mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
			}
		});
        
        mActivityClassName = this.getClass().getName();
        mNotifyIcon = R.drawable.ic_launcher;
        
    }
	private ActivityAnalytics mActivityAnalytics;
	private ActivityAdPage mActivityAdPage;
	@Override
    protected void onDestroy() 
	{
		super.onDestroy();
		// The ad page is torn down after super.onDestroy and before the SDK itself is destroyed.
		mActivityAdPage.onDestroy();
		BDGameSDK.destroy();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        return true;
    }
	
	/**
	 * Called only from initListener's code 0 branch, so these listeners are registered only after
	 * a successful init.
	 */
	private void onInitSuccess() {
		 // switching account from the floating window logs the game out
		 BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
	            @Override
	            public void onResponse(int resultCode, String resultDesc, Void extraData) {
	                switch (resultCode) {
	                // Only code 0 from an account change logs the game out; other codes are
	                // ignored.
	                case 0:
	                	runOnGLThread(new Runnable()
	    				{
	    					@Override
	    					public void run() 
	    					{
	    						PlatformFunc.onPlatformLoginOut("");
	    					}
	    				});
	                    break;
	                default:
	                    break;
	                }
	            }
	        });
		 
		 // A session reported invalid with code 0 also logs the game out; other codes are ignored.
		 BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

		        @Override
		        public void onResponse(int resultCode, String resultDesc, Void extraData) {
		            switch (resultCode) {
		                case 0:
		                		runOnGLThread(new Runnable()
		        				{
		        					@Override
		        					public void run() 
		        					{
		        						PlatformFunc.onPlatformLoginOut("");
		        					}
		        				});
		                    	break;
		            }
		        }
		    });
		 
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		mActivityAnalytics.onResume();
		mActivityAdPage.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mActivityAdPage.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
	}
	
	/**
	 * Retry dismisses the dialog and asks SDKFunction to show the init view again. Exit dismisses
	 * it and ends the process.
	 */
	protected void baiduInitFailDialog(){
	    	AlertDialog.Builder b = new AlertDialog.Builder(this);
	    	b.setMessage(R.string.sdk_init_fail_text);
	    	b.setTitle(R.string.sdk_init_fail_title);
	    	b.setPositiveButton(R.string.sdk_init_fail_retry, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					dialogInterface.dismiss();
					SDKFunction.showPlatformInitView();
				}
			});
	    	
	    	b.setNegativeButton(R.string.sdk_init_fail_exit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					dialogInterface.dismiss();
					// DCAgent is notified before killProcess, because nothing after the kill will
					// run.
					DCAgent.onKillProcessOrExit();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
	    	
	    	b.create().show();
	    }

	
}
