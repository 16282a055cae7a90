/*
 * Shows one image full screen and, when editing is allowed, lets the user replace it, then
 * broadcasts the new URL as an ImageUpdateEvent on the default EventBus. A launcher passes the
 * starting URL, a type key and an edit flag as Intent extras. initData reads them, fetches a token
 * through viewModel.getQiniuToken, loads the preview and wires up the title bar. Tapping the right
 * title button picks an upload flow by type: most types open a bottom-sheet picker whose callback
 * replaces imageUrl, reloads the preview and posts an event, while AUNT_IMAGE starts
 * TakePhotoActivity and receives the result in OnTakePhotoEvent.
 */
package com.brisavik.sgay.model.uploadimg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.brisavik.sgay.R;
import com.brisavik.sgay.databinding.ActivityImageViewUpdateBinding;
import com.brisavik.sgay.manager.base.NormalStringUtils;
import com.brisavik.sgay.model.common.vm.CommonModel;
import com.brisavik.sgay.view.dialog.BottomPhotoMulti2DialogFragment;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.sgay.weight.dialog.BottomPhotoZipBizDialogFragment;
import com.sgay.weight.dialog.BottomPhotoZipDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 图片预览修改
 */
public class ImageViewSingleUpdateActivity extends XMBaseBindActivity<ActivityImageViewUpdateBinding,CommonModel> {

    /**
     * These are the Intent extra keys that startActivityForClass writes and initData reads back,
     * so both sides must use the same constants.
     */
    public static final String IMAGE_VALUE = "image_view";
    public static final String IMAGE_TYPE = "image_type";

    public static final String SHOP_IMAGE = "shop_image";  //店铺图片
    public static final String AUNT_IMAGE = "aunt_image";  //老师照片
    public static final String BRANCH_IMAGE = "branchImage";  //门店图片
    public static final String BRANCH_LOGO = "branchLogo";  //门店logo
    /**
     * This type and WX_CARD_BRANCH_LICE have no branch of their own in the click handler; they
     * reach the fallback picker, which maps them to setWxCardBrandImage and setShopLicense.
     */
    public static final String WX_CARD_BRANCH_IMAGE = "wx_card_branch_image";
    public static final String PERSON_IMAGE = "person_image";
    public static final String WX_CARD_BRANCH_LICE = "wx_card_branch_lice";
    public static final String WX_CARD_TEACHER_IMAGE = "wx_card_teacher_image";
    public static final String HONOR_IMAGE = "honor_image";
    /**
     * When this extra is absent, initData treats it as true, so the re-upload button shows.
     */
    public static final String IMAGE_IS_UPDATE = "image_is_update";




    /**
     * Starts as the URL from the Intent; each successful upload or photo result overwrites it, and
     * it becomes the value posted in the event.
     */
    private String imageUrl;
    /**
     * Must be non-null before the re-upload button is tapped, because every branch of the click
     * handler calls type.equals.
     */
    private String type;
    private boolean isUpdate = true;




    /**
     * This overload leaves out IMAGE_IS_UPDATE, so the screen opens in edit mode with the
     * re-upload button visible.
     */
    public static void startActivityForClass(Context context,String imageUrl,String type){
        Intent intent = new Intent(context,ImageViewSingleUpdateActivity.class);
        intent.putExtra(IMAGE_VALUE,imageUrl);
        intent.putExtra(IMAGE_TYPE,type);
        context.startActivity(intent);
    }


    /**
     * Pass isUpdate as false for a view-only preview; initData then hides the re-upload button.
     */
    public static void startActivityForClass(Context context,String imageUrl,String type,boolean isUpdate){
        Intent intent = new Intent(context,ImageViewSingleUpdateActivity.class);
        intent.putExtra(IMAGE_VALUE,imageUrl);
        intent.putExtra(IMAGE_TYPE,type);
        intent.putExtra(IMAGE_IS_UPDATE,isUpdate);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets OnTakePhotoEvent receive the camera result; it stays in force
        // until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the default EventBus from delivering events to, and keeping a
        // reference to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public CommonModel initViewModel() {
        return new CommonModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The token is requested up front so it is usually ready by the first tap. The click
        // handler checks viewModel.qiniutoken and requests the token again if it is still empty.
        viewModel.getQiniuToken();
        type = getIntent().getStringExtra(IMAGE_TYPE);
        imageUrl = getIntent().getStringExtra(IMAGE_VALUE);
        isUpdate = getIntent().getBooleanExtra(IMAGE_IS_UPDATE,true);

        UcropEyes.setStatusBarLightMode(this, ContextCompat.getColor(this,R.color.theme_bg_black));
        UcropEyes.setAndroidNativeLightStatusBar(this,false);

        // INVISIBLE rather than GONE keeps the right slot's space, so the title layout stays the
        // same in both modes.
        if (isUpdate){
            binding.llTitle.tvRight.setText("重新上传");
            binding.llTitle.rlRight.setVisibility(View.VISIBLE);
        }else {
            binding.llTitle.rlRight.setVisibility(View.INVISIBLE);
        }

        // The title's back arrow and the system back key both go through back(), so the two exits
        // behave the same.
        binding.llTitle.llLeft.setOnClickListener((v -> back()));
        binding.llTitle.rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token yet, no picker opens. The else branch only re-requests the token,
                // so the user has to tap again once it arrives.
                if (!StringUtils.isEmpty(viewModel.qiniutoken.get())){
                    // Each arm is chosen by an exact string match on type; any type not matched
                    // here, such as WX_CARD_BRANCH_IMAGE, falls through to the final else picker.
                    if (type.equals(BRANCH_IMAGE)){
                        // The preview loads urls.get(0), while the stored and posted value is
                        // NormalStringUtils.getQiuniuUrl(zipUrls.get(0)). Both lists must hold at
                        // least one entry, or get(0) throws.
                        BottomPhotoZipBizDialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),2)
                                .setResultHandler(new BottomPhotoZipBizDialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        imageUrl = NormalStringUtils.getQiuniuUrl(zipUrls.get(0));
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(urls.get(0)).into(binding.iv);
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        // Within this arm type is always BRANCH_IMAGE, so the
                                        // posted event carries only branchImageUrl.
                                        if (type.equals(BRANCH_IMAGE)) event.setBranchImageUrl(imageUrl);
                                        else if (type.equals(BRANCH_LOGO)) event.setBranchLogo(imageUrl);
                                        else if (type.equals(AUNT_IMAGE)) event.setAuntImage(imageUrl);
                                        else if (type.equals(SHOP_IMAGE)) event.setShopImage(imageUrl);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }else if (type.equals(PERSON_IMAGE)){
                        // PERSON_IMAGE follows the same preview and URL handling as the
                        // branch-image picker, but the event sets only person_image.
                        BottomPhotoZipDialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),6)
                                .setResultHandler(new BottomPhotoZipDialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        imageUrl = NormalStringUtils.getQiuniuUrl(zipUrls.get(0));
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        event.setPerson_image(imageUrl);
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(urls.get(0)).into(binding.iv);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }else if (type.equals(HONOR_IMAGE)){
                        // A new empty list is made on each tap and handed to the picker along with
                        // the token.
                        List<String> compentList = new ArrayList<>();
                        BottomPhotoMulti2DialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),24,compentList)
                                .setResultHandler(new BottomPhotoMulti2DialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        // In the BottomPhotoMulti2DialogFragment flows,
                                        // zipUrls.get(0) is stored without getQiuniuUrl, and the
                                        // preview loads that same stored URL instead of
                                        // urls.get(0).
                                        imageUrl = zipUrls.get(0);
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        event.setHonor_image(imageUrl);
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(imageUrl).into(binding.iv);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }else if (type.equals(BRANCH_LOGO)){
                        List<String> compentList = new ArrayList<>();
                        // BRANCH_LOGO has its own arm here and never reaches the fallback's
                        // BRANCH_LOGO check; the event carries only branchLogo.
                        BottomPhotoMulti2DialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),23,compentList)
                                .setResultHandler(new BottomPhotoMulti2DialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        imageUrl = zipUrls.get(0);
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(imageUrl).into(binding.iv);
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        if (type.equals(BRANCH_LOGO)) event.setBranchLogo(imageUrl);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }else if (type.equals(SHOP_IMAGE)){
                        List<String> compentList = new ArrayList<>();
                        // SHOP_IMAGE repeats the BRANCH_LOGO flow, posting only shopImage.
                        BottomPhotoMulti2DialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),23,compentList)
                                .setResultHandler(new BottomPhotoMulti2DialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        imageUrl = zipUrls.get(0);
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(imageUrl).into(binding.iv);
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        if (type.equals(SHOP_IMAGE)) event.setShopImage(imageUrl);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }else if (type.equals(AUNT_IMAGE)){
                        // the result comes back as a TakePhotoEvent with this tag
                        Intent intent = new Intent(ImageViewSingleUpdateActivity.this, TakePhotoActivity.class);
                        // This literal must stay equal to the one OnTakePhotoEvent compares
                        // against, or the photo result is ignored.
                        intent.putExtra("tag", 331777);
                        intent.putExtra("token", viewModel.qiniutoken.get());
                        startActivity(intent);
                        // Android applies a pending transition only when it is called right after
                        // startActivity, so this call must stay directly after it.
                        overridePendingTransition(R.anim.in_from_up,android.R.anim.fade_out);
                    }else if (type.equals(WX_CARD_TEACHER_IMAGE)){
                        List<String> compentList = new ArrayList<>();
                        // WX_CARD_TEACHER_IMAGE has its own arm here and never reaches the
                        // fallback, so the event carries only wxCardTeacherImage.
                        BottomPhotoMulti2DialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),23,compentList)
                                .setResultHandler(new BottomPhotoMulti2DialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        imageUrl = zipUrls.get(0);
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(imageUrl).into(binding.iv);
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        if (type.equals(WX_CARD_TEACHER_IMAGE)) event.setWxCardTeacherImage(imageUrl);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }else {
                        // This final picker serves every type not matched above, including
                        // WX_CARD_BRANCH_IMAGE and WX_CARD_BRANCH_LICE. Like the first two
                        // pickers, it previews urls.get(0) and posts getQiuniuUrl(zipUrls.get(0)).
                        BottomPhotoZipDialogFragment.showDialog(ImageViewSingleUpdateActivity.this,viewModel.qiniutoken.get(),4)
                                .setResultHandler(new BottomPhotoZipDialogFragment.ResultHandler() {
                                    @Override
                                    public void handleUrl(List<String> urls, List<String> zipUrls) {
                                        imageUrl = NormalStringUtils.getQiuniuUrl(zipUrls.get(0));
                                        Glide.with(ImageViewSingleUpdateActivity.this).load(urls.get(0)).into(binding.iv);
                                        ImageUpdateEvent event = new ImageUpdateEvent();
                                        // Only the WX_CARD_BRANCH_IMAGE and WX_CARD_BRANCH_LICE
                                        // tests can match for types reaching this picker. Any
                                        // other type still posts an event, with every field null.
                                        if (type.equals(BRANCH_IMAGE)) event.setBranchImageUrl(imageUrl);
                                        else if (type.equals(BRANCH_LOGO)) event.setBranchLogo(imageUrl);
                                        else if (type.equals(AUNT_IMAGE)) event.setAuntImage(imageUrl);
                                        else if (type.equals(SHOP_IMAGE)) event.setShopImage(imageUrl);
                                        else if (type.equals(WX_CARD_BRANCH_IMAGE)) event.setWxCardBrandImage(imageUrl);
                                        else if (type.equals(WX_CARD_BRANCH_LICE)) event.setShopLicense(imageUrl);
                                        else if (type.equals(WX_CARD_TEACHER_IMAGE)) event.setWxCardTeacherImage(imageUrl);

                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void handleUrl(String urls) {

                                    }
                                });
                    }
                }else {
                    // This only starts a new token fetch and shows nothing to the user; the next
                    // tap finds the token if the fetch has finished.
                    viewModel.getQiniuToken();
                }

            }
        });

        // The screen holds exactly one image, so the title counter is fixed at "1/1".
        refreshHeaderView();
        // Loads the Intent's URL on open; later uploads replace this preview from their callbacks.
        Glide.with(this).load(imageUrl).into(binding.iv);
    }

    /**
     * This handler is reachable only while registered, that is, between onCreate and onDestroy.
     * With the annotation's default thread mode, it runs on whatever thread posted the
     * TakePhotoEvent.
     */
    @Subscribe
    public void OnTakePhotoEvent(TakePhotoEvent event){
        // Only photos taken for this screen's tag are handled; TakePhotoEvents from other screens
        // pass through untouched. This path replaces imageUrl and the preview and posts an
        // ImageUpdateEvent with the aunt image.
        if (event.getTag() == 331777){
            // The photo flow's first URL is used as-is, without getQiuniuUrl; an empty list would
            // make get(0) throw.
            imageUrl = event.getUrls().get(0);
            Glide.with(this).load(imageUrl).into(binding.iv);
            ImageUpdateEvent updateEvent = new ImageUpdateEvent();
            updateEvent.setAuntImage(imageUrl);
            EventBus.getDefault().post(updateEvent);
        }
    }


    private void refreshHeaderView(){
        binding.llTitle.tvTitle.setText("1/1");

    }

    @Override
    public void onBackPressed() {
        // Routing the system back key through back() means there is only one exit path to change.
        back();
    }

    private void back() {
        finish();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_image_view_update;
    }
}
