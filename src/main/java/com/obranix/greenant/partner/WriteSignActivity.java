/*
 * Shows a signature pad and keeps the user's drawing. The user draws on the LinePathView and can
 * wipe it back to a white background with a black pen of width 3. On save, the drawing is written
 * as a JPEG into the app's private files directory, its bitmap is posted on the default EventBus
 * as a GetPartABitmap event, and the screen closes. Butter Knife fills the two view fields and
 * sends all three button clicks to onViewClicked.
 */
package com.obranix.greenant.partner;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.GetPartABitmap;
import com.obranix.greenant.widet.LinePathView;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class WriteSignActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linepathview)
    LinePathView linepathview;

    @Override
    public int getContentViewId() {
        return R.layout.activity_write_sign;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        title.setText("请签名");

    }


    @OnClick({R.id.back, R.id.reset_path, R.id.save_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reset_path:
                // The pad is cleared first, and the next three calls then set the background, pen
                // width and pen colour again to white, 3 and black.
                linepathview.clear();
                linepathview.setBackColor(Color.WHITE);
                linepathview.setPaintWidth(3);
                linepathview.setPenColor(Color.BLACK);
                break;
            case R.id.save_path:
                // The pad is saved only when getTouched returns true. Otherwise a short toast asks
                // the user to sign and the screen stays open.
                if (linepathview.getTouched()) {
                    try {
                        // The file name is fixed, so each save overwrites the previous signature
                        // file. The event is posted and finish() runs only after save returns. An
                        // IOException skips both, prints the stack trace and leaves the screen
                        // open.
                        linepathview.save(new File(getFilesDir(), "greenant_agreement.jpg").getPath(), true, 10);
                        EventBus.getDefault().post(new GetPartABitmap(linepathview.getBitMap()));
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(this, "请您先签名~", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
