/*
 * Click listener bound to one link string. Every click passes that string to About29079.openLink.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;

final class LinkClickListener implements View.OnClickListener
{
	final About29079 about;
	final String link;

	LinkClickListener(About29079 about, String link)
	{
		super();
		this.about = about;
		this.link = link;
	}

	@Override
	public final void onClick(View view)
	{
		about.openLink(link);
	}
}
