/*
 * Supplies one section of a sectioned RecyclerView: a header holding a banner image slider, and a
 * fixed twelve-entry menu whose items show an icon, a title and an optional count badge.
 * setItemData must run once to build the menu before items are bound. updateNotification later
 * rereads four counts from the local database into fixed positions of that list. Item taps are
 * passed as the item's index to the listener given to the constructor, and banners are added to
 * the slider on the first header bind that finds them.
 */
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

class MySection extends StatelessSection {
    /**
     * Callback for item taps; it receives the index of the tapped entry in itemList, for example 2
     * for the schedule entry.
     */
    interface setOnClickListener{
        void onItemClick(int position);
    }
    /**
     * Menu entries in display order; updateNotification relies on payment, notification, balance
     * and announcement sitting at indices 1, 3, 4 and 5.
     */
    List<ItemModel> itemList = new ArrayList<>();
    /**
     * Banner image sources for the header, kept by reference, so clearing it after a bind also
     * empties the list the caller passed in.
     */
    List<String> mSliderArray;
    /**
     * Each section keeps the listener it was made with.
     */
    public setOnClickListener msetOnClickListener;
    /**
     * Stores only the banner list and the listener; the menu stays empty until setItemData runs,
     * so getContentItemsTotal returns 0 before that. The banner list must not be null, because the
     * header bind calls size on it.
     */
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
     * Reads four counts from the database, each selected by a string key, then inserts the twelve
     * entries at indices 0 to 11; entries without a count query get 0, so they show no badge.
     * Calling this a second time inserts a fresh twelve ahead of the old ones, for 24 entries.
     */
    public void setItemData(Context mContext)
    {
        String mNotificationPublish=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"1");
        String mCountBalance=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"5");
        String mCountNotification=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"2");
        String mCountPayment=DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(mContext),"4");

        ItemModel accountItem=new ItemModel();
        accountItem.setCount(0);
        accountItem.setIcon(R.drawable.account);
        accountItem.setTitle(mContext.getString(R.string.my_account));
        itemList.add(0,accountItem);

        ItemModel paymentItem=new ItemModel();
        // parseInt throws NumberFormatException unless GetCountNotification returns a decimal
        // integer string; a returned "3" gives this entry a badge reading 3.
        paymentItem.setCount(Integer.parseInt(mCountPayment));
        paymentItem.setIcon(R.mipmap.payment);
        paymentItem.setTitle(mContext.getString(R.string.toolbar_payment));
        itemList.add(1,paymentItem);

        ItemModel scheduleItem=new ItemModel();
        scheduleItem.setCount(0);
        scheduleItem.setIcon(R.mipmap.small_calendar);
        scheduleItem.setTitle(mContext.getString(R.string.toolbar_schedule));
        itemList.add(2,scheduleItem);

        ItemModel notificationItem=new ItemModel();
        notificationItem.setCount(Integer.parseInt(mCountNotification));
        notificationItem.setIcon(R.mipmap.notification);
        notificationItem.setTitle(mContext.getString(R.string.toolbar_notification));
        itemList.add(3,notificationItem);



        ItemModel balanceItem=new ItemModel();
        balanceItem.setCount(Integer.parseInt(mCountBalance));
        balanceItem.setIcon(R.mipmap.balance);
        balanceItem.setTitle(mContext.getString(R.string.toolbar_balance));
        itemList.add(4,balanceItem);

        ItemModel announcementItem=new ItemModel();
        announcementItem.setCount(Integer.parseInt(mNotificationPublish));
        announcementItem.setIcon(R.mipmap.announcement);
        announcementItem.setTitle(mContext.getString(R.string.toolbar_announment));
        itemList.add(5,announcementItem);

        ItemModel qrCodeItem=new ItemModel();
        qrCodeItem.setCount(0);
        qrCodeItem.setIcon(R.mipmap.qr_code);
        qrCodeItem.setTitle(mContext.getString(R.string.toolbar_qr_code));
        itemList.add(6,qrCodeItem);

        ItemModel scoreItem=new ItemModel();
        scoreItem.setCount(0);
        scoreItem.setIcon(R.mipmap.childrend);
        scoreItem.setTitle(mContext.getString(R.string.str_score));
        itemList.add(7,scoreItem);

        ItemModel feedbackItem=new ItemModel();
        feedbackItem.setCount(0);
        feedbackItem.setIcon(R.drawable.icon_feedback);
        feedbackItem.setTitle(mContext.getString(R.string.toolbar_feedback));
        itemList.add(8,feedbackItem);

        ItemModel homeworkItem=new ItemModel();
        homeworkItem.setCount(0);
        homeworkItem.setIcon(R.drawable.ic_newspaper);
        homeworkItem.setTitle(mContext.getString(R.string.toolbar_homework));
        itemList.add(9,homeworkItem);

        ItemModel changePasswordItem=new ItemModel();
        changePasswordItem.setCount(0);
        changePasswordItem.setIcon(R.drawable.icon_password);
        changePasswordItem.setTitle(mContext.getString(R.string.toolbar_change_password));
        itemList.add(10,changePasswordItem);

        ItemModel signOutItem=new ItemModel();
        signOutItem.setCount(0);
        signOutItem.setIcon(R.mipmap.sign_out);
        signOutItem.setTitle(mContext.getString(R.string.signout));
        itemList.add(11,signOutItem);
    }

    /**
     * Rereads the same four counts and writes them into the existing entries by index, without
     * adding items. It needs setItemData to have run first, or the first get throws
     * IndexOutOfBoundsException. The adapter still has to rebind the rows for the new badges to
     * appear.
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
    /**
     * Replaces the banner source; its slides are added on the next header bind, and nothing here
     * removes slides already in the slider.
     */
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

    /**
     * Sets the title and icon from the entry at position, and attaches a fresh click listener on
     * every bind so that a recycled row reports its new index.
     */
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
        // position is captured at bind time, so if the list changes without a rebind the listener
        // still reports the old index.
        itemHolder.itemContenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored.
                if(msetOnClickListener!=null)
                {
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
        // Each banner string serves both as the slide's image source and as the "extra" value in
        // the slide's bundle, added in list order.
        MySection.SimpleHeaderViewHolder headerHolder = (MySection.SimpleHeaderViewHolder) holder;
        // An empty list leaves the slider untouched.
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
     * Holds the row views: contentCounter wraps the badge text and is the part shown or hidden,
     * and itemContenter is the view that takes taps.
     */
    private class MyItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemsTitle;
        public TextView itemsCount;
        public RelativeLayout contentCounter;
        private ImageView itemsIcon;
        public RelativeLayout itemContenter;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            itemsTitle = itemView.findViewById(R.id.LawTitleTextView);
            itemsCount = itemView.findViewById(R.id.mNumberNotificationTextView);
            contentCounter =itemView.findViewById(R.id.mBackgoundNotification);
            itemContenter = itemView.findViewById(R.id.mSelectedListener);
            itemsIcon = itemView.findViewById(R.id.mLawImageView);
        }

    }

    /**
     * Holds only the slider that banners are added to.
     */
    private class SimpleHeaderViewHolder extends RecyclerView.ViewHolder {
        SliderLayout mSliderLayout;

        public SimpleHeaderViewHolder(View itemView) {
            super(itemView);
            mSliderLayout=itemView.findViewById(R.id.sliderAdvertise);
        }
    }
}
