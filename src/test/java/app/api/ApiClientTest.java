/*
 * Robolectric tests of the API client's product and message services, plus one test against a
 * throwaway HTTP server. The client lives in the static ApiClient.instance, and both hooks clear
 * it. So each test's getInstance builds a new client that reads the system properties set at that
 * moment. The after hook also clears the audit property so it cannot leak into the next test.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evralix.wifiboost.Clocks;
import com.intbull.base.api.bean.WuliFeedsMessage;
import com.intbull.base.api.bean.WuliResp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.api.convert.DataParseException;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void startServers() throws Exception {
        Clocks.startStandIns();
        ApiClient.instance = null;
    }

    @After
    public void forgetClient() {
        ApiClient.instance = null;
        System.clearProperty("localserver.audit");
    }

    @Test
    public void productInfoCarriesTheAuditFlag() {
        assertEquals(false, ApiClient.getInstance().getProductService().fetchProductInfo().blockingFirst().data.audit);
        // The same client is reused for both calls, so the property changes the served answer, not
        // the client.
        System.setProperty("localserver.audit", "true");
        assertEquals(true, ApiClient.getInstance().getProductService().fetchProductInfo().blockingFirst().data.audit);
    }

    @Test
    public void messagesComePagedWithTheirLayouts() {
        WuliMessageService service = ApiClient.getInstance().getWuliService();
        WuliResp<WuliFeedsMessage> first = service.fetchWuliMessages("api-test", "u1").blockingFirst();
        assertEquals(0, first.code);
        // The first call returns items 1 to 6, so the second call starts at 7.
        assertEquals(6, first.data.size());
        assertEquals("api-test news 1", first.data.get(0).title);
        assertEquals("THREE", first.data.get(0).layouts.get(0).layoutType);
        assertEquals(3, first.data.get(0).layouts.get(0).images.size());
        assertEquals("SINGLE", first.data.get(1).layouts.get(0).layoutType);
        assertTrue(first.data.get(2).shareLink.endsWith("/article/api-test/2"));
        assertEquals("api-test news 7", service.fetchWuliMessages("api-test", "u1").blockingFirst().data.get(0).title);
    }

    @Test
    public void aBodyThatIsNoJsonObjectIsADataParseException() throws Exception {
        // Port 0 lets the system pick a free loopback port; the 7 passed to sendResponseHeaders is
        // the exact byte length of the body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 7);
            exchange.getResponseBody().write("no json".getBytes());
            exchange.close();
        });
        server.start();
        String api = System.getProperty("wifiboost.api.url");
        // Works only because the before hook cleared the client, so getInstance builds a new one
        // for this address.
        System.setProperty("wifiboost.api.url", "http://localhost:" + server.getAddress().getPort());
        try {
            ApiClient.getInstance().getProductService().fetchProductInfo().blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // blockingFirst rethrows the parse failure wrapped in a RuntimeException.
            assertTrue(e.getCause() instanceof DataParseException);
        } finally {
            System.setProperty("wifiboost.api.url", api);
            server.stop(0);
        }
    }
}
