/*
 * Robolectric tests for picture uploads (real-person photo, profile background and avatar), each
 * run against a fresh BackendServer logged in as user 1001. Test pictures are PNGs written to the
 * app's files directory and handed back through receiveResult, as the answer to the picker the
 * screen started. Some tests empty or delete files in the middle of an upload to reach each
 * failure toast. avatarOf logs in again to read where the server stored the user's avatar.
 */
package com.raldera.bwsc;

import static com.raldera.bwsc.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.*;
import com.google.gson.Gson;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.profile.view.*;
import com.raldera.bwsc.stub.BackendServer;
import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.*;

/** Picture uploads: real-person photo, profile background and avatar. */
@RunWith(RobolectricTestRunner.class)
public class PictureUploadTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = startServer();
        login(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a w by 2w bitmap as a PNG named after its width, so each width has its own file and
     * reusing a width overwrites it. The picture is twice as tall as it is wide, which awaitShown
     * relies on.
     */
    private static File png(int w) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), w + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, 2 * w, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Answers the screen's latest start-for-result request. A null file gives RESULT_CANCELED with
     * no data URI; otherwise RESULT_OK with the file's URI. It only works after a click that
     * started such a request.
     */
    private static void pick(Activity a, File f) {
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivityForResult().intent, f == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().setData(f == null ? null : Uri.fromFile(f)));
    }

    /**
     * Waits for a drawable taller than it is wide, matching png's 1:2 shape, so a drawable that is
     * not taller does not count.
     */
    private static void awaitShown(ImageView v) {
        await(() -> v.getDrawable() != null && v.getDrawable().getIntrinsicHeight() > v.getDrawable().getIntrinsicWidth());
    }

    /**
     * Looks only at the latest dialog: true when that dialog is a LoadingDialog that is still
     * showing.
     */
    private static boolean loading() {
        return ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    private static RealPersonAuthNormalActivity realPerson(File f) {
        RealPersonAuthNormalActivity a = buildActivity(RealPersonAuthNormalActivity.class).setup().get();
        a.findViewById(R.id.img_add_picture).performClick();
        pick(a, f);
        return a;
    }

    private static View submit(Activity a) {
        View v = a.findViewById(R.id.tv_submit);
        v.performClick();
        return v;
    }

    private static UpdateUserInfoNormalActivity profile() {
        UpdateUserInfoNormalActivity a = buildActivity(UpdateUserInfoNormalActivity.class).setup().get();
        await(() -> a.userInfo != null);
        return a;
    }

    private static UpdateUserInfoNormalActivity avatar(File f) {
        UpdateUserInfoNormalActivity a = profile();
        a.binding.avatarRow.performClick();
        pick(a, f);
        return a;
    }

    /**
     * A one-element array lets the lambda store its result. Each try logs in again as the given
     * user and waits until the avatar is non-null, which changes the current session to that user.
     */
    private String avatarOf(int user) {
        String[] url = {null};
        await(() -> (url[0] = login(server, user).getData().getUserMessage().getAvatar()) != null);
        return url[0];
    }

    @Test
    public void realPersonPhoto() throws IOException {
        // Submitting after a cancelled pick is refused with the choose-a-photo toast.
        RealPersonAuthNormalActivity a = realPerson(null);
        submit(a);
        assertEquals("请先选择一张照片", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.img_add_picture).performClick();
        pick(a, png(8));
        // After a pick the add hint turns INVISIBLE, and the picture shows once it has loaded.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.layout_add_hint).getVisibility());
        awaitShown(a.findViewById(R.id.img_picture));
        // With camera permission granted, submit goes straight to upload: the button is disabled
        // and the loading dialog shows until the success toast, after which the screen finishes.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(submit(a).isEnabled());
        assertTrue(loading());
        awaitToast("上传成功，正在审核中");
        assertTrue(a.isFinishing());
        // The authentication centre then shows the real-person status as under review.
        AuthenticationCenterNormalActivity c = buildActivity(AuthenticationCenterNormalActivity.class).setup().get();
        await(() -> c.binding.tvRealPersonStatus.getText().toString().equals("审核中"));
        // After a later avatar upload, the avatar URL still lies under the certificationPhoto
        // path.
        avatar(png(8));
        assertTrue(avatarOf(1001).contains("/oss/certificationPhoto/"));
    }

    @Test
    public void realPersonBranches() throws IOException {
        // Without camera permission, submit asks for it. A denial shows a confirm dialog with the
        // denial message. Either button closes it, and only button1 leads to the
        // application-details settings screen.
        for (int button : new int[]{android.R.id.button1, android.R.id.button2}) {
            RealPersonAuthNormalActivity a = realPerson(png(8));
            submit(a);
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("使用相机权限被拒绝", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
            assertEquals(button == android.R.id.button1,
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(shadowOf(a).getNextStartedActivity().getAction()));
        }
        // With permission granted, two submits in a row each upload and finish their screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int i = 0; i < 2; i++) {
            RealPersonAuthNormalActivity a = realPerson(png(8));
            submit(a);
            await(a::isFinishing);
        }
        RealPersonAuthNormalActivity a = realPerson(png(9));
        submit(a);
        // Deleting every cache file after submit makes the upload fail with the upload-failed
        // toast and enables submit again.
        for (File w : a.getCacheDir().listFiles()) w.delete();
        awaitToast("图片上传失败！");
        assertTrue(a.findViewById(R.id.tv_submit).isEnabled());
        a = realPerson(png(14));
        submit(a);
        // Emptying every cache file instead gives the not-legal-image toast and again enables
        // submit.
        for (File w : a.getCacheDir().listFiles()) new FileOutputStream(w).close();
        awaitToast(a.getString(R.string.upload_head_image_not_legal));
        assertTrue(a.findViewById(R.id.tv_submit).isEnabled());
        a = realPerson(png(9));
        // With the server stopped, submit fails with the network toast, the add hint becomes
        // visible again and submit stays enabled.
        server.stop();
        View submit = submit(a);
        awaitToast("网络连接异常");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_add_hint).getVisibility());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void profileBackground() throws IOException {
        // The first picture reaches the background screen through the "path" extra.
        UpdateProfileBgActivity a = buildActivity(UpdateProfileBgActivity.class,
                new Intent().putExtra("path", png(11).getPath())).setup().get();
        awaitShown(a.binding.bgImage);
        // Upload shows the loading dialog and starts a picker; cancelling the picker closes the
        // dialog.
        a.binding.uploadButton.performClick();
        assertTrue(loading());
        pick(a, null);
        assertFalse(loading());
        a.binding.uploadButton.performClick();
        pick(a, png(15));
        // Emptying the file at objectKey after a pick leads to the not-allowed toast; the loading
        // dialog closes and the screen stays open.
        new FileOutputStream(a.objectKey).close();
        awaitToast(a.getString(R.string.picture_not_allowed));
        await(() -> !loading());
        assertFalse(a.isFinishing());
        a.binding.uploadButton.performClick();
        // A valid pick gives the success toast and finishes the screen.
        pick(a, png(10));
        awaitToast("背景图片修改成功！");
        assertTrue(a.isFinishing());
        avatar(png(10));
        // After a later avatar upload, the avatar URL lies under the backgroundPhoto path.
        assertTrue(avatarOf(1001).contains("/oss/backgroundPhoto/"));
    }

    @Test
    public void avatarUnderReview() throws IOException {
        // As user 1003 the avatar upload is stored under the avatar path, and the file at ossKey
        // holds the same bytes that the URL returns.
        login(server, 1003);
        UpdateUserInfoNormalActivity a = avatar(png(12));
        awaitShown(a.binding.avatarImage);
        String url = avatarOf(1003);
        assertTrue(url.contains("/oss/avatar/"));
        assertArrayEquals(Files.readAllBytes(new File(a.ossKey).toPath()), new URL(url).openStream().readAllBytes());
        // A second tap is refused with the under-review toast. A newly opened profile screen
        // refuses it too, so the review state outlasts the first screen.
        a.binding.avatarRow.performClick();
        assertEquals("头像正在审核中，暂不能修改~", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        profile().binding.avatarRow.performClick();
        assertEquals("头像正在审核中，暂不能修改~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageRefusals() throws IOException {
        login(server, 1003);
        UpdateUserInfoNormalActivity a = profile();
        a.binding.avatarRow.performClick();
        pick(a, png(13));
        // Emptying the ossKey file leads to the not-allowed toast.
        new FileOutputStream(a.ossKey).close();
        awaitToast(a.getString(R.string.picture_not_allowed));
        // The map is sent through Gson to build the bean; uploadAvatar is then called with an
        // object name the server never issued, which gives the invalid-credential toast.
        a.uploadAvatar(new Gson().fromJson(new Gson().toJson(Map.of("keys", Map.of(a.ossKey, "avatar/unissued"),
                "uploadUrl", server.url() + "oss/")), OssPreUploadResultBean.class));
        awaitToast("上传凭证无效");
        ShadowToast.reset();
        // After both failures a new profile screen's avatar tap shows no toast, so neither failure
        // left the avatar under review.
        profile().binding.avatarRow.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
