/*
 * Binds rows of a feed-entry cursor to list item views. newView inflates a row and caches its
 * child views in an EntryViewHolder tag. bindView then fills that holder from the current row: it
 * loads the thumbnail with Picasso, renders the title as HTML, hides empty or duplicate
 * descriptions and shows a relative date. The cursor's column indexes and the row view ids are
 * fixed once in the constructor. When the cursor's content changes, onContentChanged records the
 * id of the top visible row, lets the base class requery, and then scrolls the list so that the
 * same entry stays on top.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.BaseColumns;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * Adapter that binds feed entries from a Cursor to list rows with a thumbnail.
 * HTML images in titles are replaced by a transparent drawable.
 */
public final class EntryCursorAdapter extends CursorAdapter {
    /**
     * Static and shared by every adapter, so all title images reuse one drawable object.
     */
    protected static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
    static Html.ImageGetter imageGetter = new DrawableImageGetter();

    protected final LayoutInflater inflater;
    protected int itemLayout = 0;

    protected Context context;

	/**
	 * Needed only by onContentChanged to read and restore the scroll position; when it is null, no
	 * position is restored.
	 */
	protected ListView listView;
    /**
     * When true, list position 0 belongs to a header, so onContentChanged subtracts one to turn a
     * list position into a cursor position.
     */
    protected boolean headerShown;
    /**
     * Read in newView, so it must be set before rows are created; rows created while it is true
     * drop their date view from the holder.
     */
    protected boolean dateHidden;

    /**
     * Resolved once from the constructor's cursor; any cursor swapped in later must keep the same
     * column order, or bindView reads the wrong columns.
     */
    protected int idColumn;
    protected int titleColumn;
    protected int descriptionColumn;
    protected int pubdateColumn;
    protected int thumbColumn;

    protected int titleViewId;
    protected int descriptionViewId;
    protected int dateViewId;
    protected int thumbViewId;


    /**
     * A flag to indicate whether we want to show thumbnails or not
     */
    protected boolean thumbnailsEnabled = false;

	/**
     * Thumbnail size; 0 keeps the size from the layout
     */
    protected int thumbWidth = 0;
    /**
     * Applied only when both are nonzero; a single nonzero value changes nothing.
     */
    protected int thumbHeight = 0;
    protected int gravity = Gravity.CENTER;

    /**
     * c must be non-null and expose _id, title, description, pubdate and thumb, or
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public EntryCursorAdapter(Context context, Cursor c,
    								  ListView listView, int listItemLayoutId) {
        super(context, c, true); // auto requery on changes
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemLayout = listItemLayoutId;

        idColumn = c.getColumnIndexOrThrow(BaseColumns._ID);
        titleColumn = c.getColumnIndexOrThrow("title");
        descriptionColumn = c.getColumnIndexOrThrow("description");
        pubdateColumn = c.getColumnIndexOrThrow("pubdate");
        thumbColumn = c.getColumnIndexOrThrow("thumb");

        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;
        thumbViewId = R.id.thumbnail;
        // Overrides the field default, so thumbnails are on for every adapter built here.
        thumbnailsEnabled = true;

		this.listView = listView;
        headerShown = false; // set this to true if the list view has a header
        dateHidden = false; // set this to true if the date view is not used (e.g. one feed only)

    }

	/**
	 * Works only on views whose tag is an EntryViewHolder from newView; other views are left
	 * untouched. Null holder fields are skipped, which is how newView turns off the date and
	 * thumbnail for a row.
	 */
	@Override
	public void bindView(View view, Context context, Cursor c) {
		if (view == null || c == null) {
			return;
		}
        final EntryViewHolder vh = (EntryViewHolder)view.getTag();
        if (vh != null) {
            // Stored so onContentChanged can tell which entry the top row shows.
            vh.rowId = c.getInt(idColumn);
            if (thumbnailsEnabled && vh.thumbView != null) {
            	final String url = c.getString(thumbColumn);
                // Picasso ties the request to the ImageView, so a recycled row's earlier load is
                // replaced; a failed load shows youtube_feed_default.
                Picasso.with(vh.thumbView.getContext()).load(url).placeholder(null).error(R.drawable.youtube_feed_default).into(vh.thumbView);
            }
            if (vh.titleView != null) {
                final String titleText = c.getString(titleColumn);
                if (titleText != null) {
                    // The title is parsed as HTML, so tags and entities in it become formatting
                    // and characters, and img tags go to imageGetter.
                    vh.titleView.setText(Html.fromHtml(titleText, EntryCursorAdapter.imageGetter, null));
                } else {
                    vh.titleView.setText("");
                }
            }
            
            if (vh.descriptionView != null) {
                // set description
                final String descriptionText = c.getString(descriptionColumn);
                boolean setDefaultDescription = false;
                if (descriptionText != null) {
                    final String titleText = c.getString(titleColumn);
                    // A description equal to the title, or empty, adds nothing, so it is hidden;
                    // for example, title "Clip" with description "Clip" shows only the title line.
                    if (descriptionText.equals(titleText) || descriptionText.equals("")) {
                        setDefaultDescription = true;
                    } else {
                        // Only leading whitespace is removed, so a description starting with a
                        // newline and spaces shows from its first word. Visibility is restored
                        // because a recycled view may have been hidden by an earlier row.
                        vh.descriptionView.setText(descriptionText.replaceAll("^\\s+",""));
                        if (vh.descriptionView.getVisibility() != View.VISIBLE) {
                        	vh.descriptionView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    setDefaultDescription = true;
                }
                if (setDefaultDescription) {
                    vh.descriptionView.setVisibility(View.GONE);
                }
            }
            // setting the date
            if (vh.dateView != null) {
                final String pubDate = c.getString(pubdateColumn);
                if (pubDate != null && !pubDate.equals("")) {
                    // An unparseable date leaves the text empty instead of failing the row.
                    final Date pubDateDate = FeedDateUtils.parseDate(pubDate);
                    final Date now = new Date();
                    if (pubDateDate != null) {
                        // now is taken on each bind, so the relative text reflects when the row
                        // was last bound, not when the feed was loaded.
                        vh.dateView.setText(FeedDateUtils.formatRelativeDate(pubDateDate, now));
                        vh.dateView.setVisibility(View.VISIBLE);
                    } else {
                        vh.dateView.setText("");
                    }
                } else {
                    vh.dateView.setText("");
                }
            }
        }
	}

	/**
	 * Inflates without attaching to parent, as adapters must, and stores the looked-up child views
	 * in the tag so bindView avoids findViewById.
	 */
	@Override
	public View newView(Context context, Cursor c, ViewGroup parent) {
		final View v = inflater.inflate(itemLayout, parent, false);
		if (v != null){
			final EntryViewHolder vh = new EntryViewHolder();
			vh.titleView = (TextView) v.findViewById(titleViewId);
			vh.descriptionView = (TextView) v.findViewById(descriptionViewId);
			vh.dateView = (TextView) v.findViewById(dateViewId);
			if (dateHidden) {
				if (vh.dateView != null) {
					vh.dateView.setVisibility(View.GONE);
				}
				// Nulling the holder field makes bindView skip the date for this row for as long
				// as the view lives, even if dateHidden later changes.
				vh.dateView = null;
			}
			
			if (thumbnailsEnabled) {
				vh.thumbView = (ImageView) v.findViewById(thumbViewId);
			} else {
				vh.thumbView = null;
			}

			if (thumbWidth != 0 && thumbHeight != 0 && vh.thumbView != null) {
				// FrameLayout.LayoutParams expects the thumbnail and the selector overlay to sit
				// in a FrameLayout; both get the same size so the selector covers the image.
				vh.thumbView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
				final ImageView thumbnailSelector = (ImageView) v.findViewById(R.id.thumbnail_selector);
				if (thumbnailSelector != null) {
					thumbnailSelector.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
				}
			}

			v.setTag(vh);
		}
		return v;
	}

	/**
	 * Runs when the cursor's data changes, because the adapter was built with auto requery; it
	 * keeps the same entry at the top of the list across the requery.
	 */
	@Override
    protected void onContentChanged() {
		
        // save the first visible entry so the scroll position can be
        // restored after the list is requeried
        int firstPos = 0;
        int firstId = -1;
        if (listView != null) {
            firstPos = listView.getFirstVisiblePosition();
            if (headerShown) {
                // With the header in view, firstPos becomes -1 and no position is saved.
                --firstPos;
            }
            if (firstPos >= 0) {
                // Child 0 is the first visible row, which matches firstPos.
                final View firstChild = listView.getChildAt(0);
                if (firstChild != null) {
                    final EntryViewHolder vh = (EntryViewHolder) firstChild.getTag();
                    if (vh != null) {
                        firstId = vh.rowId;
                    }
                }
            }
        }
        // Requeries the cursor; everything before this must read the old rows, since afterwards
        // the cursor holds the new data.
        super.onContentChanged();
        // find the original first entry and scroll back to it if it moved
        if (firstId != -1 && listView != null) {
            final Cursor cursor = getCursor();
            int pos = 0;
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                do {
                    if (cursor.getInt(idColumn) == firstId) {
                        if (pos != firstPos) {
                            // Converts the cursor index to a list position by keeping the old
                            // offset between them. Example with a header: first visible position 5
                            // gives firstPos 4; if the entry is now at cursor index 7, pos = 7 - 4
                            // + 5 = 8, which is its index plus the header.
                            pos = pos - firstPos + listView.getFirstVisiblePosition();
                            int firstChildTop = 0;
                            final View firstChild = listView.getChildAt(0);
                            if (firstChild != null) {
                                firstChildTop = firstChild.getTop();
                            }
                            // Reuses the old top child's pixel offset, so a partly scrolled row
                            // stays where the user saw it.
                            listView.setSelectionFromTop(pos, firstChildTop);
                        }
                        // Stops at the first match; if the saved id is gone, the list keeps its
                        // current position.
                        return;
                    }
                    ++pos;
                } while (cursor.moveToNext());
			}			
        }	
    }
}
