package gais.a855solution.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import gais.a855solution.app.database.AppDatabase;
import gais.a855solution.app.database.DatabaseInitializer;
import gais.a855solution.app.utils.TextSliderView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import school.gz.app.R;

/**
 * A single recycler section, with a banner slider header and a fixed list of menu items.
 */
class MySection extends StatelessSection {
    interface setOnClickListener{
        void onItemClick(int position);
    }
    List<ItemModel> itemList = new ArrayList<>();
    List<String> mSliderArray;
    /**
     * Each section keeps the listener it was made with.
     */
    public setOnClickListener msetOnClickListener;
    public MySection(Context mContext,List<String >mBannerArrayList,setOnClickListener mListener) {
        // call constructor with layout resources for this Section header and item
        super(SectionParameters.builder()
                .itemResourceId(R.layout.menu_item_layout)
                .headerResourceId(R.layout.section_header)
                .build());
        this.mSliderArray=mBannerArrayList;
        msetOnClickListener=mListener;

    }
    /**
     * Appends twelve items at fixed positions 0 to 11. The click handlers and updateNotification
     * depend on this order. Calling it twice doubles the list, so it should run once.
     */
    public void setItemData(Context mContext)
    {
        // Counts per notification type key: 1 announcements, 5 balance, 2 notifications, 4
        // payment. Each must parse as an int, or parseInt throws.
        String mNotificationPublish=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"1");
        String mCountBalance=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"5");
        String mCountNotification=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"2");
        String mCountPayment=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"4");

        ItemModel itemObj0=new ItemModel();
        itemObj0.setCount(0);
        itemObj0.setIcon(R.drawable.account);
        itemObj0.setTitle(mContext.getString(R.string.my_account));
        itemList.add(0,itemObj0);

        ItemModel itemObj1=new ItemModel();
        itemObj1.setCount(Integer.parseInt(mCountPayment));
        itemObj1.setIcon(R.mipmap.payment);
        itemObj1.setTitle(mContext.getString(R.string.toolbar_payment));
        itemList.add(1,itemObj1);

        ItemModel itemObj3=new ItemModel();
        itemObj3.setCount(0);
        itemObj3.setIcon(R.mipmap.small_calendar);
        itemObj3.setTitle(mContext.getString(R.string.toolbar_schedule));
        itemList.add(2,itemObj3);

        ItemModel itemObj2=new ItemModel();
        itemObj2.setCount(Integer.parseInt(mCountNotification));
        itemObj2.setIcon(R.mipmap.notification);
        itemObj2.setTitle(mContext.getString(R.string.toolbar_notification));
        itemList.add(3,itemObj2);



        ItemModel itemObj4=new ItemModel();
        itemObj4.setCount(Integer.parseInt(mCountBalance));
        itemObj4.setIcon(R.mipmap.balance);
        itemObj4.setTitle(mContext.getString(R.string.toolbar_balance));
        itemList.add(4,itemObj4);

        ItemModel itemObj5=new ItemModel();
        itemObj5.setCount(Integer.parseInt(mNotificationPublish));
        itemObj5.setIcon(R.mipmap.announcement);
        itemObj5.setTitle(mContext.getString(R.string.toolbar_announment));
        itemList.add(5,itemObj5);

        ItemModel itemObj6=new ItemModel();
        itemObj6.setCount(0);
        itemObj6.setIcon(R.mipmap.qr_code);
        itemObj6.setTitle(mContext.getString(R.string.toolbar_qr_code));
        itemList.add(6,itemObj6);

        ItemModel itemObj7=new ItemModel();
        itemObj7.setCount(0);
        itemObj7.setIcon(R.mipmap.childrend);
        itemObj7.setTitle(mContext.getString(R.string.str_score));
        itemList.add(7,itemObj7);

        ItemModel itemObj8=new ItemModel();
        itemObj8.setCount(0);
        itemObj8.setIcon(R.drawable.icon_feedback);
        itemObj8.setTitle(mContext.getString(R.string.toolbar_feedback));
        itemList.add(8,itemObj8);

        ItemModel itemObj10=new ItemModel();
        itemObj10.setCount(0);
        itemObj10.setIcon(R.drawable.ic_newspaper);
        itemObj10.setTitle(mContext.getString(R.string.toolbar_homework));
        itemList.add(9,itemObj10);

        ItemModel itemObj11=new ItemModel();
        itemObj11.setCount(0);
        itemObj11.setIcon(R.drawable.icon_password);
        itemObj11.setTitle(mContext.getString(R.string.toolbar_change_password));
        itemList.add(10,itemObj11);

        ItemModel itemObj9=new ItemModel();
        itemObj9.setCount(0);
        itemObj9.setIcon(R.mipmap.sign_out);
        itemObj9.setTitle(mContext.getString(R.string.signout));
        itemList.add(11,itemObj9);
    }

    /**
     * Refreshes only the badge counts at indexes 1, 3, 4 and 5. It requires setItemData to have
     * run first.
     */
    public void updateNotification(Context mContext)
    {
        String mNotificationPublish=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"1");
        String mCountBalance=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"5");
        String mCountNotification=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"2");
        String mCountPayment=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"4");
        itemList.get(1).setCount(Integer.parseInt(mCountPayment));
        itemList.get(3).setCount(Integer.parseInt(mCountNotification));
        itemList.get(4).setCount(Integer.parseInt(mCountBalance));
        itemList.get(5).setCount(Integer.parseInt(mNotificationPublish));
    }
    public void setBannerArrayList(List<String> bannerArrayList)
    {
        this.mSliderArray=bannerArrayList;
    }
    @Override
    public int getContentItemsTotal() {
        return this.itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MySection.MyItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MySection.MyItemViewHolder itemHolder = (MySection.MyItemViewHolder) holder;
        itemHolder.itemsTitle.setText(itemList.get(position).getTitle());
        itemHolder.itemsIcon.setImageResource(itemList.get(position).getIcon());
        // A count of 0 or less hides the badge, also on a recycled holder that showed one.
        if(itemList.get(position).getCount()>0)
        {
            itemHolder.contentCounter.setVisibility(View.VISIBLE);
            itemHolder.itemsCount.setText(itemList.get(position).getCount()+"");
        }
        else itemHolder.contentCounter.setVisibility(View.GONE);
        itemHolder.itemContenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(msetOnClickListener!=null)
                {
                    // Passes the section-relative position, which matches an index in itemList.
                    msetOnClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MySection.SimpleHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MySection.SimpleHeaderViewHolder headerHolder = (MySection.SimpleHeaderViewHolder) holder;
        // Empties the list it was given, which is the caller's own list, after adding the slides.
        if(mSliderArray.size()>0)
        {
            for(String banner: mSliderArray)
            {
                TextSliderView textSliderView = new TextSliderView(headerHolder.itemView.getContext(),banner);
                Bundle mBundle = new Bundle();
                mBundle.putString("extra",banner);
                textSliderView
                        .image(banner)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop).bundle(mBundle);
                headerHolder.mSliderLayout.addSlider(textSliderView);
            }
            // banners are consumed so a rebind does not add the slides again
            mSliderArray.clear();
        }

    }

    /**
     * Holds the views for one menu row: title, badge count, badge background, icon and click area.
     */
    private class MyItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemsTitle;
        public TextView itemsCount;
        public RelativeLayout contentCounter;
        private ImageView itemsIcon;
        public RelativeLayout itemContenter;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            itemsTitle = (TextView) itemView.findViewById(R.id.LawTitleTextView);
            itemsCount = (TextView) itemView.findViewById(R.id.mNumberNotificationTextView);
            contentCounter =(RelativeLayout) itemView.findViewById(R.id.mBackgoundNotification);
            itemContenter = (RelativeLayout) itemView.findViewById(R.id.mSelectedListener);
            itemsIcon = (ImageView) itemView.findViewById(R.id.mLawImageView);
        }

    }

    /**
     * Holds the header slider that the banners are added to.
     */
    private class SimpleHeaderViewHolder extends RecyclerView.ViewHolder {
        SliderLayout mSliderLayout;

        public SimpleHeaderViewHolder(View itemView) {
            super(itemView);
            mSliderLayout=(SliderLayout) itemView.findViewById(R.id.sliderAdvertise);
        }
    }
}
