/*
 * Keeps one static slot per network or handler type and forwards activity create, pause and resume
 * to each slot that is set. getNextFallbackNetwork advances a shared index, scans from it up to
 * maxFallbackIndex for a network, and marks the one it picks as enabled with this manager as its
 * handler. It then looks up that network's view under the given parent and calls onInflated. All
 * of this state is static, so every instance shares the same index and network objects.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements FallbackHandler
{
	/**
	 * Each slot stays null until assigned, and each lifecycle method below checks for null before
	 * forwarding, so an unset slot is simply skipped.
	 */
	private static PrimaryFallbackNetwork	  primaryNetwork;
	private static DisabledPullHandler		  disabledPullHandler;
	private static DisabledFlingHandler		  disabledFlingHandler;
	private static SecondaryFallbackNetwork	  secondaryNetwork;
	private static DisabledTouchHandler		  disabledTouchHandler;
	private static LeadBoltFallbackNetwork	  leadBoltNetwork;
	private static TertiaryFallbackNetwork	  tertiaryNetwork;
	private static QuaternaryFallbackNetwork  quaternaryNetwork;
	private static DisabledDragHandler		  disabledDragHandler;
	private static NoOpFallbackNetwork		  noOpNetwork;
	private static DisabledMenuHandler disabledMenuHandler;
	private static QuinaryFallbackNetwork quinaryNetwork;
	private static SenaryFallbackNetwork senaryNetwork;
	private static DisabledAnimationHandler disabledAnimationHandler;
	/**
	 * Shared scan position. It starts at 0, resetFallbackIndex sets it back to 0, and each
	 * getNextFallbackNetwork call with a non-null parent raises it by one before scanning.
	 */
	private static int currentFallbackIndex;

	/**
	 * Both flags are set once in the static block below and cannot change afterwards.
	 */
	private static final boolean leadBoltEnabled;
	private static final boolean secondaryEnabled;

	private static int networkIndex1 = -1;
	private static int networkIndex2 = -1;
	private static int networkIndex3 = -1;
	private static int networkIndex4 = -1;
	private static int networkIndex5 = -1;
	private static int networkIndex6 = 0;
	private static int networkIndex7 = -1;
	private static int networkIndex8 = -1;
	private static int networkIndex9 = -1;
	private static int networkIndex10 = -1;
	private static int networkIndex11 = -1;
	private static int networkIndex12 = -1;
	private static int networkIndex13 = -1;
	private static int networkIndex14 = -1;
	private static int networkIndex15 = -1;
	private static int networkIndex16 = -1;
	private static int networkIndex17 = -1;
	private static int networkIndex18 = -1;
	private static int networkIndex19 = -1;
	private static int networkIndex20 = -1;
	private static int networkIndex21 = -1;
	private static int networkIndex22 = -1;
	private static int networkIndex23 = -1;
	private static int networkIndex24 = -1;
	private static int networkIndex25 = -1;
	private static int networkIndex26 = -1;
	private static int networkIndex27 = -1;
	private static int networkIndex28 = -1;
	private static boolean fallbackFlag = false;

	private final static int maxFallbackIndex;
	/**
	 * maxFallbackIndex = max(leadBoltEnabled ? 1 : 0, 9). With leadBoltEnabled false this is
	 * max(0, 9) = 9, and it would still be 9 if the flag were true.
	 */
	static
	{
		leadBoltEnabled = false;
		secondaryEnabled = false;
		maxFallbackIndex = Math.max(leadBoltEnabled ? 1 : 0, 9);
	}

	/**
	 * Calls onCreate on each non-null slot in a fixed order. Before any network exists this does
	 * nothing.
	 */
	static void onActivityCreated(Activity activity)
	{
		if (primaryNetwork != null)
			primaryNetwork.onCreate(activity);
		if (disabledPullHandler != null)
			disabledPullHandler.onCreate(activity);
		if (disabledFlingHandler != null)
			disabledFlingHandler.onCreate(activity);
		if (secondaryNetwork != null)
			secondaryNetwork.onCreate(activity);
		if (disabledTouchHandler != null)
			disabledTouchHandler.onCreate(activity);
		if (leadBoltNetwork != null)
			leadBoltNetwork.onCreate(activity);
		if (tertiaryNetwork != null)
			tertiaryNetwork.onCreate(activity);
		if (quaternaryNetwork != null)
			quaternaryNetwork.onCreate(activity);
		if (disabledDragHandler != null)
			disabledDragHandler.onCreate(activity);
		if (noOpNetwork != null)
			noOpNetwork.onCreate(activity);
		if (disabledMenuHandler != null)
			disabledMenuHandler.onCreate(activity);
		if (quinaryNetwork != null)
			quinaryNetwork.onCreate(activity);
		if (senaryNetwork != null)
			senaryNetwork.onCreate(activity);
		if (disabledAnimationHandler != null)
			disabledAnimationHandler.onCreate(activity);
	}

	static void checkFields()
	{
		if (primaryNetwork != null)
		{
			PrimaryFallbackNetwork fn = primaryNetwork;
		}
		if (disabledPullHandler != null)
		{
			DisabledPullHandler fn = disabledPullHandler;
		}
		if (disabledFlingHandler != null)
		{
			DisabledFlingHandler fn = disabledFlingHandler;
		}
		if (secondaryNetwork != null)
		{
			SecondaryFallbackNetwork fn = secondaryNetwork;
		}
		if (disabledTouchHandler != null)
		{
			DisabledTouchHandler fn = disabledTouchHandler;
		}
		if (leadBoltNetwork != null)
		{
			LeadBoltFallbackNetwork fn = leadBoltNetwork;
		}
		if (tertiaryNetwork != null)
		{
			TertiaryFallbackNetwork fn = tertiaryNetwork;
		}
		if (quaternaryNetwork != null)
		{
			QuaternaryFallbackNetwork fn = quaternaryNetwork;
		}
		if (disabledDragHandler != null)
		{
			DisabledDragHandler fn = disabledDragHandler;
		}
		if (noOpNetwork != null)
		{
			NoOpFallbackNetwork fn = noOpNetwork;
		}
		if (disabledMenuHandler != null)
		{
			DisabledMenuHandler fn = disabledMenuHandler;
		}
		if (quinaryNetwork != null)
		{
			QuinaryFallbackNetwork fn = quinaryNetwork;
		}
		if (senaryNetwork != null)
		{
			SenaryFallbackNetwork fn = senaryNetwork;
		}
		if (disabledAnimationHandler != null)
		{
			DisabledAnimationHandler fn = disabledAnimationHandler;
		}
	}

	static void reset()
	{
	}

	/**
	 * Forwards onPause to each non-null slot, in the same order as onActivityCreated.
	 */
	static void onActivityPaused(Activity activity)
	{
		if (primaryNetwork != null)
			primaryNetwork.onPause(activity);
		if (disabledPullHandler != null)
			disabledPullHandler.onPause(activity);
		if (disabledFlingHandler != null)
			disabledFlingHandler.onPause(activity);
		if (secondaryNetwork != null)
			secondaryNetwork.onPause(activity);
		if (disabledTouchHandler != null)
			disabledTouchHandler.onPause(activity);
		if (leadBoltNetwork != null)
			leadBoltNetwork.onPause(activity);
		if (tertiaryNetwork != null)
			tertiaryNetwork.onPause(activity);
		if (quaternaryNetwork != null)
			quaternaryNetwork.onPause(activity);
		if (disabledDragHandler != null)
			disabledDragHandler.onPause(activity);
		if (noOpNetwork != null)
			noOpNetwork.onPause(activity);
		if (disabledMenuHandler != null)
			disabledMenuHandler.onPause(activity);
		if (quinaryNetwork != null)
			quinaryNetwork.onPause(activity);
		if (senaryNetwork != null)
			senaryNetwork.onPause(activity);
		if (disabledAnimationHandler != null)
			disabledAnimationHandler.onPause(activity);
	}

	static void checkFieldsAgain()
	{
		if (primaryNetwork != null)
		{
			PrimaryFallbackNetwork fn = primaryNetwork;
		}
		if (disabledPullHandler != null)
		{
			DisabledPullHandler fn = disabledPullHandler;
		}
		if (disabledFlingHandler != null)
		{
			DisabledFlingHandler fn = disabledFlingHandler;
		}
		if (secondaryNetwork != null)
		{
			SecondaryFallbackNetwork fn = secondaryNetwork;
		}
		if (disabledTouchHandler != null)
		{
			DisabledTouchHandler fn = disabledTouchHandler;
		}
		if (leadBoltNetwork != null)
		{
			LeadBoltFallbackNetwork fn = leadBoltNetwork;
		}
		if (tertiaryNetwork != null)
		{
			TertiaryFallbackNetwork fn = tertiaryNetwork;
		}
		if (quaternaryNetwork != null)
		{
			QuaternaryFallbackNetwork fn = quaternaryNetwork;
		}
		if (disabledDragHandler != null)
		{
			DisabledDragHandler fn = disabledDragHandler;
		}
		if (noOpNetwork != null)
		{
			NoOpFallbackNetwork fn = noOpNetwork;
		}
		if (disabledMenuHandler != null)
		{
			DisabledMenuHandler fn = disabledMenuHandler;
		}
		if (quinaryNetwork != null)
		{
			QuinaryFallbackNetwork fn = quinaryNetwork;
		}
		if (senaryNetwork != null)
		{
			SenaryFallbackNetwork fn = senaryNetwork;
		}
		if (disabledAnimationHandler != null)
		{
			DisabledAnimationHandler fn = disabledAnimationHandler;
		}
	}

	/**
	 * Forwards onResume to each non-null slot, in the same order as onActivityCreated.
	 */
	static void onActivityResumed(Activity activity)
	{
		if (primaryNetwork != null)
			primaryNetwork.onResume(activity);
		if (disabledPullHandler != null)
			disabledPullHandler.onResume(activity);
		if (disabledFlingHandler != null)
			disabledFlingHandler.onResume(activity);
		if (secondaryNetwork != null)
			secondaryNetwork.onResume(activity);
		if (disabledTouchHandler != null)
			disabledTouchHandler.onResume(activity);
		if (leadBoltNetwork != null)
			leadBoltNetwork.onResume(activity);
		if (tertiaryNetwork != null)
			tertiaryNetwork.onResume(activity);
		if (quaternaryNetwork != null)
			quaternaryNetwork.onResume(activity);
		if (disabledDragHandler != null)
			disabledDragHandler.onResume(activity);
		if (noOpNetwork != null)
			noOpNetwork.onResume(activity);
		if (disabledMenuHandler != null)
			disabledMenuHandler.onResume(activity);
		if (quinaryNetwork != null)
			quinaryNetwork.onResume(activity);
		if (senaryNetwork != null)
			senaryNetwork.onResume(activity);
		if (disabledAnimationHandler != null)
			disabledAnimationHandler.onResume(activity);
	}

	/**
	 * Because the field is static, the rewind affects every instance: the next
	 * getNextFallbackNetwork scans from 1 again.
	 */
	@Override
	public final void resetFallbackIndex()
	{
		currentFallbackIndex = 0;
	}

	@Override
	public final void getNextFallbackNetwork(Activity activity, View parentView)
	{
		// A null parent returns before the index moves, so the scan position is kept for the next
		// call.
		if (parentView == null) return;
		FallbackNetwork network = null;

		// Starting from index 3, this call scans 4 through 9 and leaves the index at 4, whatever
		// it finds.
		final int startIndex = currentFallbackIndex + 1;
		currentFallbackIndex = startIndex;

		for (int i = startIndex; i <= maxFallbackIndex; ++i)
		{
			// The only branch picks leadBoltNetwork, and it requires leadBoltEnabled to be set and
			// i to equal -1.
			if (leadBoltEnabled && i == -1)
			{
				if (leadBoltNetwork == null)
				{
					// Created on first use and kept in the static slot, so later calls and the
					// lifecycle forwarding reuse the same object.
					leadBoltNetwork = new LeadBoltFallbackNetwork();
				}
				network = leadBoltNetwork;
				break;
			}
		}
		if (network != null)
		{
			// enabled and handler are package fields of FallbackNetwork. They are set before
			// onInflated runs, so the network already sees them during that call.
			network.handler = this;
			network.enabled = true;
		}
		if (network == null) return;
		// The network's view is found among parentView's descendants by its layout id rather than
		// inflated here. If ViewFinder returns null, onInflated is skipped.
		final int layoutId = network.getLayoutId();
		View internalView = ViewFinder.findChildView(parentView, layoutId);
		if (internalView == null) return;
		network.onInflated(activity, internalView);
	}
}
