/*
 * Shows a full-screen layout whose continue button compares the network country code with the
 * first entry of the countries array resource. On a match it shows a non-cancelable dialog
 * inflated from dialog_not_your_country. Otherwise it opens DrawerActivity and finishes itself.
 * The dialog is rebuilt on every tap, whichever branch runs.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clock.core.SplashDismissListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Null until the first continue tap, and then replaced on every tap, so it always holds the
     * latest dialog.
     */
    public Dialog notCountryDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.brnContinue).setOnClickListener(v -> {
            Rect visibility = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(visibility);
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this,
                    R.style.CustomAlertDialog);

            builder.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(this);
            View viewDialog = inflater.inflate(R.layout.dialog_not_your_country, null);
            // Gives the dialog content a minimum width equal to the full visible window width
            // measured just above.
            viewDialog.setMinimumWidth((int) (visibility.width() * 1f));
            builder.setView(viewDialog);
            TextView btnCancelDialog = viewDialog.findViewById(R.id.cancel);
            // The cancel text view acts as the dialog's only button, and its listener receives
            // this activity.
            btnCancelDialog.setOnClickListener(new SplashDismissListener(this));

            notCountryDialog = builder.create();
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso();
            String[] countries = getResources().getStringArray(R.array.countries);
            // Starting false means an empty countries array always leads to DrawerActivity. The
            // match here is the same one that makes MyApplication skip ad setup.
            boolean isCorrectCountry = false;
            if (countries.length > 0) {
                isCorrectCountry = countryCodeValue.equals(countries[0]);
            }
            if (isCorrectCountry) {
                notCountryDialog.show();
            } else {
                /*
                 *  Display the main activity
                 */
                Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
                startActivity(intent);
                finish(); // don't go back to this activity when pressing the Back button
            }
        });
    }
}
