/*
 * Pages through a list of image URLs, showing one zoomable PhotoView per page loaded by GlideUtil.
 * updata replaces the list and tells the pager to refresh. instantiateItem inflates a fresh page,
 * adds it to the container and returns that page view as its key. isViewFromObject compares that
 * key by identity, and destroyItem removes the same view. Taps on any image go to the single
 * registered OnItemClickListener.
 */
package com.obranix.greenant.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obranix.greenant.R;
import com.obranix.greenant.util.GlideUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class BigImagePagerAdapter extends PagerAdapter {

    private final Activity context;
    private List<String> list;
    /**
     * This field is overwritten on every instantiateItem, so it only ever points at the image of
     * the most recently built page.
     */
    private ImageView iv_pic;
    private OnItemClickListener itemClickListener;

    public BigImagePagerAdapter(Activity context) {
        this.context = context;
    }


    public void updata(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until updata is first called there is no list, so the pager shows zero pages.
        if (null == list) {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // A new page is inflated on every call, and page views are never reused.
        View view = View.inflate(context, R.layout.item_big_img, null);

        // The cast requires item_big_img_iv_pic to be a PhotoView in the item_big_img layout.
        iv_pic = (PhotoView) view.findViewById(R.id.item_big_img_iv_pic);

        GlideUtil.loadImageView(context, list.get(position), iv_pic);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any page is tapped. The listener
                // is called without a null check.
                itemClickListener.click();
            }
        });

        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        // object is the page view returned by instantiateItem, so removing it undoes that call's
        // addView.
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void click();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
