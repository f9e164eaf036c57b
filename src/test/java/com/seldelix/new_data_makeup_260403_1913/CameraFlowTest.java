/*
 * Exercises CameraActivity under Robolectric with a shadowed two-camera device: how the hair tab
 * opens it, the flash and facing toggles, the delay countdown, the gallery path through
 * SelectImageActivity, and where a taken photo goes. No real capture happens. dispatchPicture
 * builds a JPEG and pushes it into CameraView's private callback object by reflection, and
 * takePicture then waits for the save toast. The extras finish_after_take, target_activity,
 * image_path and pathList form the contract being checked. Tests that replace RxJava's computation
 * scheduler reset it in finally, so later tests get normal timing back.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzwhjy.wkh.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.ChangeHairActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.FaceAnalysisActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select.CameraActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select.SelectImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The hair tab's camera buttons and the camera (the host's camera device stands in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFlowTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Granting camera and storage up front means the flows under test are not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device: a back and a front camera (CameraView's default engine is Camera1).
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // facing equals the id: CAMERA_FACING_BACK is 0 and CAMERA_FACING_FRONT is 1, so id 0
            // is the back camera and id 1 the front one.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            // Each camera id also gets a 640x480 low-quality camcorder profile, so
            // CamcorderProfile lookups for either camera find one.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(0, 0, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        }
    }

    @Test
    public void hairTabButtonsOpenTheCameraForTheEditorAndTheAnalysis() throws Exception {
        Activity main = AppStart.launch();
        main.findViewById(R.id.tv_tab_two).performClick();
        // Idling lets the tab switch finish, so img1 and img2 exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.img1, R.id.img2};
        Class<?>[] targets = {ChangeHairActivity.class, FaceAnalysisActivity.class};
        // img1 pairs with ChangeHairActivity and img2 with FaceAnalysisActivity; both must go
        // through CameraActivity with finish_after_take set and the target's class name.
        for (int i = 0; i < 2; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("finish_after_take", false));
            assertEquals(targets[i].getName(), intent.getStringExtra("target_activity"));
        }
    }

    @Test
    public void cameraTogglesAndForwardsTheTakenPhotoToItsTarget() throws Exception {
        CameraActivity camera = open(cameraIntentFromHairTab(R.id.img1));
        CameraView view = camera.findViewById(R.id.camera);
        // The toggles are checked only after the camera reports it is open.
        TestSupport.waitFor(view::isOpened);
        ImageView light = camera.findViewById(R.id.light);
        // Each click flips between Flash.ON and Flash.OFF, and the icon resource must flip with
        // it.
        light.performClick();
        assertEquals(Flash.ON, view.getFlash());
        assertEquals(R.mipmap.aa_ic15, shadowOf(light.getDrawable()).getCreatedFromResId());
        light.performClick();
        assertEquals(Flash.OFF, view.getFlash());
        assertEquals(R.mipmap.aa_ic17, shadowOf(light.getDrawable()).getCreatedFromResId());
        // Two reversal clicks return the camera to the back facing it started with.
        camera.findViewById(R.id.reversal).performClick();
        assertEquals(Facing.FRONT, view.getFacing());
        camera.findViewById(R.id.reversal).performClick();
        assertEquals(Facing.BACK, view.getFacing());

        takePicture(camera);
        assertEquals("照片已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(ChangeHairActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("image_path");
        // The photo must be saved under PHOTO_PATHS. Decoding it back gives the 40 pixel width of
        // the injected picture, which shows the bytes were written, and that same path must be the
        // only pathList entry.
        assertTrue(path.startsWith(CameraActivity.PHOTO_PATHS));
        assertEquals(40, BitmapFactory.decodeStream(new FileInputStream(path)).getWidth());
        assertEquals(Arrays.asList(path), next.getStringArrayListExtra("pathList"));
    }

    @Test
    public void delayPopupSetsTheIconAndTheTakeButtonCountsDown() throws Exception {
        // The TestScheduler replaces the computation scheduler, so the countdown moves only when
        // the test advances this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            CameraActivity camera = open(cameraIntent(ChangeHairActivity.class));
            ImageView icon = camera.findViewById(R.id.ic_ysps);
            // The choices are clicked in the order 7s, close, 3s, each with its icon; the last one
            // leaves the 3 second delay set for the countdown below.
            int[] choices = {R.id.tv_7s, R.id.tv_close, R.id.tv_3s};
            int[] icons = {R.mipmap.aa_zpxj_ic8, R.mipmap.aa_zpxj_ic9, R.mipmap.aa_zpxj_ic7};
            for (int i = 0; i < 3; i++) {
                icon.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Dialog popup = ShadowDialog.getLatestDialog();
                assertTrue(popup.isShowing());
                popup.findViewById(choices[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(popup.isShowing());
                assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
            TextView countdown = camera.findViewById(R.id.tv_countdown);
            camera.findViewById(R.id.take).performClick();
            for (String left : new String[]{"3s", "2s", "1s"}) {
                // triggerActions runs whatever is due at the current virtual time, the looper idle
                // lets the label update land, and the one-second advance sets up the next tick.
                clock.triggerActions();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, countdown.getVisibility());
                assertEquals(left, countdown.getText().toString());
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
            }
            // After the last advance the countdown ends and the label must be hidden.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, countdown.getVisibility());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void galleryPickGoesThroughSelectImageAndIsForwarded() throws Exception {
        // The first returned path is the one the forwarded intent must carry.
        String[] photos = MediaImages.install("gallery.jpg");
        CameraActivity camera = open(cameraIntent(FaceAnalysisActivity.class));
        camera.findViewById(R.id.pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built from the captured intent, so it runs with exactly the extras the
        // camera gave it.
        Activity select = Robolectric.buildActivity(SelectImageActivity.class, pick.intent).setup().visible().get();
        RecyclerView grid = select.findViewById(R.id.data_rec);
        TestSupport.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        select.findViewById(R.id.tv_title_right).performClick();
        // The picker's result code and intent are handed back to the camera as the system would
        // deliver them, and that delivery is what forwards the pick to the target.
        shadowOf(camera).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(FaceAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photos[0], next.getStringExtra("image_path"));
        assertEquals(Arrays.asList(photos[0]), next.getStringArrayListExtra("pathList"));
    }

    /** Rule: with finish_after_take and no target the path is returned; without it the camera stays. */
    @Test
    public void withoutATargetThePhotoIsReturnedAndWithoutFinishAfterTakeTheCameraStays() throws Exception {
        // Without target_activity no screen may be started; the path has to come back as the
        // camera's own RESULT_OK result.
        CameraActivity returning = open(cameraIntent(null));
        takePicture(returning);
        assertTrue(returning.isFinishing());
        assertNull(shadowOf(returning).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(returning).getResultCode());
        Intent result = shadowOf(returning).getResultIntent();
        assertTrue(new File(result.getStringExtra("image_path")).isFile());
        assertEquals(Arrays.asList(result.getStringExtra("image_path")), result.getStringArrayListExtra("pathList"));

        // Setting finish_after_take to false overrides the value cameraIntent put in, so the photo
        // is saved but the camera neither finishes nor starts anything.
        Intent plain = cameraIntent(ChangeHairActivity.class).putExtra("finish_after_take", false);
        CameraActivity staying = open(plain);
        takePicture(staying);
        assertFalse(staying.isFinishing());
        assertNull(shadowOf(staying).getNextStartedActivity());
    }

    @Test
    public void aPhotoThatCouldNotBeWrittenIsNeitherAnnouncedNorForwarded() throws Exception {
        CameraActivity camera = open(cameraIntent(ChangeHairActivity.class));
        // Deleting the photo directory and its files makes the write fail.
        File dir = new File(CameraActivity.PHOTO_PATHS);
        File[] photos = dir.listFiles();
        for (File file : photos == null ? new File[0] : photos) {
            file.delete();
        }
        dir.delete();
        dispatchPicture(camera);
        // Gives the failed save time to settle before checking that no toast, finish or forward
        // followed.
        TestSupport.runFor(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    /**
     * Captures the intent the hair tab button really starts, not one built by hand.
     */
    private static Intent cameraIntentFromHairTab(int button) throws Exception {
        Activity main = AppStart.launch();
        main.findViewById(R.id.tv_tab_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * finish_after_take is always true here; target_activity is added only when target is not
     * null.
     */
    private static Intent cameraIntent(Class<?> target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
        intent.putExtra("finish_after_take", true);
        return target == null ? intent : intent.putExtra("target_activity", target.getName());
    }

    private static CameraActivity open(Intent intent) {
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().visible().get();
    }

    /**
     * Hands a 40x30 JPEG to CameraView as its engine does when the device delivers a picture
     * (CameraView.mCameraCallbacks.dispatchOnPictureTaken), then waits for the photo to be saved.
     */
    private static void takePicture(CameraActivity camera) throws Exception {
        new File(CameraActivity.PHOTO_PATHS).mkdirs(); // PHOTO_PATHS was fixed by the first test's app
        dispatchPicture(camera);
        // Toasts were reset just before the dispatch, so only a toast from this picture can
        // satisfy the wait.
        TestSupport.waitFor(() -> "照片已保存".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void dispatchPicture(CameraActivity camera) throws Exception {
        // A solid 40x30 bitmap compressed to JPEG at quality 90 gives real image bytes for the
        // camera to decode and save.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // PictureResult.Stub is not public, so its constructor is opened by reflection and its
        // data field is filled with the JPEG.
        Class<?> stubType = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> constructor = stubType.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object stub = constructor.newInstance();
        stubType.getField("data").set(stub, jpeg.toByteArray());
        // mCameraCallbacks is CameraView's private callback object; calling its
        // dispatchOnPictureTaken plays the part of the engine delivering a picture.
        Field field = CameraView.class.getDeclaredField("mCameraCallbacks");
        field.setAccessible(true);
        Object callbacks = field.get(camera.findViewById(R.id.camera));
        Method dispatch = callbacks.getClass().getMethod("dispatchOnPictureTaken", stubType);
        dispatch.setAccessible(true);
        // Clearing toasts first means later checks see only toasts caused by this picture.
        ShadowToast.reset();
        dispatch.invoke(callbacks, stub);
    }
}
