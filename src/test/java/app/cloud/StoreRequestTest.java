package app.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.ProductCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bean.CategoryListResponse;
import app.bean.MallList;
import app.bean.UserList;
import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.LoginBean;
import app.bean2.LoginSettingBean;
import app.bean2.ShopLoginSettingBean;
import app.bean2.SupplierInfoBean;
import app.net.list.ProductCategoryListResponse;
import server.StoreServer;

/**
 * Requests as the screens make them: the body wrapped by BaseApp, posted by HttpHelper to the server
 * stand-in (started here on a free loopback port, with the example data), the reply read with the
 * app's own response beans on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRequestTest {

    private final Gson gson = new Gson();
    private StoreServer server;
    private Context context;

    /** What one request reported back. */
    private static class Outcome {
        String success, failure, error;
        boolean done;
    }

    @Before
    public void startServer() throws Exception {
        server = new StoreServer();
        int port = server.start("stubs/server/example-data.json", 0);
        ApiConstants.pointAt(null, port);
        context = RuntimeEnvironment.getApplication();
        Hawk.put("user_phone", "4000000000");
        Hawk.put("user_id", "1001");
        Hawk.put("token", "t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Outcome post(String url, String body) throws InterruptedException {
        Outcome o = new Outcome();
        Thread main = Thread.currentThread();
        HttpHelper.postJson(url, body, context, false, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String reply) {
                assertEquals(main, Thread.currentThread());
                o.success = reply;
                o.done = true;
            }

            @Override
            public void onFailure(String msg) {
                o.failure = msg;
                o.done = true;
            }

            @Override
            public void onError(String err) {
                o.error = err;
                o.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!o.done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", o.done);
        return o;
    }

    private static String store(String user_ip, String path) {
        return ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + path;
    }

    @Test
    public void cloudGivesTheStoreServerWhichAnswersTheMallQuery() throws Exception {
        LoginSettingBean who = new LoginSettingBean();
        who.setUserPhone("4000000000");
        who.setOperation("GET_USER_INFO");
        Outcome cloud = post(ApiConstants.zmCloudApiUrl,
                BaseApp.buildSignedPostJson("4000000000", "1001", gson.toJson(who), ApiConstants.cloudUserManager));
        UserList users = gson.fromJson(cloud.success, UserList.class);
        String userIp = users.data.get(0).userIp;
        assertEquals("127.0.0.1", userIp);

        ShopLoginSettingBean mall = new ShopLoginSettingBean();
        mall.operation = "MALL_ID";
        mall.mallId = "00010001";
        Outcome reply = post(store(userIp, ApiConstants.sellQueryApi),
                BaseApp.encryptPostBody(gson.toJson(mall), ApiConstants.getMallInfo));
        MallList malls = gson.fromJson(reply.success, MallList.class);
        assertEquals(1, malls.data.size());
        assertEquals("示例便利店", malls.data.get(0).mallName);
        assertEquals("0001", malls.data.get(0).areaId);
    }

    @Test
    public void addedCategoryShowsInTheNextQuery() throws Exception {
        AddOrUpDataFlPostBean add = new AddOrUpDataFlPostBean();
        add.oper = "ADD";
        add.clsId = "0301";
        add.clsName = "文具用品";
        add.pclsId = "03";
        Outcome saved = post(store("127.0.0.1", ApiConstants.sellManagerApi),
                BaseApp.encryptPostBody(gson.toJson(add), ApiConstants.proClsManager));
        assertNull(saved.failure);

        SupplierInfoBean query = new SupplierInfoBean();
        query.operation = "ALL";
        query.searchStr = "文具";
        query.pageSize = "" + ApiConstants.pageSize;
        query.nowPage = "" + ApiConstants.initialPage;
        Outcome found = post(store("127.0.0.1", ApiConstants.sellQueryApi),
                BaseApp.encryptPostBody(gson.toJson(query), ApiConstants.getProClsInfo));
        CategoryListResponse list = gson.fromJson(found.success, CategoryListResponse.class);
        assertEquals(1, list.categories.size());
        assertEquals("0301", list.categories.get(0).clsId);
        assertEquals("03", list.categories.get(0).parentClsId);
        // The envelope named the signed-in user (Hawk user_id 1001), who is recorded as the writer.
        ProductCategory row = gson.fromJson(found.success, ProductCategoryListResponse.class).items.get(0);
        assertEquals("管理员", row.getCreatUserName());
    }

    @Test
    public void refusedLoginReachesOnFailure() throws Exception {
        LoginBean login = new LoginBean();
        login.userId = "1001";
        login.userPassword = "wrong";
        login.mallId = "00010001";
        Outcome reply = post(store("127.0.0.1", ApiConstants.sellManagerApi),
                BaseApp.encryptPostBody(gson.toJson(login), ApiConstants.userLogin));
        assertNull(reply.success);
        assertEquals("用户名或密码错误", reply.failure);
    }
}
