/*
 * Keeps the application context and its default shared preferences, and saves one boolean flag
 * under a key taken from the string resources.
 */
package c.e.e.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yimeng.ak.R;

public class PreferenceStore {

    public Context context;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {

        this.context = context.getApplicationContext();

        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }


    public void saveFlag(boolean flag) {
        // commit() writes to storage synchronously and blocks the calling thread until done.
        preferences.edit().putBoolean(context.getString(R.string.str0056), flag).commit();
    }
}
