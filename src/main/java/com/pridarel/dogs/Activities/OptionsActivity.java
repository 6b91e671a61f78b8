package com.pridarel.dogs.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pridarel.dogs.R;
import com.pridarel.dogs.Utils.MyPersist;

/**
 * Edits MyPersist's GamePref file: difficulty, music and background. MainActivity reloads the
 * prefs from the result, which is never null.
 */
public class OptionsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		getPreferenceManager().setSharedPreferencesName(MyPersist.cGamePref);
		addPreferencesFromResource(R.xml.pref);
		setResult(RESULT_OK, new Intent());
	}
}
