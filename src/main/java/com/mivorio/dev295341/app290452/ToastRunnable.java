/*
 * Shows a short toast with a fixed message when run; it keeps only the application context, so a
 * pending runnable holds no Activity.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
	private final String message;
	private final Context appContext;
	
	public ToastRunnable(String message, Context context) {
        super();
        this.message = message;
		this.appContext = context.getApplicationContext();
    }

	@Override
	public void run() {
		if (appContext != null) {
			Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();			
		}
	}
}
