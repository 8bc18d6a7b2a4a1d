package c.e.e.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yimeng.ak.R;

public class PreferenceStore {

    public Context context;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {

        // Keeps the application context, so the store never holds an Activity beyond its lifetime.
        this.context = context.getApplicationContext();

        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }


    public void saveFlag(boolean mHas) {
        String weater_key = context.getString(R.string.str0056);
        SharedPreferences.Editor mSharedPreferencesEditor = preferences.edit();
        mSharedPreferencesEditor.putBoolean(weater_key, mHas);
        // commit writes synchronously and returns only once the value is stored.
        mSharedPreferencesEditor.commit();
    }
}
