/*
 * Full-screen pager for browsing a list of image URLs, with an optional delete action.
 * startActivity packs the list, a start index and an edit flag into the Intent; initData reads
 * them, requests a token from the view model and builds the pager, whose title shows
 * "current/total". Deleting removes the current entry from the adapter's list. Every exit here
 * (back arrow, system back, or deleting the last image) goes through back(), which posts an
 * ImageEditEvent with the remaining list over EventBus and finishes.
 */
package com.brisavik.sgay.model.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.brisavik.sgay.R;
import com.brisavik.sgay.databinding.ActivityImageViewMoreBinding;
import com.brisavik.sgay.model.common.event.ImageEditEvent;
import com.brisavik.sgay.model.common.vm.CommonModel;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.sgay.weight.dialog.NormalDoubleDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageViewMoreUpdateActivity extends XMBaseBindActivity<ActivityImageViewMoreBinding, CommonModel> {

    /**
     * Intent extra keys: IMAGE_VALUE carries the URL list, IMAGE_SELECTED the index to open at,
     * and IMAGE_IS_UPDATE whether the delete button is offered.
     */
    public static final String IMAGE_VALUE = "image_view";
    public static final String IMAGE_SELECTED = "image_selected";
    public static final String IMAGE_IS_UPDATE = "image_is_update";
    public static final String UPDATE_APPEND_OTHER = "update_append_other";

    /**
     * Replaced in initData by the Intent's list, and the adapter keeps this same list object, so
     * removals made through the adapter also shrink the total shown in the title.
     */
    private List<String> imageViewList = new ArrayList<>();
    private SamplePagerAdapter samplePagerAdapter;


    /**
     * Index of the page on screen; stays -1 until initView reads it from the pager.
     */
    private int selectedPosition = -1;

    /**
     * Start index from the Intent, -1 when the caller gave none.
     */
    private int number;
    private boolean isUpdate = true;
    /**
     * Pass selected as -1 to open at the pager's first page; isUpdate false hides the delete
     * button.
     */
    public static void startActivity(Context context,ArrayList<String> imageUrl ,int selected, boolean isUpdate){

        Intent intent = new Intent(context, ImageViewMoreUpdateActivity.class);
        intent.putStringArrayListExtra(IMAGE_VALUE,imageUrl);
        intent.putExtra(IMAGE_SELECTED,selected);
        intent.putExtra(IMAGE_IS_UPDATE,isUpdate);
        context.startActivity(intent);
    }

    @Override
    public CommonModel initViewModel() {
        return new CommonModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must supply IMAGE_VALUE, since the adapter and the title call size() on this
        // list.
        imageViewList  = getIntent().getStringArrayListExtra(IMAGE_VALUE);
        viewModel.getQiniuToken();
        number = getIntent().getIntExtra(IMAGE_SELECTED, -1);
        isUpdate = getIntent().getBooleanExtra(IMAGE_IS_UPDATE,true);

        // Runs after the extras are read, because the pager setup depends on number and isUpdate.
        initView();


        UcropEyes.setStatusBarLightMode(this,ContextCompat.getColor(this,R.color.theme_bg_black));
        UcropEyes.setAndroidNativeLightStatusBar(this,false);
    }

    private void initView() {

        samplePagerAdapter = new SamplePagerAdapter(imageViewList, this);
        binding.viewPager.setAdapter(samplePagerAdapter);
        if (!isUpdate){
            binding.llTitle.rlRight.setVisibility(View.INVISIBLE);
        }
        binding.llTitle.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The reflective write puts ViewPager's private mCurItem at imageViewList.size(), an index
        // no page has, so the following setCurrentItem(number) always sees a change of page; e.g.
        // with 3 images and number 0, mCurItem becomes 3 and the pager then moves to page 0. A
        // failed reflection is only logged and the jump still runs.
        if (number != -1) {
            //强制更改当前ViewPager的值
            try {
                Field field = ViewPager.class.getDeclaredField("mCurItem");
                field.setAccessible(true);
                field.setInt(binding.viewPager, imageViewList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            samplePagerAdapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(number);
        }

        // Read back from the pager so the title matches the page actually shown, including the
        // pager's default page when no index was given.
        selectedPosition = binding.viewPager.getCurrentItem();
        // E.g. page index 2 of 5 images shows "3/5".
        refreshHeaderView(selectedPosition);
        // Keeps selectedPosition and the title in step with swipes; the delete action below relies
        // on selectedPosition.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                refreshHeaderView(selectedPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.llTitle.rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDoubleDialog normalDoubleDialog = new NormalDoubleDialog(ImageViewMoreUpdateActivity.this,"提示","是否删除","确认");
                normalDoubleDialog.setOnChange(new NormalDoubleDialog.OnCallBack() {
                    @Override
                    public void onConfirm() {
                        // Deletes only when a page is selected and the index is inside the current
                        // list.
                        if (selectedPosition != -1
                                && samplePagerAdapter.getImage().size() > 0
                                && samplePagerAdapter.getImage().size() > selectedPosition
                        ) {

                            // This also shortens imageViewList, since both names refer to one
                            // list.
                            samplePagerAdapter.getImage().remove(selectedPosition);

                            // Through the adapter override this marks the live pages as changed so
                            // they are rebuilt from the shorter list.
                            samplePagerAdapter.notifyDataSetChanged();

                            // The title is recomputed with the same index against the shorter
                            // list; e.g. removing index 1 from [a, b, c] leaves [a, c] and shows
                            // "2/2".
                            if (selectedPosition > 0) {
                                refreshHeaderView(selectedPosition);
                            } else {
                                refreshHeaderView(selectedPosition);
                            }
                            // Deleting the last image leaves the screen, which posts the now-empty
                            // list.
                            if (samplePagerAdapter.getImage().size() == 0){
                                back();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                normalDoubleDialog.show();
            }
        });
    }




    /**
     * The parameter hides the field of the same name; the index is 0-based and shown 1-based over
     * the list size.
     */
    private void refreshHeaderView(int selectedPosition) {
        binding.llTitle.tvTitle.setText((selectedPosition + 1) + "/" + imageViewList.size());
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The event carries the adapter's current list, so the receiver sees every deletion made here.
     */
    private void back(){
        ImageEditEvent imageEditEvent = new ImageEditEvent();
        imageEditEvent.setImageList(samplePagerAdapter.getImage());
        EventBus.getDefault().post(imageEditEvent );
        finish();
    }
    @Override
    public int initContentView() {
        return R.layout.activity_image_view_more;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Builds one zoomable PhotoView per page, loaded with Glide from the URL at that position.
     * mChildCount and getItemPosition make the pager drop and rebuild its live pages after each
     * data change.
     */
    class SamplePagerAdapter extends PagerAdapter {

        /**
         * Number of getItemPosition calls still to answer POSITION_NONE since the last
         * notifyDataSetChanged.
         */
        private int mChildCount = 0;
        private List<String> image;
        private Context context;

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getImage() {
            return image;
        }

        public SamplePagerAdapter(List<String> image, Context context) {
            this.image = image;
            this.context = context;
        }

        @Override
        public int getCount() {
            return image.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new view is made on every call and is removed again in destroyItem.
            PhotoView photoView = new PhotoView(container.getContext());
            String path = image.get(position);
            Glide.with(context).load(path).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);


            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super, because super.notifyDataSetChanged makes the pager ask
            // getItemPosition about each live page.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // E.g. after notify on 3 items mChildCount is 3, so the next 3 calls return
            // POSITION_NONE and those pages are recreated; later calls fall back to the default,
            // which reports the page as unchanged.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }
}
