/*
 * Pages full-screen through the image strings in the "data" extra, starting at the "current"
 * index, and keeps a position/total label in step with the page. A tap reported by the adapter
 * finishes the activity.
 */
package com.obranix.greenant.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.BigImagePagerAdapter;
import com.obranix.greenant.base.BaseActivity;

import java.util.List;

/**
 * Full-screen photo viewer: pages through the "data" paths or URLs from the "current" index; a
 * tap on a photo closes it.
 */
public class BigImageActivity extends BaseActivity {

    @BindView(R.id.big_image_pager)
    ViewPager bigImagePager;
    @BindView(R.id.big_image_index)
    TextView bigImageIndex;

    @Override
    public int getContentViewId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        customInit(true);
        List<String> data = getIntent().getStringArrayListExtra("data");
        // A missing list counts as zero images, and the label is then left empty.
        final int size = data == null ? 0 : data.size();
        BigImagePagerAdapter adapter = new BigImagePagerAdapter(this);
        adapter.setOnItemClickListener(new BigImagePagerAdapter.OnItemClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
        bigImagePager.setAdapter(adapter);
        adapter.updata(data);
        // size is captured when this listener is created, so the total stays at the count read at
        // start-up.
        bigImagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bigImageIndex.setText((position + 1) + "/" + size);
            }
        });
        int current = getIntent().getIntExtra("current", 0);
        bigImagePager.setCurrentItem(current);
        // The label uses getCurrentItem rather than current, so it shows the page the pager
        // actually holds. With current 2 and 5 images it reads 3/5.
        bigImageIndex.setText(size == 0 ? "" : (bigImagePager.getCurrentItem() + 1) + "/" + size);
    }
}
