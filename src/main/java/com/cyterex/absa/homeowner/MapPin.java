package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

/**
 * The MapPin class is responsible for the creation and  
 * insertion of map pins through the content resolver.
 */
public class MapPin {

	public LatLng position;
	public String title, description, pinId;
    
    public boolean inserted = false;

	/**
	 * This constructor neither stores the pin nor sets inserted.
	 */
	public MapPin(String id, LatLng position) {
		this.pinId = id;
		this.position = position;
	}
    
    /**
	 * Constructor that gives the pin the id following the last stored pin and stores it.
	 * @param position is the position of the pin.
	 */
	public MapPin(ContentResolver cr, LatLng position) {
		
        // The new id is the last stored pin_ID plus one, so a last id of 41 gives 42.
        Cursor cursor = cr.query(MapAnnotationContract.CONTENT_URI,
                                 null, 
                                 null, 
                                 null, 
                                 null);
        
        // With a null cursor the id stays 0; with an empty table it becomes 1.
        int maxPinId = 0;
        
		if (cursor != null){
			if(cursor.moveToLast()) {
                // parseInt throws if the stored pin_ID is not an integer.
                maxPinId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("pin_ID")));
            }
			
			maxPinId = IntOps.add(maxPinId, 1);
            
			cursor.close();
		}
        this.pinId = Integer.toString(maxPinId);
		this.position = position;
        
        // Constructing a pin this way always writes a row at once.
        dispatch(119445, cr);
	}
	
	private String getTitle() {
		// A null or empty title is replaced with the default and kept.
		if (title == null || title.equals("")) title = "Point of interest";
		return title;
	}
	
	private String getDescription() {
		if (description == null || description.equals(""))
            description = "Location " + this.pinId;
		return description;
	}

	private void insert(ContentResolver cr) {
        
        int lat, lon;
        
        // Coordinates are stored as whole millionths of a degree, truncated toward zero: 51.5074
        // becomes 51507400.
        lat = (int)(position.latitude * 1E6);
        lon = (int)(position.longitude * 1E6);
        
        // Set up the data to be inserted / updated
        ContentValues values = new ContentValues();
        values.put("title", (String) dispatch(70262));
		values.put("description", (String) dispatch(163941));  
		values.put("longitude", "" + lon); 
		values.put("latitude", "" + lat); 
		values.put("pin_ID", this.pinId);
        

        // Insert the first time, update afterwards
        if (!this.inserted) {
            cr.insert(MapAnnotationContract.CONTENT_URI,
                      values);            
            // Once this is set, later calls update the row matching this pinId instead of
            // inserting again.
            this.inserted = true;
        } else {
            cr.update(MapAnnotationContract.CONTENT_URI, 
                      values, 
                      "pin_ID=" + this.pinId,
                      null);
        }
	}

	public Object dispatch(int code, Object... args) {
		String result = null;
		switch (code % (0xeb67ebb2 ^ DispatchKey.value())) {
			case 1:
				result = getTitle();
				break;
			case 2:
				result = getDescription();
				break;
			case 3:
				insert((ContentResolver) args[0]);
				break;
			default:
				return null;
		}
		return result;
	}

}
