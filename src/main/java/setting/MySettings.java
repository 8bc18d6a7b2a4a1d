/*
 * Reads a boolean from PreferenceStore's preferences, under the key named by a string resource.
 */
package setting;

import android.content.Context;

import c.e.e.f.PreferenceStore;

import com.yimeng.ak.R;

public class MySettings extends PreferenceStore {

    public MySettings(Context context) {
        super(context);
    }

    // The flag that saveFlag stores; false until it is saved.
    public boolean isReverseSwitchStyle() {
        return preferences.getBoolean(context.getString(R.string.str0056), false);
    }
}
