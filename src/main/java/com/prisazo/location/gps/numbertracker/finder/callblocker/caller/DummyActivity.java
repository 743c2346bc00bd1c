/*
 * Shows a promotional image loaded from the URL in the "IMAGE" extra, with a close button that
 * starts HomePage. Tapping the image reads a package name from the "KEY" extra. If the package
 * manager returns a launch intent for it, that app is started. Otherwise the app's Play Store
 * details page opens. In both cases this activity then finishes.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

public  class DummyActivity extends AppCompatActivity {

    String promotedPackage;
    private ImageView promoImage;
    private RelativeLayout relativeTwo;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);

        ImageView closeButton=(ImageView)findViewById(R.id.close);
        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Close does not finish this activity; HomePage is started on top of it.
                        Intent homeIntent = new Intent(DummyActivity.this, HomePage.class);
                        startActivity(homeIntent);
                    }
                }
        );


        promoImage = (ImageView) findViewById(R.id.imageView);
        relativeTwo = (RelativeLayout) findViewById(R.id.relative_two);
        imageUrl = getIntent().getStringExtra("IMAGE");

        // Picasso shows the splash drawable as a placeholder while the image loads.
        Picasso.with(this).load(imageUrl).placeholder(R.drawable.splash).into(promoImage);

        promoImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Launch the promoted app if installed, otherwise open its store page
                        try {
                            promotedPackage = getIntent().getStringExtra("KEY");

                            // getLaunchIntentForPackage returns null when the package is not
                            // installed, so setFlags then throws NullPointerException and control
                            // moves to the catch block.
                            Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(promotedPackage);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(launchIntent);
                        }
                        catch (Exception e){

                            // promotedPackage was assigned before the call that failed, so the
                            // store link uses the same package name taken from the extra.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+promotedPackage));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);

                        }

                        // Runs after whichever branch started an activity, so the promo screen
                        // closes once the user has been sent on.
                        DummyActivity.this.finish();


                    }
                }
        );

    }

}
