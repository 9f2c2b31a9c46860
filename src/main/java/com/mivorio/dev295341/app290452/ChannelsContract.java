package com.mivorio.dev295341.app290452;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * A place for constants related to the channels.
 * These constants are used by content provider to identify them in an incoming Uri
 */
public final class ChannelsContract implements BaseColumns {
      /**
       * Content URI for channel rows; its authority must match the one the provider is registered
       * under.
       */
      public static final Uri channelsUri = Uri.parse("content://com.mivorio.dev295341.app290452.provider.YouTubeFeed/channels");  
}
