/*
 * Starts the app's screens. One method launches a given intent. The other builds a class name
 * under the app's package and, by reflection, either launches it as an activity or instantiates it
 * and calls its runIntent methods. Both paths call ActivityHooks.beforeLaunch just before starting
 * an activity.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher
{
	public static void startIntentActivity(Activity fromActivity, Intent intent)
	{
		ActivityHooks.beforeLaunch();
		fromActivity.startActivity(intent);
	}
	
	public static void launchActivityByName(Activity activity, String name, String shortName)
	{
		String packageName = activity.getPackageName();
		// The name is taken relative to the package: package com.a with name Main gives
		// com.a.Main. shortName is not read.
		String fullClassName = packageName + '.' + name;
		try   
		{  
			final Class<? extends Object> cls = Class.forName(fullClassName);
			
			if (Activity.class.isAssignableFrom(cls))
			{
				final Intent intent = new Intent(activity, cls);
				// CLEAR_TOP makes an existing instance of that activity in the task come to the
				// front, with the activities above it finished.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActivityHooks.beforeLaunch();
				activity.startActivity(intent);
			}
			else
			{
				// Non-activity classes are instantiated and their runIntent method invoked
				Object newObj = cls.newInstance();
				// Each declared method named runIntent is invoked with the activity. Exceptions
				// thrown inside it are swallowed, as are the lookup and instantiation failures
				// below, so an unknown name does nothing.
				Method[] methods = cls.getDeclaredMethods();
				for (Method method : methods)
				{
					if (method.getName().equals("runIntent"))
					{
						try{method.invoke(newObj, activity);}catch(InvocationTargetException e){}
					}
				}
			}
		}
		catch(ClassNotFoundException e) 
		{
		}
		catch (InstantiationException e) {}
		catch (IllegalAccessException e) {}
	}
}
