/*
 * Entry screen that shows its layout and has Dagger fill its injected setter. It then opens the
 * main screen and finishes, so Back does not lead here.
 */
package com.vellaza.appcore;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vellaza.appcore.dagger.ServersProvider;

import javax.inject.Inject;

public class SplashscreenActivity extends AppCompatActivity {

    private ServersProvider serversProvider;

    /**
     * Dagger calls this setter during inject(this) in onCreate.
     */
    @Inject
    public void setServersProvider(ServersProvider serversProvider) {
        this.serversProvider = serversProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        ((ApplicationBase) getApplication()).getDaggerComponent().inject(this);

        startActivity(ApplicationBase.getMainIntent(this));
        finish();
    }
}
