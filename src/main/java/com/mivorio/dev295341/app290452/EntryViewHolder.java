package com.mivorio.dev295341.app290452;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder class for a Cursor adapter row.
 * Caches the findViewById results for better performance.
 */

public final class EntryViewHolder {
    TextView titleView = null;
    TextView descriptionView = null;
    TextView dateView = null;
    ImageView thumbView = null;
    /**
     * Cursor _id of the bound row; onContentChanged compares it after a requery.
     */
    int rowId = 0;

    protected EntryViewHolder() {

    }
}
