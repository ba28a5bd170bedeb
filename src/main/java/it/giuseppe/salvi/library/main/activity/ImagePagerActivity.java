/*
 * Exposes a swipeable image gallery to B4A code as a wrapped ExtendedViewPager. A list of path or
 * address strings is gathered from assets, a folder, the MediaStore, a given array or single
 * additions, sorted by most sources, and handed to an inner PagerAdapter. The adapter builds one
 * zoomable TouchImageView per page, decodes its bitmap on a worker thread and posts it back to the
 * main thread. Page changes, clicks, long clicks and image moves are forwarded to B4A subs named
 * after the lower-cased event name, each only when such a sub exists. The Add and Show methods
 * rely on the BA and adapter set up during initialization.
 */
package it.giuseppe.salvi.library.main.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import it.giuseppe.salvi.android.view.PagerAdapter;
import it.giuseppe.salvi.android.view.ViewPager;
import it.giuseppe.salvi.library.photopager.extendedviewpager.ExtendedViewPager;
import it.giuseppe.salvi.library.photopager.utillity.bitmap.PagerDecodeUtils;
import it.giuseppe.salvi.library.photopager.utillity.bitmap.PagerScaleTypeWrapper;
import it.giuseppe.salvi.library.touchimageview.TouchImageView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Annotations register the class with B4A under the short name PhotoPager.
 */
@BA.ActivityObject @BA.ShortName("PhotoPager") @BA.Version(1.10f) @BA.Author("Sample Author")
public class ImagePagerActivity extends ViewWrapper<ExtendedViewPager> {
	
	/**
	 * Set only when innerInitialize builds a new pager; with keepOldObject true it stays null and
	 * getObject() is used instead.
	 */
	private ExtendedViewPager pager;
	/**
	 * BA captured in innerInitialize; its context shows the toasts and builds each page layout,
	 * and it raises the click and long-click events.
	 */
	private BA ICOS_BA;
	/**
	 * Lower-cased event prefix, so a sub such as photo_click is matched whatever case EventName
	 * had.
	 */
	protected String _eventName;
	/**
	 * Static so the static asset listing can use it without an instance; read from the application
	 * context when the class loads.
	 */
	private static AssetManager assetManager = BA.applicationContext.getAssets();
    private DecimalFormat df;
    /**
     * Page sources in display order. The adapter keeps this same list object, so AddImage writes
     * into it too; SetArrayList and ShowFromMediaStore replace it with another list.
     */
    private ArrayList<String> container = new ArrayList<String>();
    /**
     * Applied to each page as it is instantiated, so a change affects only pages built afterwards.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
	private ImagePagerAdapter pagerAdapter;
	/**
	 * Page view the adapter built most recently, which need not be the page currently selected.
	 */
	private TouchImageView imageView;

	public static void LIBRARY_DOC(){}
	
	public String getVersion(){
		return "PhotoPager v1.10\n By Sample Author";
	}
		
	@Override
	public void Initialize(BA ba, String EventName){
		super.Initialize(ba, EventName);
		// Builds an adapter over the empty container right away, so AddImage works before any Show
		// call.
		pagerAdapter = new ImagePagerAdapter(container,BA.applicationContext);
		getObject().setAdapter(pagerAdapter);
	}
	
	@Override
	@BA.Hide
    public void innerInitialize(final BA ba, final String EventName, final boolean keepOldObject){
		// With keepOldObject true the existing view is reused; the superclass is then always told
		// to keep it, since the object was set here just before.
		if (keepOldObject == false) {
			ImagePagerActivity.this.pager = new ExtendedViewPager(ba.context);
			setObject(ImagePagerActivity.this.pager);
		}
			
		super.innerInitialize(ba, EventName, true);
		ICOS_BA = ba;
		// Lower-cased with BA.cul so every event sub name below is built in lower case.
		_eventName = EventName.toLowerCase(BA.cul);
		// Formats touch values with at most two decimals, e.g. 3.14159 gives "3.14" and 5.0 gives
		// "5".
		df = new DecimalFormat("#.##");
		// Each callback raises its event only when the matching sub exists, with the pager as
		// sender.
		getObject().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageScrollStateChanged(int state) {
				if (ba.subExists(_eventName + "_pagescrollstatechanged"))
					ba.raiseEvent(getObject(), _eventName + "_pagescrollstatechanged",state);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				if (ba.subExists(_eventName + "_pagescrolled"))
					ba.raiseEvent(getObject(), _eventName + "_pagescrolled",position, positionOffset, positionOffsetPixels);
			}
			@Override
			public void onPageSelected(int Position) {
				if (ba.subExists(_eventName + "_pageselected"))
					ba.raiseEvent(getObject(), _eventName + "_pageselected",Position);
			}
		});
	}
	
    public void setCurrentItem(int item){
    	getObject().setCurrentItem(item);
		
	}
	
	public void GoToPage(int item, boolean smoothScroll){
    	getObject().setCurrentItem(item, smoothScroll);
    }
	
	public int getCurrentItem(){
    	return getObject().getCurrentItem();
	}
	
	/**
	 * With no page built yet, reports the shared static limit instead of a view's own; the value
	 * comes back as a string.
	 */
	public String getMaxZoom(){
		return String.valueOf(imageView == null ? TouchImageView.maxScale : imageView.getMaxZoom());
	}
	
	public String getMinZoom(){
		return String.valueOf(imageView == null ? TouchImageView.minScale : imageView.getMinZoom());
	}
	
	/**
	 * Writes a static field on TouchImageView, so the value is shared across the class rather than
	 * held per pager.
	 */
	public void setMaxScale(float maxscale){
		TouchImageView.maxScale = maxscale;
	}
	
	public float getMaxScale(){
		return TouchImageView.maxScale;
	}
	
	public void setMinScale(float minscale){
		TouchImageView.minScale = minscale;
	}
	
	public float getMinScale(){
		return TouchImageView.minScale;
	}
	
	public void setAdjustViewBounds(boolean adjustViewBounds){
		// Before the first page is built there is no view to act on.
		if (imageView != null) imageView.setAdjustViewBounds(adjustViewBounds);
	}
	
	public boolean getAdjustViewBounds(){
		return imageView != null && imageView.getAdjustViewBounds();
	}
	
	public void setScaleType(ImageView.ScaleType scaletype){
		mScaleType = scaletype;
	}
	
	public PagerScaleTypeWrapper getScaleType(){
	return new PagerScaleTypeWrapper();
    }
	
	/**
	 * Lists image files in one asset folder, sorted by name; static, so it needs only the static
	 * AssetManager.
	 */
	public static List<String> GetImageListFromAssets(String path){
		// The very string getDirAssets returns stands for the asset root, which AssetManager.list
		// takes as an empty path.
		if (path == getDirAssets()){
			path = "";
		}
		
		// Storage folder strings are refused with an exception whose message lists the forbidden
		// options.
		if (path == getDirRootExternal() || path == getDirDefaultExternal() || path == getDirInternal() || path == getDirInternalCache()){
			throw new NullPointerException("You may not use any of the options listed below:"
					+ "\n- DirRootExternal "
					+ "\n- DirDefaultExternal"
					+ "\n- DirInternal"
					+ "\n- DirInternalCache"
					+ "\n");
		}
		
		String[] mStrings;
		ArrayList<String> assetUrls = new ArrayList<String>();
		if (assetUrls.size() > 0){
			assetUrls.clear();
		}
		try {
	        // Only direct entries are examined. On IOException the stack trace is printed and
	        // whatever was collected is still sorted and returned.
	        mStrings = assetManager.list(path);
	        for (int n = 0; n < mStrings.length; n++) {
	          if (mStrings[n].length() > 0){
	        	  // At the asset root, names are given without a leading separator.
	        	  String filePath = path.length() == 0 ? mStrings[n] : path+ "/" +mStrings[n];
	        	  if (hasImageExtension(filePath)){
	        		  assetUrls.add(filePath);
	        	  }
	          }
	        }
		}catch (IOException e) {
	        e.printStackTrace();
		}
		
		// String order is case-sensitive, so e.g. "B.png" sorts before "a.png".
		Collections.sort(assetUrls);
		return assetUrls;
	}
	
	/**
	 * Appends one page. A blank dir or file shows a toast and adds nothing. Otherwise dir and file
	 * are joined into an absolute path, e.g. "/sdcard/pics" and "a.jpg" give "/sdcard/pics/a.jpg".
	 */
	public void AddImage(String dir,String file) throws IOException{
		if (dir.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "Dir can not be empty.", Toast.LENGTH_LONG).show();
		}else if (file.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "File can not be empty.", Toast.LENGTH_LONG).show();
		}else if (dir == getDirAssets()){
			pagerAdapter.Add(file);
		}else{
			File ff = new File(dir,file);
			pagerAdapter.Add(ff.getAbsolutePath());
		}
	
	}
	
	/**
	 * Same checks as AddImage, but inserts at index and shifts later pages right; ArrayList throws
	 * unless index is from 0 to the current count.
	 */
	public void AddImageAt(int index, String dir, String file) throws IOException{
		if (dir.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "Dir can not be empty.", Toast.LENGTH_LONG).show();
		}else if (file.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "File can not be empty.", Toast.LENGTH_LONG).show();
		}else if (dir == getDirAssets()){
			pagerAdapter.Add(index,file);
		}else{
			File ff = new File(dir,file);
			pagerAdapter.Add(index,ff.getAbsolutePath());
		}
	
	}
	
	/**
	 * Inserts the address string as is at index; a blank address or one of the B4A folder strings
	 * gives a toast and adds nothing.
	 */
	public void AddImageFromWebAt(int index, String address){
		if (address.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "Address can not be empty.", Toast.LENGTH_LONG).show();
		}else if (address == getDirAssets() || address == getDirRootExternal() || address == getDirDefaultExternal()  || address == getDirInternal()  || address == getDirInternalCache() ) {
			Toast.makeText(ICOS_BA.context, "You may not use any of the options listed below:"
					+ "\n- DirRootExternal "
					+ "\n- DirDefaultExternal"
					+ "\n- DirInternal"
					+ "\n- DirInternalCache"
					+ "\n", Toast.LENGTH_LONG).show();
		}else{
			pagerAdapter.Add(index,address);
		}

	}
	
	public void AddImageFromWeb(String address){
		if (address.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "Address can not be empty.", Toast.LENGTH_LONG).show();
		}else if (address == getDirAssets() || address == getDirRootExternal() || address == getDirDefaultExternal()  || address == getDirInternal()  || address == getDirInternalCache()){
			Toast.makeText(ICOS_BA.context, "You may not use any of the options listed below:"
					+ "\n- DirRootExternal "
					+ "\n- DirDefaultExternal"
					+ "\n- DirInternal"
					+ "\n- DirInternalCache"
					+ "\n", Toast.LENGTH_LONG).show();
		}else{
			pagerAdapter.Add(address);
		}

	}
	
	/**
	 * Replaces every page with the images in an asset folder, sorted, and installs a new adapter.
	 * A storage folder string gives a toast and leaves the pages unchanged.
	 */
	public void ShowFromAssets(String path){

		if (path == getDirRootExternal() || path == getDirDefaultExternal() || path == getDirInternal() || path == getDirInternalCache()){
			Toast.makeText(ICOS_BA.context, "You may not use any of the options listed below:"
					+ "\n- DirRootExternal "
					+ "\n- DirDefaultExternal"
					+ "\n- DirInternal"
					+ "\n- DirInternalCache"
					+ "\n", Toast.LENGTH_LONG).show();
		}else{
			if (path == getDirAssets()){
				path = "";
			}
		
		// Cleared before listing, so when listing fails the pager shows no pages instead of the
		// previous ones.
		container.clear();
			String[] mStrings;

			try {
			        mStrings = assetManager.list(path);
			        for (int n = 0; n < mStrings.length; n++) {
			          if (mStrings[n].length() > 0){
			        	  String filePath;
			        	  if (path.length() == 0){
			        		  filePath = mStrings[n];
			        	  }else{
			        		  filePath = path+ "/" +mStrings[n];
			        	  }
			        	  // The extension test here runs on the name as given, so "PHOTO.JPG" does
			        	  // not match; ShowFromSdCard lower-cases before testing.
			        	  if (hasImageExtension(filePath)){
			        		  container.add(filePath);
			        	  }
			          }
			        }
			} catch (IOException e) {
			        e.printStackTrace();
			}
			
			Collections.sort(container);
			
			// A fresh adapter makes the pager rebuild every page from the new list.
			pagerAdapter = new ImagePagerAdapter(container,BA.applicationContext);
			getObject().setAdapter(pagerAdapter);
		}
		
	}

	/**
	 * True when the string ends with one of the listed suffixes; the match is case-sensitive.
	 */
	static boolean hasImageExtension(String ext){
		String[] mExt = {".jpg",".jpeg",".jpe",".jfif",".png",".bmp",".dib",".gif",".peg",".tif",".tiff",".mpf",".ppf",".webp"};
		for (int n = 0; n < mExt.length; n++) {
			if (ext.endsWith(mExt[n])){
				return true;
			}

		}
		return false;
	}

	/**
	 * Shows the images directly inside dir/path, sorted by absolute path. Blank arguments or the
	 * DirAssets string give a toast and keep the current pages.
	 */
	public void ShowFromSdCard(String dir, String path){
		if (dir.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "Dir can not be empty.", Toast.LENGTH_LONG).show();
		}else if (path.toLowerCase(BA.cul).length() <= 0){
			Toast.makeText(ICOS_BA.context, "Path can not be empty.", Toast.LENGTH_LONG).show();
		}else if (dir == anywheresoftware.b4a.objects.streams.File.getDirAssets()){
			Toast.makeText(ICOS_BA.context, "You should use ShowFromAssets instead of ShowFromSdCard.", Toast.LENGTH_LONG).show();
		}else{
			container.clear();
			File targetDirectory = new File(dir,path);

			File[] files = targetDirectory.listFiles();
			// A folder that is missing or can't be read shows no pages.
			if (files == null) files = new File[0];

			for (File file : files){
				// Zero-length entries, such as empty files, are skipped.
				if (file.length() > 0){
					// The lower-cased copy serves only the extension test; the stored path keeps
					// its case, e.g. "/x/IMG.JPG" passes and is kept as "/x/IMG.JPG".
					String filePath = file.getAbsolutePath().toLowerCase(BA.cul);
					if (hasImageExtension(filePath)){
						container.add(file.getAbsolutePath());
					}
				}
			}
 
			Collections.sort(container);
			
			pagerAdapter = new ImagePagerAdapter(container,BA.applicationContext);
			getObject().setAdapter(pagerAdapter);
			
		}
	}

	/**
	 * Uses the given strings as page sources, sorted rather than in array order; an empty array
	 * gives a toast and keeps the current pages.
	 */
	public void ShowFromWeb(String[] mStrings){
		if (mStrings.length > 0){
		container.clear();
		
		for (int n = 0; n < mStrings.length; n++) {
				container.add(mStrings[n]);
		 }
			Collections.sort(container);
			
			pagerAdapter = new ImagePagerAdapter(container,BA.applicationContext);
			getObject().setAdapter(pagerAdapter);
		}else{
			Toast.makeText(ICOS_BA.context, "Array can not be empty.", Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Shows the images the MediaStore lists on external storage; the query's newest-first order is
	 * replaced by sorting on the file path.
	 */
	public void ShowFromMediaStore(){
		container.clear();
		container = getMediaImages();
		Collections.sort(container);
		
		pagerAdapter = new ImagePagerAdapter(container,BA.applicationContext);
		getObject().setAdapter(pagerAdapter);
	}
	
	/**
	 * Takes the caller's list itself, unsorted, as both container and adapter data; an empty list
	 * gives a toast and changes nothing.
	 */
	public void SetArrayList(ArrayList<String> array){
		if (array.size() <= 0){
			Toast.makeText(ICOS_BA.context, "Array can not be empty.", Toast.LENGTH_LONG).show();
		}else{
			container = array;
			pagerAdapter = new ImagePagerAdapter(container, BA.applicationContext);
			getObject().setAdapter(pagerAdapter);
		}
	}
	
	/**
	 * Reads the DATA column of each external image row into a list, newest first by date taken.
	 */
	static ArrayList<String> getMediaImages() { 
        final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID }; 
        
        final Cursor cursor = BA.applicationContext.getContentResolver().query(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            columns,
                                            null, 
                                            null, 
                                            "datetaken DESC"); 

        // getCount presizes the list to the number of rows.
        final ArrayList<String> result = new ArrayList<String>(cursor.getCount());

        // moveToFirst is false when there are no rows, which leaves the list empty; the cursor is
        // closed in both cases.
        if (cursor.moveToFirst()) { 
              final int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
              
              do { 
                    final String data = cursor.getString(dataColumn); 
                    result.add(data); 
              }
              while (cursor.moveToNext()); 
        }
        cursor.close();
        return result; 
  }
	
  /**
   * Adapter over a list of source strings; each page is a padded LinearLayout wrapping one
   * TouchImageView.
   */
  private class ImagePagerAdapter extends PagerAdapter {
	  
	  ArrayList<String> items = new ArrayList<String>();
	  Context context;
	  
	  public ImagePagerAdapter(ArrayList<String>items ,Context context) {
		  this.context = context;  
	      // Keeps the given list itself, so Add writes through to the activity's container
	      // whenever the two are the same list.
	      this.items = items;
	    }
	  
	    @Override 
	    public int getCount() {
	      return items.size();
	    }

		@Override
		public Object instantiateItem(final ViewGroup view, final int position) {
	    	final LinearLayout imageLayout = new LinearLayout(ICOS_BA.context);
	    	imageLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	    	// Padding is left 10, top 0, right 0, bottom 10 pixels.
	    	imageLayout.setPadding(10, 0, 0, 10);
	    	imageLayout.setGravity(Gravity.CENTER);
			

	    	final TouchImageView touchImageView = new TouchImageView(view.getContext());
	    	touchImageView.setScaleType(mScaleType);
	    	touchImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	    	imageLayout.addView(touchImageView);
	    	
			// Every source goes through Uri.parse, whether it is a plain path, an asset name or a
			// URL. Decoding is bounded by 1024×1024 and runs on its own thread, so a slow web
			// address doesn't hold the UI thread; the bitmap is set on the main thread.
			final Uri source = Uri.parse(items.get(position));
			new Thread(new Runnable() {
				public void run() {
					final Bitmap img = PagerDecodeUtils.decode(view.getContext(), source, 1024, 1024);
					BA.handler.post(new Runnable() {
						public void run() {
							touchImageView.setImageBitmap(img);
						}
					});
				}
			}).start();
			// Recorded so the zoom and view-bounds accessors have a view to query.
			imageView = touchImageView;
			view.addView(imageLayout);
			
			// Child 0 is the TouchImageView, the layout's only child, so the click listeners go on
			// it; each is attached only if its sub exists when the page is built.
			setOnClick(imageLayout,0);
			setOnLongClick(imageLayout,0);
			setOnTouchImageView(imageLayout,0,touchImageView); 
			
			
	      return imageLayout; 
			
	    }
		
		/**
		 * notifyDataSetChanged makes the pager recount its pages after each addition.
		 */
		public void Add(String url){
			items.add(url);
		    notifyDataSetChanged();
		}

		public void Add(int index, String url) {
			items.add(index, url);
			notifyDataSetChanged();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		    container.removeView((View) object);
		  }
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
		    // Each layout is its own key, so an identity comparison is enough.
		    return view == object;
		}

		/**
		 * On each move callback, raises imagetouched with the scroll point and zoomed rect
		 * formatted as two-decimal strings, followed by the current zoom and the zoomed flag.
		 */
		private void setOnTouchImageView(final ViewGroup vp,final int index, final TouchImageView img){
			img.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
				@Override
				public void onMove() {
						PointF point = img.getScrollPosition();
						RectF rect = img.getZoomedRect();
						float currentZoom = img.getCurrentZoom();
						boolean isZoomed = img.isZoomed();
						if (ImagePagerActivity.this.ba.subExists(_eventName + "_imagetouched")){
							ImagePagerActivity.this.ba.raiseEvent(getObject(), _eventName + "_imagetouched",df.format(point.x),df.format(point.y),df.format(rect.left),df.format(rect.top),df.format(rect.right),df.format(rect.bottom),currentZoom,isZoomed);
						}
					}
				});
		}
		
		/**
		 * Raises the click event with the clicked view as sender.
		 */
		private void setOnClick(final ViewGroup vp,final int index){
			if(vp.getChildAt(index) != null){
				
				if (ICOS_BA.subExists(_eventName + "_click")){
					vp.getChildAt(index).setOnClickListener(new View.OnClickListener() {
                	public void onClick(final View v) {
                		ICOS_BA.raiseEvent(v, _eventName + "_click");
                		}});
					}
			}
		}
		
		private void setOnLongClick(final ViewGroup vp,final int index){
			if(vp.getChildAt(index) != null){
				
				if (ICOS_BA.subExists(_eventName + "_longclick")){
					vp.getChildAt(index).setOnLongClickListener(new View.OnLongClickListener() {
                	public boolean onLongClick(final View v) {

                		ICOS_BA.raiseEvent(v, _eventName + "_longclick");
                		// Returning true consumes the long press, so no click follows it.
                		return true;
                		}});
				}
		}

	}
		
}

  /**
   * Wrappers over B4A's File folder getters, used to recognise the folder strings callers pass in.
   */
  static String getDirAssets(){return anywheresoftware.b4a.objects.streams.File.getDirAssets(); }
  static String getDirRootExternal(){return anywheresoftware.b4a.objects.streams.File.getDirRootExternal(); }
  static String getDirDefaultExternal(){return anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal(); }
  static String getDirInternal(){return anywheresoftware.b4a.objects.streams.File.getDirInternal(); }
  static String getDirInternalCache(){return anywheresoftware.b4a.objects.streams.File.getDirInternalCache(); }
}
