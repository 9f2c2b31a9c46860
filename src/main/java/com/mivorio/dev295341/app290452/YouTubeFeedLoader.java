/*
 * Fetches videos from the YouTube Data API and inserts each one as a row at the entries content
 * URI under a given channel id. Each load method reads its options (part, fields, key and one
 * method-specific parameter) from the query string of the URI it receives. The search and playlist
 * methods each run one request and insert its items through insertEntry. loadChannelUploads first
 * resolves a username to its uploads playlist and then delegates to loadPlaylistItems. Failures
 * inside a request are caught and recorded through setError in the loader's error fields, and the
 * method returns false.
 */
package com.mivorio.dev295341.app290452;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
public final class YouTubeFeedLoader {

	/**
	 * Built once in the constructor and shared by all three load methods, which create each
	 * request from it on demand.
	 */
	YouTube youtube;
	private Context context;	
	private long lastSyncTime = -1;
	/**
	 * Set only by setError and never cleared by the load methods, so after a successful call it
	 * may still hold an earlier failure's text; errorCode keeps the last positive code the same
	 * way.
	 */
	String errorMessage = "";
	private int errorCode = 0;

	/**
	 * The context must stay usable, since setError reads a string resource from it whenever a load
	 * fails.
	 */
	public YouTubeFeedLoader(Context context) {
		this.context = context;
		errorMessage = "";
		errorCode = 0;
		
		// The youtube.rootUrl system property points the client at another server; by default it
		// talks to the library's own root.
		final YouTube.Builder yt = new YouTube.Builder(new NetHttpTransport(),
														 new GsonFactory(), new YouTubeRequestCallback(this)).setApplicationName("com.mivorio.dev295341.app290452")
														 .setRootUrl(System.getProperty("youtube.rootUrl", YouTube.DEFAULT_ROOT_URL));

		youtube = yt.build();
		if (youtube == null) {
			setError(FeedConstants.ERROR_NETWORK_NOT_AVAILABLE);
		}
	}

	/**
	 * Null fields become empty strings, so every inserted row carries all five text columns;
	 * has_been_read and last_update are left unset. One insert is made per video, so a batch is
	 * not atomic.
	 */
	private static void insertEntry(ContentResolver contentResolver, final long channelId, final String videoId, final String title, final String description, final String pubDate, final String thumbUrl) {
		ContentValues values = new ContentValues();
		values.put("channel_id", channelId);
		if (videoId != null) {
			values.put("video_id", videoId);
        } else {
            values.put("video_id", "");
        }
		if (title != null) {
			values.put("title", title);
        } else {
            values.put("title", "");
        }
		if (description != null) {
			values.put("description", description);
        } else {
            values.put("description", "");
        }
		if (pubDate != null) {
			values.put("pubdate", pubDate);	
        } else {
            values.put("pubdate", "");
        }
		if (thumbUrl != null) {
			values.put("thumb", thumbUrl);
        } else {
            values.put("thumb", "");
        }


	    contentResolver.insert(EntriesContract.entriesUri, values);

	}

	/**
	 * Maps API error reasons to codes. The first reason in the list that matches one of five known
	 * values decides; if none match, the code stays ERROR_YOUTUBE_GENERAL (99). Example: a list
	 * holding an unrecognized reason followed by quotaExceeded yields 58.
	 */
	private void handleServiceError(GoogleJsonResponseException e) {
		int errorCode = FeedConstants.ERROR_YOUTUBE_GENERAL;
        // use the first recognized error reason reported by the YouTube Data API
		for (GoogleJsonError.ErrorInfo errorInfo: e.getDetails().getErrors()) {
			final String reason = errorInfo.getReason();
			if (reason.equals("keyInvalid")) {
				errorCode = FeedConstants.ERROR_YOUTUBE_KEY_INVALID;
				break;
			} else if (reason.equals("playlistNotFound")) {
				errorCode = FeedConstants.ERROR_YOUTUBE_PLAYLIST_NOT_FOUND;
				break;
			} else if (reason.equals("playlistItemsNotAccessible")) {
                errorCode = FeedConstants.ERROR_YOUTUBE_PLAYLIST_ITEMS_NOT_ACCESSIBLE;
                break;
            } else if (reason.equals("quotaExceeded")) {
                errorCode = FeedConstants.ERROR_YOUTUBE_QUOTA_EXCEEDED;
                break;
            } else if (reason.equals("accessNotConfigured")) {
                errorCode = FeedConstants.ERROR_YOUTUBE_ACCESS_NOT_CONFIGURED;
                break;
            }
		}
		setError(errorCode);
	}
	
    /**
     * Rebuilds the message from the string resource on every call instead of appending to the old
     * one. A positive code is added in parentheses and stored, so 53 gives the resource text
     * followed by " (53)". Zero or a negative code leaves only the plain text and keeps the old
     * errorCode.
     */
    final void setError(int code) {
        errorMessage = context.getResources().getString(R.string.youtube_data_error);
    	if (code > 0) {
            errorMessage +=  " (" + code + ")";
    		errorCode = code;
    	}
    }

	/**
	 * Runs one search for videos matching q and inserts each hit under channelId. Only the URI's
	 * query string matters: part defaults to snippet, fields defaults to the projection below, and
	 * q and key are required. Returns true when the request succeeds, even with no results.
	 * Returns false for a null URI, a missing parameter or any failure in the try block.
	 */
	final boolean searchVideos(Uri sourceFeedUri, long channelId, ContentResolver contentResolver) {
		boolean completed = false;
		if (sourceFeedUri != null) {
			String queryParameterPart, queryParameterFields, queryParameterQ, queryParameterApiKey;
			queryParameterPart = sourceFeedUri.getQueryParameter("part");
			if (queryParameterPart == null || queryParameterPart.equals("")) {
				// default HTTP GET Search part value
				queryParameterPart = "snippet";
			}
			queryParameterFields = sourceFeedUri.getQueryParameter("fields");
			// The default fields limit the response to the five values insertEntry stores; a
			// custom fields value must still include them, or reading the items fails and the call
			// returns false.
			if (queryParameterFields == null || queryParameterFields.equals("")) {
				// default HTTP GET Search part fields value
				queryParameterFields = "items(id/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
			}
			queryParameterQ = sourceFeedUri.getQueryParameter("q");
			if (queryParameterQ == null || queryParameterQ.equals("")) {
				// absolutely require a q parameter to search for
				setError(FeedConstants.ERROR_NO_SEARCH_QUERY_PARAMETER);
				return completed;
			}
			queryParameterApiKey = sourceFeedUri.getQueryParameter("key");
			if (queryParameterApiKey == null || queryParameterApiKey.equals("")) {
				// absolutely require an API key to access the service
				setError(FeedConstants.ERROR_NO_API_KEY_QUERY_PARAMETER);
				return completed;
			}	
			
	    	YouTube.Search.List youtubeSearchListRequest;
	    	SearchListResponse response;
			try {
                youtubeSearchListRequest = youtube.search().list(queryParameterPart);
				youtubeSearchListRequest.setKey(queryParameterApiKey);
				youtubeSearchListRequest.setQ(queryParameterQ); 
				youtubeSearchListRequest.setType("video");
				youtubeSearchListRequest.setFields(queryParameterFields);
				youtubeSearchListRequest.setMaxResults(FeedConstants.NUMBER_OF_VIDEOS_RETURNED);
				
			    response = youtubeSearchListRequest.execute();
			    if (response != null) {
			    	List<SearchResult> searchResultList = response.getItems();
			    	if (searchResultList != null && !searchResultList.isEmpty()) {
			    		Iterator<SearchResult> iteratorSearchResults = searchResultList.iterator(); 
						while (iteratorSearchResults.hasNext()) {
				            SearchResult singleVideo = iteratorSearchResults.next();
				            ResourceId rId = singleVideo.getId();
				            Thumbnail thumbnail = singleVideo.getSnippet().getThumbnails().getDefault();
				            // publishedAt is stored as RFC 3339 text; the adapter parses this
				            // string for display, and the database helper orders entries by it.
				            insertEntry(contentResolver, channelId, rId.getVideoId(), singleVideo.getSnippet().getTitle(), singleVideo.getSnippet().getDescription(), singleVideo.getSnippet().getPublishedAt().toStringRfc3339(), thumbnail.getUrl());
                            // Set after each insert, but an item that throws later flips the
                            // result back to false in a catch, while rows already inserted stay in
                            // place.
                            completed = true;
				         }	
			    	} else { // no videos to parse
			    		completed = true;
			    	}
			    }
			    
			} catch (GoogleJsonResponseException e) {
				// GoogleJsonResponseException extends IOException, so this catch must stay above
				// the IOException one for API errors to reach handleServiceError.
				completed = false;
				handleServiceError(e);
			} catch (IOException e) {
				completed = false;
				setError(FeedConstants.ERROR_LOADING_FROM_YOUTUBE_GENERAL);
            } catch (Throwable t) {
                // Also catches runtime exceptions, such as a NullPointerException when a requested
                // field is missing from an item, and reports them as a general load error.
                completed = false;
                setError(FeedConstants.ERROR_LOADING_FROM_YOUTUBE_GENERAL);
			}
		}
		return completed;
	}
	
	/**
	 * Same flow as searchVideos, but for one playlist: playlistId and key are required, part
	 * defaults to snippet, and up to 50 items are inserted. Example: a URI whose query is
	 * playlistId=P&key=K runs playlistItems.list with the default fields and stores each item's
	 * snippet data.
	 */
	final boolean loadPlaylistItems(Uri sourceFeedUri, long channelId, ContentResolver contentResolver) {
		boolean completed = false;
		if (sourceFeedUri != null) {
			String queryParameterPart, queryParameterFields, queryParameterPlaylistId, queryParameterApiKey;
			queryParameterPart = sourceFeedUri.getQueryParameter("part");
			if (queryParameterPart == null || queryParameterPart.equals("")) {
				// default HTTP GET Playlist Items part value
				queryParameterPart = "snippet";
			}
			queryParameterFields = sourceFeedUri.getQueryParameter("fields");
			if (queryParameterFields == null || queryParameterFields.equals("")) {
				// default HTTP GET Playlist Items part fields value
				queryParameterFields = "items(snippet/resourceId/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
			}
			queryParameterPlaylistId = sourceFeedUri.getQueryParameter("playlistId");
			if (queryParameterPlaylistId == null || queryParameterPlaylistId.equals("")) {
				// Playlist Items API requires playlistId parameter to query
				setError(FeedConstants.ERROR_NO_PLAYLIST_ID_QUERY_PARAMETER);
				return completed;
			}
			queryParameterApiKey = sourceFeedUri.getQueryParameter("key");
			if (queryParameterApiKey == null || queryParameterApiKey.equals("")) {
				// absolutely require an API key to access the service
				setError(FeedConstants.ERROR_NO_API_KEY_QUERY_PARAMETER);
				return completed;
			}	
			
	    	YouTube.PlaylistItems.List youtubePlaylistItemsRequest;
	    	PlaylistItemListResponse playlistItemsResponse;
			try {
				youtubePlaylistItemsRequest = youtube.playlistItems().list(queryParameterPart);
				youtubePlaylistItemsRequest.setPlaylistId(queryParameterPlaylistId);
				youtubePlaylistItemsRequest.setKey(queryParameterApiKey);
				youtubePlaylistItemsRequest.setFields(queryParameterFields);
				youtubePlaylistItemsRequest.setMaxResults(FeedConstants.NUMBER_OF_VIDEOS_RETURNED);	
				
			    playlistItemsResponse = youtubePlaylistItemsRequest.execute();
			    if (playlistItemsResponse != null) {
			    	List<PlaylistItem> playlistEntry = playlistItemsResponse.getItems();
			    	if (playlistEntry != null && !playlistEntry.isEmpty()) {
			    		Iterator<PlaylistItem> iteratorPlaylistItemsResults = playlistEntry.iterator(); 
			
						while (iteratorPlaylistItemsResults.hasNext()) {
							PlaylistItem singlePlaylistItem = iteratorPlaylistItemsResults.next();
				            Thumbnail thumbnail = singlePlaylistItem.getSnippet().getThumbnails().getDefault();
				            // The video id comes from snippet.resourceId rather than from the item
				            // id, which is why the default fields request
				            // snippet/resourceId/videoId.
				            insertEntry(contentResolver, channelId, singlePlaylistItem.getSnippet().getResourceId().getVideoId(), singlePlaylistItem.getSnippet().getTitle(), singlePlaylistItem.getSnippet().getDescription(), singlePlaylistItem.getSnippet().getPublishedAt().toStringRfc3339(), thumbnail.getUrl());
                            completed = true;
						}	            
			    	} else { // no videos to parse
			    		completed = true;
			    	}
			    }
			} catch (GoogleJsonResponseException e) {
				completed = false;
				handleServiceError(e);
			} catch (IOException e) {
				completed = false;
				setError(FeedConstants.ERROR_LOADING_FROM_YOUTUBE_GENERAL);
            } catch (Throwable t) {
                completed = false;
                setError(FeedConstants.ERROR_LOADING_FROM_YOUTUBE_GENERAL);
			} 
		}
		return completed;
	}
	
	/**
	 * Resolves forUsername to the channel's uploads playlist with channels.list, then hands a
	 * built URI to loadPlaylistItems and returns its result. part and fields from the source URI
	 * apply only to the channel request. The built URI carries just playlistId and key, so the
	 * playlist request always uses its own defaults.
	 */
	final boolean loadChannelUploads(Uri sourceFeedUri, long channelId, ContentResolver contentResolver) {
		boolean completed = false;
		if (sourceFeedUri != null) {
			String queryParameterPart, queryParameterFields, queryParameterForUsername, queryParameterApiKey;
			queryParameterPart = sourceFeedUri.getQueryParameter("part");
			if (queryParameterPart == null || queryParameterPart.equals("")) {
				// default HTTP GET Playlist part value
				queryParameterPart = "contentDetails";
			}
            queryParameterFields = sourceFeedUri.getQueryParameter("fields");
            if (queryParameterFields == null || queryParameterFields.equals("")) {
                // default parameter for HTTP GET to execute channels.list
                queryParameterFields = "items/contentDetails/relatedPlaylists/uploads";
            }
			queryParameterForUsername = sourceFeedUri.getQueryParameter("forUsername");
			if (queryParameterForUsername == null || queryParameterForUsername.equals("")) {
				// Channels API requires forUsername parameter to query
				setError(FeedConstants.ERROR_NO_CHANNEL_USERNAME_QUERY_PARAMETER);
				return completed;
			}
			queryParameterApiKey = sourceFeedUri.getQueryParameter("key");
			if (queryParameterApiKey == null || queryParameterApiKey.equals("")) {
				// absolutely require an API key to access the service
				setError(FeedConstants.ERROR_NO_API_KEY_QUERY_PARAMETER);
				return completed;
			}	
			
	    	YouTube.Channels.List youtubeChannelItemsRequest;
	    	ChannelListResponse channelListResponse;
			try {
					youtubeChannelItemsRequest = youtube.channels().list(queryParameterPart);
					youtubeChannelItemsRequest.setForUsername(queryParameterForUsername);
					youtubeChannelItemsRequest.setKey(queryParameterApiKey);
                    youtubeChannelItemsRequest.setFields(queryParameterFields);
					
					channelListResponse = youtubeChannelItemsRequest.execute();

					String uploadsPlaylistId = null;
					if (channelListResponse != null) {
						List<Channel> channelList = channelListResponse.getItems();
	
						if (channelList != null && !channelList.isEmpty()) {
							// Only the first matching channel is used; any further items in the
							// response are ignored.
							uploadsPlaylistId = channelList.get(0).getContentDetails().getRelatedPlaylists().getUploads();
							if (uploadsPlaylistId != null && !uploadsPlaylistId.equals("")) {
								// The URI only carries query parameters, since loadPlaylistItems
								// reads nothing but its query string; its host and path have no
								// effect.
								final String apiStart = "https://www.googleapis.com/youtube/v3/playlistItems?&playlistId=";
								final String apiKeyAppend = "&key=";	
								final String sourceUrlString = apiStart + uploadsPlaylistId;
								final Uri uploadsSourceUri = Uri.parse(sourceUrlString + apiKeyAppend + queryParameterApiKey);
								if (uploadsSourceUri != null) {
									// loadPlaylistItems catches its own failures and sets its own
									// error, so the catches below see only errors from the channel
									// request or from reading its response.
									completed = loadPlaylistItems(uploadsSourceUri, channelId, contentResolver);
				                }		
							} else {
								// A channel without an uploads playlist id gives code 56, and no
								// channel for the username gives 55; both cases return false.
								setError(FeedConstants.ERROR_YOUTUBE_NO_PLAYLIST_ID);
							}
						} else {
							setError(FeedConstants.ERROR_YOUTUBE_NO_CHANNEL_FOUND_FOR_USERNAME);
						}
					}
			} catch (GoogleJsonResponseException e) {
				// completed is still false here, since only the delegated call assigns it.
				handleServiceError(e);
			} catch (IOException e) {
				setError(FeedConstants.ERROR_LOADING_FROM_YOUTUBE_GENERAL);
            } catch (Throwable t) {
                setError(FeedConstants.ERROR_LOADING_FROM_YOUTUBE_GENERAL);
			}
		}
		return completed;
	}
}
