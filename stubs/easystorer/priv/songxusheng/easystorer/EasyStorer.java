/** Stand-in for EasyStorer: init keeps the application context; nothing here stores values yet. */
package priv.songxusheng.easystorer;

import android.content.Context;

public class EasyStorer {

    private static Context context;

    public static void init(Context context) {
        EasyStorer.context = context.getApplicationContext();
    }
}
