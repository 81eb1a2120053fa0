/*
 * Each test starts from the platform state built in setUp. That state is one enterprise, shipment
 * S100 under C01 with tag NFC-1 and one pickup image, and invoices INV-1 and INV-2 for C01 plus
 * INV-3 for C02. ConfigDao is pointed at that server and enterprise. Task tests execute a task,
 * call idle, then check the Result listener and what the server recorded. Timer tests start a
 * singleton timer and poll with await, because the timer fires on its own thread. tearDown stops
 * all three timers and the server so none outlives its test.
 */
package com.beltara.mdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.beltara.mdp.b.CheckNfcRequest;
import com.beltara.mdp.b.ConfirmInvoiceRequest;
import com.beltara.mdp.c.AppRunningStatusUploadTimer;
import com.beltara.mdp.c.LocationUploadTimer;
import com.beltara.mdp.c.LogUploadTimer;
import com.beltara.mdp.callback.OnDownloadResultListener;
import com.beltara.mdp.callback.OnResultListener;
import com.beltara.mdp.dao.ConfigDao;
import com.beltara.mdp.dao.LocationDao;
import com.beltara.mdp.entity.LocationDBModel;
import com.beltara.mdp.response.GetInvoicesResponse;
import com.beltara.mdp.task.CheckNfcTask;
import com.beltara.mdp.task.ConfirmInvoiceTask;
import com.beltara.mdp.task.DeleteImageTask;
import com.beltara.mdp.task.DownloadImageTask;
import com.beltara.mdp.task.GetImageNamesTask;
import com.beltara.mdp.task.GetInvoicesTask;
import com.beltara.mdp.util.DateUtil;
import com.beltara.mdp.util.LogUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.TimerTask;

import stub.platform.PlatformServer;

/**
 * The SDK's tasks and timers as a caller uses them, against the platform stand-in. AsyncTask work
 * runs directly on the calling thread (the test's, or a timer's), and idle() then delivers the
 * results posted to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPlatformTest {

    /** A 2x3 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAIAAAA2iEnWAAAAEElEQVR4nGP4z8AARAwoFABE0AX7pM/egAAAAABJRU5ErkJggg==");

    private Context ctx;
    private PlatformServer platform;
    /**
     * JUnit builds a new test instance for every test method, so this listener starts empty in
     * each test.
     */
    private final Result result = new Result();

    /**
     * Records the last callback. success stays false after onFailure, and code and message stay
     * null after onSuccess.
     */
    static class Result implements OnResultListener, OnDownloadResultListener {
        boolean success;
        Object data;
        String code;
        String message;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onSuccess(Object data) {
            success = true;
            this.data = data;
        }

        @Override
        public void onFailure(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Allowed to throw, so polled checks can read the DAO or the log file without wrapping
     * exceptions.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    @Before
    public void setUp() throws Exception {
        // Set before any task executes, so every test in the class gets the synchronous executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ctx = RuntimeEnvironment.getApplication();
        platform = new PlatformServer();
        platform.addEnterprise("key-1", "secret-1", "CARRIER1");
        platform.addShipment("C01", "S100", "NFC-1");
        platform.addImage("S100", "pickup", "IMG1", "jpg", PNG);
        platform.addInvoice("C01", "INV-1");
        platform.addInvoice("C01", "INV-2");
        // C02's invoice exists so the confirm error test has an invoice from outside the caller's
        // enterprise.
        platform.addInvoice("C02", "INV-3");
        ConfigDao config = new ConfigDao();
        // Tasks and timers take the platform address and enterprise credentials from ConfigDao, so
        // these two writes decide which server they call and as whom.
        config.setPlatformAddress(ctx, platform.address());
        config.setEnterprise(ctx, "key-1", "secret-1", "CARRIER1");
    }

    @After
    public void tearDown() {
        // The timers are singletons, so one left running would keep firing into the next test
        // against a stopped server.
        LocationUploadTimer.getInstance().stopUploadTimer();
        LogUploadTimer.getInstance().stopUploadTimer();
        AppRunningStatusUploadTimer.getInstance().stopUploadTimer();
        platform.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Condition condition) throws Exception {
        // Polls up to 500 times at 20 ms, about 10 seconds, then asserts once more, so a condition
        // that is still false fails the test there.
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.holds());
    }

    private Result checkNfc(String nfcId) {
        // A fresh Result per call keeps two checks in one test from seeing each other's outcome.
        Result nfc = new Result();
        CheckNfcRequest request = new CheckNfcRequest();
        request.setNfcId(nfcId);
        request.setShipmentCode("S100");
        new CheckNfcTask(ctx, nfc, "S100").execute(request);
        idle();
        return nfc;
    }

    private void confirm(String invoiceCode) {
        ConfirmInvoiceRequest request = new ConfirmInvoiceRequest();
        request.setDriverInvoiceCode(invoiceCode);
        request.setEnterpriseCode("C01");
        new ConfirmInvoiceTask(ctx, "C01", result).execute(request);
        idle();
    }

    // ---- tasks ----

    @Test
    public void checkNfcMatchesTheShipmentsTag() {
        assertTrue(checkNfc("NFC-1").success);
        // NFC-2 is not S100's tag, so the task is expected to report failure with code OB010502.
        assertEquals("OB010502", checkNfc("NFC-2").code);
    }

    @Test
    public void confirmInvoiceConfirmsIt() {
        confirm("INV-1");
        assertTrue(result.success);
        // The server records status 1 for a confirmed invoice.
        assertEquals(Integer.valueOf(1), platform.invoiceStatus("INV-1"));
    }

    @Test
    public void getInvoicesListsTheEnterprisesWaitingInvoices() {
        new GetInvoicesTask(ctx, "C01", result).execute(0, 1, 10);
        idle();
        List<GetInvoicesResponse.Invoice> invoices = ((GetInvoicesResponse) result.data).getInvoices();
        // Only C01's two invoices come back, since INV-3 belongs to C02. INV-2 at index 1 matches
        // the order in which addInvoice was called.
        assertEquals(2, invoices.size());
        assertEquals("INV-2", invoices.get(1).getDriverInvoiceCode());
    }

    @Test
    public void getImageNamesListsTheShipmentsImages() {
        new GetImageNamesTask(ctx, result).execute("C01", "S100", "pickup");
        idle();
        assertEquals(Arrays.asList("IMG1"), result.data);
    }

    @Test
    public void downloadImageGivesTheImageAsBase64() {
        new DownloadImageTask(ctx, result).execute("C01", "S100", "pickup", "jpg", "IMG1");
        idle();
        // The image arrives as a Base64 string, and it decodes to the stored 2×3 image.
        byte[] jpeg = Base64.getDecoder().decode((String) result.data);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(2, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
    }

    @Test
    public void deleteImageRemovesIt() {
        new DeleteImageTask(ctx, "IMG1", result).execute("C01", "S100", "pickup", "jpg");
        idle();
        assertTrue(result.success);
        assertTrue(platform.imageNames("S100", "pickup").isEmpty());
    }

    // ---- timers ----

    @Test
    public void locationTimerUploadsStoredLocationsAndRemovesThem() throws Exception {
        LocationDao dao = new LocationDao(ctx);
        // Two fixes 60000 ms apart. Both must be uploaded and then removed from the local table.
        dao.save(new LocationDBModel(1700000000000L, 120.15, 30.28, 1));
        dao.save(new LocationDBModel(1700000060000L, 120.16, 30.29, 1));
        LocationUploadTimer.getInstance().start(ctx);
        await(() -> platform.locations().size() == 2 && dao.findOldest(10).isEmpty());
        dao.close();
        JsonObject first = platform.locations().get(0);
        // The expected time is formatted with DateUtil.dateFormat, so the check holds whatever
        // pattern and zone that formatter uses.
        assertEquals(DateUtil.dateFormat.format(1700000000000L), first.get("locationTime").getAsString());
        assertEquals(120.15, first.get("longitude").getAsDouble(), 1e-9);
        // CARRIER1 comes from the enterprise set in setUp, not from the stored location.
        assertEquals("CARRIER1", first.get("enterpriseCode").getAsString());
    }

    @Test
    public void logTimerSendsTheSdkLogAndDropsWhatWasSent() throws Exception {
        LogUtil.i("TEST", "line to upload");
        LogUploadTimer.getInstance().start(ctx);
        // Done only once the server has one log and the local log no longer holds the uploaded
        // line.
        await(() -> platform.logs().size() == 1
                && !new String(LogUtil.readLog(ctx), StandardCharsets.UTF_8).contains("line to upload"));
        assertTrue(platform.logs().get(0).contains("I/TEST: line to upload"));
    }

    @Test
    public void appStatusTimerReportsTheRunningApp() throws Exception {
        AppRunningStatusUploadTimer.getInstance().start(ctx);
        await(() -> platform.statusReports().size() == 1);
        // The report names the running app by its package name.
        assertEquals(ctx.getPackageName(), platform.statusReports().get(0).get("packageName").getAsString());
    }

    // ---- error paths ----

    @Test
    public void platformErrorCodeReachesOnFailure() {
        confirm("INV-3"); // another enterprise's invoice
        // The platform's error code reaches onFailure unchanged, and success stays false.
        assertEquals("OB020001", result.code);
        assertFalse(result.success);
    }

    @Test
    public void refusedTokenReachesCheckNfcWithItsCodeAndMessage() {
        // Replacing the secret makes the platform refuse the token; the test expects that
        // refusal's code and message from the NFC check.
        new ConfigDao().setEnterprise(ctx, "key-1", "wrong secret", "CARRIER1");
        Result nfc = checkNfc("NFC-1");
        assertEquals("AU000001", nfc.code);
        assertEquals("企业认证失败", nfc.message);
    }

    @Test
    public void logTimerWithWifiOnlyAndWifiNotConnectedSchedulesNothing() throws Exception {
        // Limits log upload to Wi-Fi. The network set up below then keeps the timer from being
        // scheduled.
        new ConfigDao().setLogUploadOnlyWifi(ctx, true);
        // Wi-Fi switched on (available) but not connected; the active network is mobile data
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LogUploadTimer.getInstance().start(ctx);
        // timerTask is a private static field, hence get(null).
        Field task = LogUploadTimer.class.getDeclaredField("timerTask");
        task.setAccessible(true);
        // cancel() is true only for a task that was scheduled
        assertFalse(((TimerTask) task.get(null)).cancel());
    }
}
