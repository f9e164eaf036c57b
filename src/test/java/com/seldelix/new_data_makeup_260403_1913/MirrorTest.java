/*
 * Exercises the makeup mirror screen, with cameras registered through Robolectric's camera2
 * shadows. Each test registers its cameras with addCamera before openMirror launches the app and
 * then the mirror, and CameraX is shut down before and after every test. The first test grants the
 * camera through the app's own prompt, then checks that the front camera opens, the preview is
 * flipped and zoom toggles. The second runs with no camera and reads the mask's pixels back
 * through draw.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.MakeupMirrorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.Arrays;

/** The makeup mirror. Robolectric's camera2 shadows stand in for the device's cameras. */
@RunWith(RobolectricTestRunner.class)
public class MirrorTest {

    /** A camera as CameraX needs to see it: facing, level, output sizes and a zoom range. */
    private static void addCamera(String id, int facing) {
        // Both facings get the same hardware level, a 270 degree sensor orientation, a 1x to 4x
        // zoom range and 320x240 outputs, so LENS_FACING is the only thing that tells them apart.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(camera).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 4f));
        // 0x21 is the internal (HAL) format of JPEG.
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240))
                .addOutputSize(0x21, new Size(320, 240)).build());
        // The id is the camera2 id under which the manager lists this camera.
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera(id, camera);
    }

    private static MakeupMirrorActivity openMirror() throws Exception {
        TestSupport.startServer();
        Activity main = AppStart.launch();
        main.findViewById(R.id.img_bg1).performClick();
        // Robolectric only records the intent the click started, so the mirror activity is built
        // from it by hand.
        MakeupMirrorActivity mirror = Robolectric.buildActivity(MakeupMirrorActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        TestSupport.waitFor(() -> true);
        return mirror;
    }

    private static CameraState.Type state(CameraInfo camera) {
        CameraState state = camera.getCameraState().getValue();
        // getValue is null until CameraX has published a state; that case returns null instead of
        // failing.
        return state == null ? null : state.getType();
    }

    private static String text(Activity activity, int id) {
        // Joins the visible texts into a bracketed list string; for example, a single label 2x
        // reads as [2x].
        return TestSupport.visibleTexts(activity.findViewById(id)).toString();
    }

    /** CameraX is one per process: each test starts it afresh, so it sees that test's cameras. */
    @Before
    @After
    public void shutDownCameraX() {
        // Drains pending main-looper work first, so callbacks from the earlier binding run before
        // the shutdown.
        TestSupport.waitFor(() -> true);
        ListenableFuture<Void> done = ProcessCameraProvider.shutdown();
        // shutdown is asynchronous. Waiting for its future makes the next getInstance build a new
        // provider.
        TestSupport.waitFor(done::isDone);
    }

    @Test
    public void mirrorAsksForTheCameraThenShowsTheFrontPreviewMirroredAndZooms() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        MakeupMirrorActivity mirror = openMirror();
        assertEquals("化妆镜", TestSupport.visibleTexts(mirror.getWindow().getDecorView()).get(0));
        View noCamera = mirror.findViewById(R.id.tv_no_camera);
        // Without the camera permission the no-camera view is shown, and clicking it is the way to
        // the prompt.
        assertEquals(View.VISIBLE, noCamera.getVisibility());

        noCamera.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.visibleTexts(prompt.getWindow().getDecorView()).contains("需要使用摄像头权限以开启化妆镜功能，点击确定查看授权详细信息"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        ShadowActivity.PermissionsRequest request = shadowOf(mirror).getLastRequestedPermission();
        // The only permission requested must be the camera.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        shadowOf(mirror.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not call back on its own. The grant is recorded and the result
        // delivered with 0, which means granted.
        mirror.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(mirror).get();
        CameraInfo front = provider.getCameraInfo(CameraSelector.DEFAULT_FRONT_CAMERA);
        // Binding completes asynchronously after the permission result. The front camera reaching
        // OPEN shows the mirror bound it; the back camera must stay unopened.
        TestSupport.waitFor(() -> state(front) == CameraState.Type.OPEN);
        assertEquals(View.GONE, noCamera.getVisibility());
        assertNotEquals(CameraState.Type.OPEN, state(provider.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA)));

        View preview = mirror.findViewById(R.id.preview_view);
        // A scaleX of -1 flips the preview horizontally, as a mirror does; the mirror button sets
        // it back to 1.
        assertEquals(-1f, preview.getScaleX(), 0f);
        mirror.findViewById(R.id.btn_control_mirror).performClick();
        assertEquals(1f, preview.getScaleX(), 0f);
        mirror.findViewById(R.id.btn_control_zoom).performClick();
        // Each zoom change applies asynchronously, so each press waits for the ratio. 2x lies
        // inside the 1 to 4 range set in addCamera, and a second press returns to 1x.
        TestSupport.waitFor(() -> front.getZoomState().getValue().getZoomRatio() == 2f);
        assertEquals("[2x]", text(mirror, R.id.tv_control_zoom));
        mirror.findViewById(R.id.btn_control_zoom).performClick();
        TestSupport.waitFor(() -> front.getZoomState().getValue().getZoomRatio() == 1f);
        assertEquals("[1x]", text(mirror, R.id.tv_control_zoom));
    }

    /** Where CameraX finds no camera to bind, the no-camera view shows and the mask still works. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void maskDrawsEachShapeAndTheFillLightWithoutACamera() throws Exception {
        // The permission is granted but no camera is registered, so CameraX has nothing to bind
        // and the no-camera view must appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MakeupMirrorActivity mirror = openMirror();
        TestSupport.waitFor(() -> mirror.findViewById(R.id.tv_no_camera).getVisibility() == View.VISIBLE);
        View mask = mirror.findViewById(R.id.mask_view);
        // Points as fractions of the shape's half width from the centre: a square's corner, above
        // the circle inside the tall shapes, and the tall rect's corner; 1 = the preview shows.
        float[][] points = {{0.9f, 0.9f}, {0f, -1.08f}, {0.9f, -1.08f}};
        int[] buttons = {R.id.btn_shape_circle, R.id.btn_shape_oval, R.id.btn_shape_square, R.id.btn_shape_rect};
        String[] clear = {"000", "010", "100", "111"};
        for (int shape = 0; shape < 4; shape++) {
            mirror.findViewById(buttons[shape]).performClick();
            Bitmap drawn = draw(mask);
            // half is 40% of the smaller side. For example, a 500x1000 mask gives 200, and the
            // tall rect's corner point then lands at (250 + 180, 500 - 216) = (430, 284).
            float half = Math.min(mask.getWidth(), mask.getHeight()) * 0.4f;
            StringBuilder seen = new StringBuilder();
            for (float[] p : points) {
                int pixel = drawn.getPixel((int) (mask.getWidth() / 2f + p[0] * half), (int) (mask.getHeight() / 2f + p[1] * half));
                // A fully transparent pixel (0) is part of the cut-out and is recorded as 1; any
                // painted pixel is recorded as 0.
                seen.append(pixel == 0 ? 1 : 0);
            }
            // Each string reads the three points in order. For example, the oval's 010 clears only
            // the point above the circle, and the square's 100 clears only its own corner.
            assertEquals(clear[shape], seen.toString());
            assertEquals(0, drawn.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));
            // Every shape leaves the centre clear, and the pixel at (1, 1) keeps the translucent
            // black dim.
            assertEquals(0x99000000, drawn.getPixel(1, 1));
        }
        mirror.findViewById(R.id.btn_control_light).performClick();
        // With the fill light on, the area outside the shape is opaque white, the control's label
        // changes and the window brightness is 1, the maximum.
        assertEquals(0xFFFFFFFF, draw(mask).getPixel(1, 1));
        assertEquals("[补光关]", text(mirror, R.id.tv_control_light));
        assertEquals(1f, mirror.getWindow().getAttributes().screenBrightness, 0f);
        mirror.findViewById(R.id.btn_control_light).performClick();
        assertEquals(0x99000000, draw(mask).getPixel(1, 1));
        assertEquals("[补光开]", text(mirror, R.id.tv_control_light));
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Under NATIVE graphics the canvas holds real pixels, which the mask test reads back.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
