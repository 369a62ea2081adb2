package com.branodor.analog.digital.clock.live.wallpaper;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

@SuppressWarnings("deprecation")
//Settings activity for configuring the clock display
public class SettingsActivity extends PreferenceActivity {
	public Preference displayHandSecPreference; // preference to show or hide the second hand
	
	// display a floating message
	// confirming that the preference was changed
	public Preference.OnPreferenceChangeListener handSecChangeListener 
	   = new Preference.OnPreferenceChangeListener() {
		
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// Returning false rejects the change, so any other key routed to this listener is not
			// stored.
			boolean result = false;
			
			// if the "show second hand" preference was the one that was changed
			if("displayHandSec".equals(preference.getKey())) {
				// The cast assumes a boolean preference, such as a checkbox; a value of another
				// type throws ClassCastException.
				boolean displayHandSec = (Boolean)newValue;
				
				//display a floating message confirming that the preference was changed
				// (whether they enabled it or disabled it)
				Toast.makeText(getApplicationContext(), 
					new StringBuilder("2131886123 ").
					append(getString((displayHandSec) ? R.string.enabled : R.string.disabled)).toString(),
							Toast.LENGTH_SHORT).show();
				// Accepting lets the new value be saved after the toast is shown.
				result = true;
			}
			
			return result;
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  
	  // use the resource preference file prefs.xml
	  addPreferencesFromResource(R.xml.prefs);
	  
	  //set reference to the "show second hand" preference
	  displayHandSecPreference = findPreference("displayHandSec");
	  
	  // set the function to call when the user changes the preference
	  // to display a floating message
	  displayHandSecPreference.setOnPreferenceChangeListener(handSecChangeListener);
	}	
}
