/*
 * Lets the user capture or pick an image with a square crop through the TakePhoto library,
 * previews it, and on save uploads it and writes the server path into the user profile. The user
 * profile field is the head image or the WeChat QR code, depending on `type`. Lifecycle,
 * activity-result and permission callbacks are each forwarded to the lazily built TakePhoto
 * instance. When a permission check answers WAIT, `invoke` keeps the pending `InvokeParam` so
 * `onRequestPermissionsResult` can resume it. For the QR code type, a clear button sends an empty
 * path instead of uploading.
 */
package com.cyreza.inter.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.UploadPicDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BusinessApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.ImgLoadUtil;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class PhotoSelectActivity extends BaseViewActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    public static final String PHOTO_TYPE = "PHOTO_TYPE";
    /**
     * Static fields are initialized before instance fields, so this is "1" even though TYPE_HEAD
     * is declared below; initResultData then replaces it with the PHOTO_TYPE extra.
     */
    public String type = TYPE_HEAD;
    public static String TYPE_HEAD = "1";
    public static String TYPE_WX_QRCODE = "2";
    public static final String IMG_PATH = "IMG_PATH";
    /**
     * Image shown as the preview when the screen opens, if not empty.
     */
    public String oldFilePath = "";
    UploadPicDao.DataBean uploadPicBean = null;

    @BindView(R.id.btn_capture)
    Button btn_capture;
    @BindView(R.id.btn_documents)
    Button btn_documents;
    @BindView(R.id.btn_cleant_2code)
    Button btn_cleant_2code;
    /**
     * Original path of the last image TakePhoto delivered; while it is still empty, the save
     * action only shows a toast.
     */
    String photoPath = "";
    /**
     * Set to a new temp file on each capture or gallery click, as the crop output target.
     */
    Uri imageUri = null;


    @BindView(R.id.img_photo)
    ImageView img_photo;

    /**
     * Passes the type and the current image path as extras and starts this screen with request
     * code ValuesManager.SELECT_PHOTO.
     */
    public static void jump(BaseActivity from, String type, String old_img_path) {
        Bundle bundle = new Bundle();
        bundle.putString(PhotoSelectActivity.PHOTO_TYPE, type);
        bundle.putString(PhotoSelectActivity.IMG_PATH, old_img_path);
        Intent intent = new Intent(from, PhotoSelectActivity.class);
        intent.putExtras(bundle);
        from.startActivityForResult(intent, ValuesManager.SELECT_PHOTO);

    }

    public void initResultData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(PHOTO_TYPE);
            oldFilePath = bundle.getString(IMG_PATH);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super so TakePhoto can restore the state it wrote in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        initResultData();
        initView();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhoto handle capture, gallery and crop results, which come back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam stored by invoke during a WAIT to continue or drop the pending
        // TakePhoto call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    public void initView() {
        initHeaderView("图片选择");
        initBindView();
        if (!Utils.isEmpty(oldFilePath)) {
            ImgLoadUtil.loadImageTransform(this, oldFilePath, R.drawable.icon_loading, img_photo);
        }
        // The clear button exists only for the QR code type; other types hide it.
        if (type.equals(TYPE_WX_QRCODE)) {
            Utils.showView(btn_cleant_2code);
        } else {
            Utils.hindView(btn_cleant_2code);
        }

    }

    public void initHeaderView(String title) {
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleText(title);
        headerView.setRightText("保存");
        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                finish();
            }


            @Override
            public void onRightClick() {
                // The right header action ("保存") starts the upload of the chosen image.
                uploadPic(type, photoPath);
            }
        });
        initHeader(this, headerView);
    }

    public void initListener() {
        btn_capture.setOnClickListener(this);
        btn_documents.setOnClickListener(this);
        btn_cleant_2code.setOnClickListener(this);

    }


    @Override
    public void takeSuccess(TResult result) {


        // A result without an image leaves the preview and photoPath unchanged.
        if (result == null || result.getImage() == null) {
            return;
        }
        String path = result.getImage().getOriginalPath();
        LogInputUtil.i(TAG, "1本地图片选择成功,路径 = " + path);

        ImgLoadUtil.loadImageTransform(this, path, R.drawable.icon_loading, img_photo);
        // Kept for uploadPic, which the save action calls later.
        photoPath = path;
    }


    /**
     * Two-step save: upload the file first, then store the returned server path on the profile.
     * The loading window opened here is closed on a failed upload or in SaveUserInfoCallBack.
     */
    public void uploadPic(String type, String path) {

        // With no image chosen, no request is sent and no loading window is opened.
        if (Utils.isEmpty(path)) {
            LogInputUtil.showOfficialToast("请选择更换的图片");
            return;
        }
        showLodingPopWindow();
        BusinessApiManager.upload_pic(this, type, path, new CallBackInterface() {
            @Override
            public void onFinish(Object o) {
                // A null result ends the flow with the loading window closed and photoPath kept,
                // so the user can save again.
                if (o == null) {
                    closLodingPopWindow();
                    return;
                }

                uploadPicBean = (UploadPicDao.DataBean) o;
                String filePath = uploadPicBean.getPath();
                LogInputUtil.i(TAG, "2图片上传成功,路径 = " + filePath);
                saveUserInfo(type, filePath);
            }
        });

    }


    /**
     * Type "1" sends the path as the second argument of updateInfo and type "2" sends it as the
     * fifth. Any other type sends nothing.
     */
    public void saveUserInfo(String type, String path) {
        if (type.equals(TYPE_HEAD)) {
            BusinessApiManager.updateInfo(this, null, path, null, null, new SaveUserInfoCallBack());
        } else if (type.equals(TYPE_WX_QRCODE)) {
            BusinessApiManager.updateInfo(this, null, null, null, path, new SaveUserInfoCallBack());
        }

    }

    /**
     * Closes the loading window on every answer. Only a non-null answer toasts success and closes
     * the screen.
     */
    class SaveUserInfoCallBack implements CallBackInterface {

        @Override
        public void onFinish(Object o) {
            closLodingPopWindow();
            if (o == null) {
                return;
            }

            LogInputUtil.i(TAG, "用户信息上传成功");
            LogInputUtil.showOfficialToast("保存成功");
            finish();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogInputUtil.showOfficialToast("图片选择失败，" + msg);
    }

    @Override
    public void takeCancel() {
        LogInputUtil.showOfficialToast("取消图片选择");
    }

    TakePhoto takePhoto;
    InvokeParam invokeParam;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_capture:
                // Each click makes a new temp file URI, so the pick is cropped to 1:1 into a
                // distinct file.
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                break;
            case R.id.btn_documents:
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                break;
            case R.id.btn_cleant_2code:
                // Clears the stored image by saving an empty path for the current type; no upload
                // happens.
                saveUserInfo(type, "");
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission the requested TakePhoto method needs. WAIT means a system request
        // is pending, so the param is stored for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Built once on first use. The invocation handler makes TakePhoto calls pass through invoke
     * for the permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Square crop (aspect 1:1) done by TakePhoto's own cropper rather than a system crop app.
     */
    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

    /**
     * Target is <external storage>/temp/<current millis>.jpg, and the temp folder is created if
     * missing. For example, a click at 1700000000000 gives temp/1700000000000.jpg.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
