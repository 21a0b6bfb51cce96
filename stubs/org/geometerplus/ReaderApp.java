// Stand-in for the reader app's Application class, which is not served: LyApplication extends it.
package org.geometerplus;

import android.app.Application;

public abstract class ReaderApp extends Application {

    public abstract String getInternalPackageName();
}
