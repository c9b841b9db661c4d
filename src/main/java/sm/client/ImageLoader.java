/*
 * Resolves image filenames to images, first from an in-memory cache or the classpath and then, for
 * any still missing, by requesting them from the server. IMAGE_CACHE holds every image loaded
 * either way, keyed by filename, and SEARCH_CACHE records filenames already sent to the server.
 * getImages either blocks for the server reply and returns the full map, or, when given a
 * listener, sends without waiting, returns null and later passes each image to the listener
 * through processResponse.
 */
package sm.client;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.ImageIcon;

import sm.Game;
import sm.Imageable;
import sm.message.RequestImages;
import sm.message.Response;
import sm.message.ResponseImages;
import sm.message.SMRequest;

public class ImageLoader {
	
	/**
	 * For some things such as unit pictures which can be quite large in file size multiples of these images are potentially transmitted
	 * from the server to the client.  The cache is to reduce the effect of the potential strain on the server.
	 */
	public static Map<String, ImageIcon> IMAGE_CACHE = new HashMap<String, ImageIcon>();
	
	/**
	 * This prevents too many repeated searches for images that can't be found.
	 */
	public static Set<String> SEARCH_CACHE = new HashSet<String>();
	
	/**
	 * Does not return images that could not be found
	 */
	public static Map<String, ImageIcon> getImages(final List<String> filenames, ImageLoaderListener imageLoaderListener) {
		return getImages(filenames, imageLoaderListener, false);
	}
	
	/**
	 * The returned map keeps request order. When noRepeatRequests is set, filenames already asked
	 * for are dropped from the request, so any that are still missing are simply left out of the
	 * result. Example: for [a, b] with only a on the classpath, the map starts as {a}, b is
	 * requested, and processResponse then adds b.
	 */
	public static Map<String, ImageIcon> getImages(final List<String> filenames, ImageLoaderListener imageLoaderListener, boolean noRepeatRequests) {
		final Map<String, ImageIcon> images = new LinkedHashMap<String, ImageIcon>();
		final List<String> missingImages = new ArrayList<String>(filenames.size());
		Image image;
		for (String filename : filenames) {
			image = loadImage(filename, false);
			if (image == null)
				missingImages.add(filename);
			else
				images.put(filename, new ImageIcon(image));
		}
		
		if (noRepeatRequests)
			missingImages.removeAll(SEARCH_CACHE);
		
		if (missingImages.isEmpty()) {
			if (imageLoaderListener != null) {
				for (Entry<String, ImageIcon> imageEntry : images.entrySet()) {
					imageLoaderListener.processImageLoaded(imageEntry.getKey(), imageEntry.getValue());
				}
			}
			return images;
		}
			
		// Records every requested filename, including those found locally, and this set is what
		// noRepeatRequests later checks.
		SEARCH_CACHE.addAll(filenames);
		SMRequest<?> request = ClientMainPanel.initialiseSMRequest(new RequestImages(missingImages));
		
		if (imageLoaderListener != null) {
			ResponseListener<Response> listener = new ResponseListener<Response>() {
				@Override
				public void process(Response response) {
					processResponse(filenames, (ResponseImages)response, imageLoaderListener);
				}

				@Override
				public void rollback(Response response) {
				}
			};
			ClientMainPanel.connectionManager.sendRequestNoWait(request, listener);
			// Null tells the caller to wait for the listener; processResponse will report both the
			// local and the server images.
			return null;
		}
		else {
			// Blocks until the server replies, then collects results into the map through a
			// listener; re-putting a local image keeps its place in the map.
			ResponseImages response = (ResponseImages)ClientMainPanel.connectionManager.sendRequest(request);
			ImageLoaderListener listener =  new ImageLoaderListener() {
				@Override
				public void processImageLoaded(String resource,	ImageIcon imageIcon) {
					images.put(resource, imageIcon);
				}
			};
			processResponse(filenames, response, listener);
			return images;
		}
	}

	public static ImageIcon getImage(Imageable imageable, ImageLoaderListener imageLoaderListener) {
		return getImage(imageable.getImageFilename(), imageLoaderListener);
	}
	
	/**
	 * Returns null OR image of the filename.
	 */
	public static ImageIcon getImage(String imageFileName, ImageLoaderListener imageLoaderListener) {
		Map<String, ImageIcon> images = getImages(Arrays.asList(imageFileName), imageLoaderListener);
		return (images != null) ? images.get(imageFileName) : null;
	}
	
	/**
	 * Returns null OR image of the filename.
	 */
	public static ImageIcon getImage(String imageFileName, ImageLoaderListener imageLoaderListener, boolean noRepeats) {
		Map<String, ImageIcon> images = getImages(Arrays.asList(imageFileName), imageLoaderListener, noRepeats);
		return (images != null) ? images.get(imageFileName) : null;
	}
	
	/**
	 * Caches every returned image first, so filenames found locally earlier are also served from
	 * IMAGE_CACHE; each caller gets a fresh ImageIcon around the cached Image.
	 */
	private static void processResponse(List<String> filenames, ResponseImages response, ImageLoaderListener imageLoaderListener) {
		
		for (Entry<String, ImageIcon> imageEntry : response.getImageMap().entrySet()) {
			IMAGE_CACHE.put(imageEntry.getKey(), imageEntry.getValue());
		}
		
		for (String filename : filenames) {
			ImageIcon ii = IMAGE_CACHE.get(filename);
			if (ii != null) {
				imageLoaderListener.processImageLoaded(filename, new ImageIcon(ii.getImage()));
			}
			else
				Game.debugMsg("No image found for "+filename);
		}
	}
	
	public static Image loadSmallImage(String imageFileName) {
		// load the small square version if it is available
	    int i = imageFileName.indexOf(".");
	    // Inserts SmSq before the first dot, so images/Starbase.jpg becomes
	    // images/StarbaseSmSq.jpg; a name with no dot makes substring throw.
	    String imageFileNameSmall = imageFileName.substring(0,i) + "SmSq" + imageFileName.substring(i);
		Image image = loadImage(imageFileNameSmall, false);
		if (image == null)
			image = loadImage(imageFileName, true);
		return image;
	}
	
	public static Image loadImage(String resource) {
		return loadImage(resource, true);
	}
	
    public static Image loadImage(String resource, boolean showError) {
    	
    	// Only successful classpath loads are cached here, so a missing resource is searched for
    	// again on each call.
    	if (IMAGE_CACHE.containsKey(resource)) {
    		ImageIcon imageIcon = IMAGE_CACHE.get(resource);
    		return (imageIcon != null) ? imageIcon.getImage() : null;
    	}
    	else {
	    	try {
	    		// A missing resource makes getResource return null, and the resulting exception is
	    		// caught below.
	    		ImageIcon imageIcon = new ImageIcon(ImageLoader.class.getClassLoader().getResource(resource));
	    		IMAGE_CACHE.put(resource, imageIcon);
	    		return imageIcon.getImage();
	        } catch(Exception e) {
	            if (showError)
	            	Game.errorMsg("Can't find image file: "+resource);
	        }
	    	return null;
    	}
    }
}
