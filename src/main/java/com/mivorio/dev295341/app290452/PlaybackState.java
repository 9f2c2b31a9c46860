/*
 * Lists four playback states: Stopped, Preparing, Playing and Paused.
 */
package com.mivorio.dev295341.app290452;

enum PlaybackState
{
	Stopped,
	Preparing,
	Playing,
	Paused
}
