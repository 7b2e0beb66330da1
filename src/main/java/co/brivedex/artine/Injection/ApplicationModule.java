/*
 * Holds the Application that App.onCreate passes in, so the graph can provide it.
 */
package co.brivedex.artine.Injection;

import android.app.Application;

public class ApplicationModule {


    Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

}
