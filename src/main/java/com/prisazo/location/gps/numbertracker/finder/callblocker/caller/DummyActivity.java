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

    String INSPIRON;
    private ImageView BIGIMAGE;
    private RelativeLayout RELATIVER;
    String BIGGERIMAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);

        ImageView imageViewb=(ImageView)findViewById(R.id.close);
        imageViewb.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent displayNotifications = new Intent(DummyActivity.this, HomePage.class);
                        startActivity(displayNotifications);
                    }
                }
        );


        BIGIMAGE = (ImageView) findViewById(R.id.imageView);
        RELATIVER = (RelativeLayout) findViewById(R.id.relative_two);
        BIGGERIMAGE = getIntent().getStringExtra("IMAGE");

        Picasso.with(this).load(BIGGERIMAGE).placeholder(R.drawable.splash).into(BIGIMAGE);

        BIGIMAGE.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Launch the promoted app if installed, otherwise open its store page
                        try {
                            INSPIRON = getIntent().getStringExtra("KEY");

                            Intent dialogIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(INSPIRON);
                            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(dialogIntent);
                        }
                        catch (Exception e){

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+INSPIRON));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);

                        }

                        DummyActivity.this.finish();


                    }
                }
        );

    }

}
