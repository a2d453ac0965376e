/*
 * Robolectric tests that drive PlatformManager against a mocked PlatformCore channel, a mocked
 * game IFoxMsdkCallback, NewSdkManager and a local SdkServer whose URL goes into the activity's
 * meta-data. start writes the is_new preference, then calls setPlatform and doInit, so a test can
 * switch between the channel path (false) and the new-SDK path (true) partway through. Results
 * arriving from HTTP worker threads are awaited with until, which idles the main looper between
 * attempts.
 */
package com.torvato.sdk.m.controller;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;

import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.m.interfaces.*;
import com.torvato.sdk.m.model.MConfigManager;
import com.torvato.sdk.s.app.NewSdkManager;
import com.torvato.sdk.s.server.SdkServer;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own activity, mocks, manager and
     * meta Bundle.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);
    IFoxMsdkCallback game = mock(IFoxMsdkCallback.class);
    PlatformCore channel = mock(PlatformCore.class);
    PlatformManager manager = new PlatformManager();
    NewSdkManager newSdk = NewSdkManager.getInstance();
    SdkServer server;
    Bundle meta = new Bundle();

    @Before
    public void setUp() throws Exception {
        server = new SdkServer();
        meta.putString("server_url", server.url);
        meta.putString("game_key", "key");
        // Tests later change this same Bundle, by removing game_key or setting show_exit, to
        // change what the code under test reads.
        activity.getApplicationInfo().metaData = meta;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void start(boolean isNew) {
        MConfigManager.setIsNewPay(activity, isNew);
        manager.setPlatform(channel, activity);
        manager.doInit(activity, "", game);
    }

    void until(Runnable check) throws Exception {
        // Up to 500 attempts with 10 ms sleeps, about 5 seconds in all, idling the main looper
        // each time so posted runnables run. The final call outside the loop lets the last
        // AssertionError fail the test.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                Thread.sleep(10);
            }
        }
        check.run();
    }

    HashMap<String, String> params(String value) {
        HashMap<String, String> params = new HashMap<>();
        // Single-entry maps compare by equals, so params("r") built twice matches as a mock
        // argument.
        params.put("", value);
        return params;
    }

    @Test
    public void init() {
        start(false);
        verify(channel).mInit(activity);
        start(true);
        meta.remove("game_key");
        start(true);
        // verify without times means exactly once. onInitSuccess is expected from the second start
        // and onInitFail from the third, after game_key is removed.
        verify(game).onInitSuccess();
        verify(game).onInitFail(any());
    }

    @Test
    public void login() throws Exception {
        start(false);
        manager.userLogin(activity);
        verify(channel).mUserLogin(activity);
        MLoginCallback login = mock(MLoginCallback.class);
        manager.mLoginSuccess("sign", login);
        // mLoginSuccess is expected to send the sign to the server and hand back a Bundle carrying
        // "sign". After server.stop, the same call must end in onFail.
        until(() -> verify(login).onSuccess(argThat(b -> "sign".equals(b.getString("")))));
        server.stop();
        manager.mLoginSuccess("sign", login);
        until(() -> verify(login).onFail(any()));
        start(true);
        manager.userLogin(activity);
        // No until is used here, so the new-SDK login must report onLoginSuccess synchronously.
        verify(game).onLoginSuccess(any());
    }

    @Test
    public void userSwitch() {
        start(false);
        manager.userSwitch(activity);
        verify(channel).mUserSwitch(activity);
        start(true);
        manager.userSwitch(activity);
        newSdk.switchAccount();
        newSdk.logout();
        manager.userLogin(activity);
        // Three switch successes are expected, one each from the explicit userSwitch, from
        // switchAccount, and from the login that follows logout.
        verify(game, times(3)).onUserSwitchSuccess(any());
    }

    @Test
    public void userLogout() {
        start(false);
        manager.userLogout(activity);
        verify(channel).mUserLogout(activity);
        start(true);
        newSdk.logout();
        // Two logout successes are expected across the channel-mode call and the new-SDK logout.
        verify(game, times(2)).onLogoutSuccess();
    }

    @Test
    public void userPay() throws Exception {
        start(false);
        // A null params map must not throw, and is expected to produce the first onPayFail.
        manager.userPay(activity, null);
        HashMap<String, String> params = params("");
        manager.userPay(activity, params);
        // Clicking item 0 picks "6", which MoneySelectCallback stores in params before calling
        // userPay again, so the channel receives the same map.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        until(() -> verify(channel).mUserPay(activity, params));
        MResultCallback result = mock(MResultCallback.class);
        manager.mQueryOrder("6", "", "", result);
        // Trade number "6" is not yet in paidTradeNos, so this query gives the second onPayFail.
        until(() -> verify(game, times(2)).onPayFail(any()));
        server.paidTradeNos.add("6");
        manager.mQueryOrder("6", "", "", result);
        until(() -> verify(game).onPaySuccess(any()));
        server.payPage = true;
        manager.userPay(activity, params("6"));
        // With payPage set, the pay flow is expected to store is_new as true and show a dialog;
        // cancelling that dialog gives the third onPayFail.
        until(() -> assertTrue(MConfigManager.getIsNewLogin(activity)));
        ShadowDialog.getLatestDialog().cancel();
        until(() -> verify(game, times(3)).onPayFail(any()));
        newSdk.paid = true;
        manager.userPay(activity, params("order"));
        // With paid set, success is synchronous, and the order id "order" must be in the success
        // Bundle.
        verify(game).onPaySuccess(argThat(b -> "order".equals(b.getString(""))));
    }

    void exit(boolean isNew) {
        start(isNew);
        manager.doExitGame(activity);
        // Clicks the exit dialog's positive button, then idles the looper so that callbacks posted
        // by the exit run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitGame() {
        // show_exit 1 is expected to delegate exit to the channel. With 0 the SDK's own dialog is
        // used, and both the channel-path and new-SDK exits must report onExitSuccess and finish
        // the activity.
        meta.putInt("show_exit", 1);
        start(false);
        manager.doExitGame(activity);
        verify(channel).mExitGame(activity);
        meta.putInt("show_exit", 0);
        exit(false);
        exit(true);
        verify(game, times(2)).onExitSuccess();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleReports() throws Exception {
        start(false);
        manager.roleLevelUp(params("r"));
        manager.roleCreate(params("r"));
        manager.roleEnterGame(params("r"));
        manager.roleChangeName(params("r"));
        // Role attributes are expected to reach SdkStorage, so role_id is read back from
        // "sdk_storage".
        assertEquals("r", activity.getSharedPreferences("sdk_storage", 0).getString("role_id", null));
        manager.roleCreate(params(""));
        // The params("") role report is expected to produce exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        verify(channel).mRoleUpgrade(any());
        verify(channel).mRoleEnterGame(params("r"));
        verify(channel).mRoleUpdate(params("r"));
        verify(channel).mRoleCreate(params("r"));
        // The expected request entry is the /info/ path followed by the JSON body of the role map.
        until(() -> assertTrue(server.requests.contains("/info/ {\"\":\"r\"}")));
    }

    @Test
    public void serverSelect() throws Exception {
        start(true);
        manager.serverSelect(params("new"));
        start(false);
        manager.serverSelect(params("channel"));
        // Only the channel-mode select may reach the server; the new-SDK select must send nothing.
        until(() -> assertEquals("[/info/ {\"\":\"channel\"}]", server.requests.toString()));
    }

    @Test
    public void userNameAuth() {
        start(true);
        manager.openUserNameAuth(activity, true);
        // openUserNameAuth still goes to the channel after start(true), while openUserNameAuth4S
        // goes to NewSdkManager.
        verify(channel).mOpenUserNameAuth(activity, true);
        manager.openUserNameAuth4S(activity, false);
        assertTrue(newSdk.userNameAuthAsked);
    }

    @Test
    public void lifecycle() throws Exception {
        // For each mOnX in PlatformCore, the test finds PlatformManager.onX with the same
        // parameter types and calls it in both modes. It then checks that the channel saw the call
        // exactly once with the same arguments.
        for (Method twin : PlatformCore.class.getMethods()) {
            if (twin.getName().startsWith("mOn")) {
                Class<?>[] types = twin.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < args.length; i++) {
                    // int parameters get their index, arrays get null and other types get a mock.
                    // For example, mOnActivityResult is called with (0, 1, a mock Intent).
                    args[i] = types[i] == int.class ? i : types[i].isArray() ? null : mock(types[i]);
                }
                Method call = PlatformManager.class.getMethod("o" + twin.getName().substring(2), types);
                start(true);
                call.invoke(manager, args);
                start(false);
                call.invoke(manager, args);
                // Invoking the method on verify(channel) turns this reflective call into a
                // verification of that exact call.
                twin.invoke(verify(channel), args);
            }
        }
        // There are ten mOn methods, each with one start(false), and mInit is expected once per
        // start(false), so ten in all.
        verify(channel, times(10)).mInit(activity);
    }
}
