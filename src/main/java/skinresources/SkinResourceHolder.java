package skinresources;

import android.app.Application;
import android.content.res.Resources;

/**
 * Where skinned views take their resources from: a loaded skin package (resources, packageName) or,
 * while usingDefault, the app's own.
 */
public class SkinResourceHolder {
    public static SkinResourceHolder INSTANCE;

    public final Application application;
    public boolean usingDefault = true;
    public Resources resources;
    public String packageName = "";

    public SkinResourceHolder(Application application) {
        this.application = application;
    }
}
