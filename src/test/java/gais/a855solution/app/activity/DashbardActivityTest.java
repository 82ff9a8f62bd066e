/*
 * Robolectric tests of the dashboard reached by logging in through AppTest's helpers against the
 * test school server. Each test acts as a user does, tapping tiles, drawer items or dialog
 * buttons, then checks what the screen shows, which toast appeared or which activity started. Tile
 * positions are menu positions, with tile() skipping the banner header row. Tiles 6, 10 and 11
 * open the QR code, the password dialog and sign out.
 */
package gais.a855solution.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.login.LoginActivity;
import gais.a855solution.app.utils.AppLoginReference;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashbardActivityTest extends AppTest {

    @Test
    public void dashboardShowsBannersTilesAndADrawerOpeningWhatTheTilesOpen() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        RecyclerView grid = dashboard.findViewById(R.id.mRcylerView);
        // Waits for three indicator children, taken here to mean the server's three banners have
        // arrived, before reading any slide.
        waitFor(() -> slider(grid).getPagerIndicator().getChildCount() == 3);
        SliderLayout slider = slider(grid);
        // Stopped so the slider cannot move between setCurrentPosition and getCurrentSlider.
        slider.stopAutoCycle();
        for (int i = 0; i < 3; i++) {
            slider.setCurrentPosition(i, false);
            // Positions count from 0 and file names from 1, so position 0 expects banner_1.png on
            // the server's port.
            assertEquals("http://localhost:" + server.port() + "/images/banner_" + (i + 1) + ".png", slider.getCurrentSlider().getUrl());
        }

        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("Sok Dara", text(header, R.id.mAccountTitle));
        ImageView photo = header.findViewById(R.id.profile_image_drawer);
        // The drawer photo arrives later, so the check waits for a bitmap 64 pixels wide instead
        // of testing once.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 64);

        // One banner header row plus twelve tiles, with tile n matching drawer menu item n.
        assertEquals(1 + 12, grid.getAdapter().getItemCount());
        for (int pos = 0; pos < 12; pos++) {
            MenuItem item = nav.getMenu().getItem(pos);
            View tile = tile(dashboard, pos);
            assertEquals(item.getTitle().toString(), text(tile, R.id.LawTitleTextView));
            int icon = shadowOf(((ImageView) tile.findViewById(R.id.mLawImageView)).getDrawable()).getCreatedFromResId();
            // Checked for non-zero first, so two drawables with no recorded resource cannot pass
            // the equality below as 0 == 0.
            assertTrue(icon != 0);
            assertEquals(shadowOf(item.getIcon()).getCreatedFromResId(), icon);
            // Tile 11 signs out and would finish the dashboard, so it is checked through
            // nav_signout after the loop instead.
            if (pos == 11) {
                break;
            }
            click(tile);
            // opened() consumes the started intent, so the drawer action below is compared only
            // against what it opens itself.
            String byTile = opened(dashboard);
            nav.getMenu().performIdentifierAction(item.getItemId(), 0);
            assertEquals(byTile, opened(dashboard));
        }
        nav.getMenu().performIdentifierAction(R.id.nav_signout, 0);
        assertTrue(dashboard.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodeTileShowsTheFamilyIdAsAQrCode() throws Exception {
        Activity qr = openTile(logIn(CARD, PASSWORD), 6);

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.mGenerateQRCode)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the ARGB pixels into black and white for QRCodeReader, which
        // throws if it finds no code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // The decoded text must be the family id that the logged-in card has on the test server.
        assertEquals("1", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void changePasswordChangesItOnTheServerAndSignsOut() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        Dialog dialog = changePassword(dashboard, PASSWORD, "4321", "4321");

        waitFor(dashboard::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(next(dashboard) instanceof LoginActivity);
        // Logging in with the new password shows the server itself changed, not only the app.
        assertTrue(logIn(CARD, "4321") instanceof DashbardActivity);
    }

    @Test
    public void changePasswordRefusesEmptyOrUnconfirmedFieldsAndAWrongOldPassword() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        Dialog dialog = changePassword(dashboard, "", "", "");
        // Each later fill fixes the previous problem, so the toasts show the checks in order: old
        // password, new password, then confirmation.
        assertEquals("Old Password is empty", ShadowToast.getTextOfLatestToast());
        fillAndSend(dialog, PASSWORD, "", "");
        assertEquals("New Password is empty", ShadowToast.getTextOfLatestToast());
        fillAndSend(dialog, PASSWORD, "4321", "4322");
        assertEquals("Confirm password not match.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("nothing sent: no progress dialog", dialog, ShadowDialog.getLatestDialog());

        fillAndSend(dialog, "0000", "4321", "4321");
        // Only the wrong old password reaches the server, so its toast is the fourth and arrives
        // asynchronously. The dialog stays open and no sign-out follows.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("The old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void bannerErrorStatusEndsTheWait() throws Exception {
        logIn(CARD, PASSWORD);
        // Opening the returned gate at once makes every later request get a 500 with an empty body
        // without delay.
        answerAll(500, "").countDown();
        Activity dashboard = start(DashbardActivity.class);

        waitFor(() -> dashboard.findViewById(R.id.pBLoading).getVisibility() == View.GONE);
    }

    @Test
    public void dashboardListensForPushesOnceAfterPauses() throws Exception {
        // Clears the shared broadcast manager so receivers registered by earlier tests in this JVM
        // are not counted.
        field(LocalBroadcastManager.class, "mInstance").set(null, null);
        Activity dashboard = logIn(CARD, PASSWORD);
        for (int i = 0; i < 2; i++) {
            new Instrumentation().callActivityOnPause(dashboard);
            new Instrumentation().callActivityOnResume(dashboard);
        }

        Map<?, ?> actions = (Map<?, ?>) field(LocalBroadcastManager.class, "mActions").get(LocalBroadcastManager.getInstance(app()));
        // Two pause and resume cycles still leave exactly one receiver for pushNotification, so
        // resuming does not register it again.
        assertEquals(1, ((List<?>) actions.get("pushNotification")).size());
    }

    @Test
    public void signOutReturnsToTheLoginScreenForGood() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        click(tile(dashboard, 11));

        assertTrue(dashboard.isFinishing());
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // After sign-out isLoginOut reads false, and a fresh login screen then stays open and
        // starts nothing.
        assertFalse(AppLoginReference.getConstant(app()).isLoginOut());

        Activity again = start(LoginActivity.class);
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Opens the change-password dialog from its tile, fills it and presses Change. */
    private static Dialog changePassword(Activity dashboard, String old, String pwd, String confirm) {
        click(tile(dashboard, 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        fillAndSend(dialog, old, pwd, confirm);
        return dialog;
    }

    private static void fillAndSend(Dialog dialog, String old, String pwd, String confirm) {
        ((TextView) dialog.findViewById(R.id.edold_password)).setText(old);
        ((TextView) dialog.findViewById(R.id.ednew_password)).setText(pwd);
        ((TextView) dialog.findViewById(R.id.passwordConfirm)).setText(confirm);
        click(dialog.findViewById(R.id.btn_changePwd));
    }

    private static SliderLayout slider(RecyclerView grid) {
        // Row 0 of the grid is the banner header holding the slider.
        return row(grid, 0).findViewById(R.id.sliderAdvertise);
    }

    /** What the dashboard opened last: a screen with its mode, or the change-password dialog. */
    private static String opened(Activity dashboard) {
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        if (intent != null) {
            // Including the TO_STUDENT_SELECT extra makes the same class opened in different modes
            // compare unequal. A missing extra appears as null.
            return intent.getComponent().getClassName() + " " + intent.getStringExtra("TO_STUDENT_SELECT");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissed so the next call's isShowing check fails unless a new dialog has been opened.
        dialog.dismiss();
        return "dialog " + (dialog.findViewById(R.id.btn_changePwd) != null);
    }
}
