/*
 * Checks AppDetails.AbTest.pickByWeight on weight lists parsed from JSON with AppDetails' own
 * Gson. A type with zero weight is never picked, and an empty or all-zero list gives 0.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.intbull.base.api.bean.WeightBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AppDetailsTest {

    static List<WeightBean> weights(String json) {
        return AppDetails.gson.fromJson(json, new TypeToken<ArrayList<WeightBean>>() {
        }.getType());
    }

    @Test
    public void weightedPickFollowsTheWeights() {
        List<WeightBean> onlyGdt = weights("[{\"type\":1,\"weight\":0},{\"type\":2,\"weight\":5},{\"type\":3,\"weight\":0}]");
        for (int i = 0; i < 50; i++) {
            // 50 draws, all of them type 2, the only positive weight.
            assertEquals(2, AppDetails.AbTest.pickByWeight(onlyGdt));
        }
        List<WeightBean> ttThrice = weights("[{\"type\":1,\"weight\":3},{\"type\":3,\"weight\":1}]");
        int tt = 0;
        for (int i = 0; i < 4000; i++) {
            int type = AppDetails.AbTest.pickByWeight(ttThrice);
            assertTrue(type == 1 || type == 3);
            if (type == 1) tt++;
        }
        // Weights 3 and 1 give type 1 an expected share of 3 in 4, about 3000 of 4000 picks; the
        // window from 2700 to 3300 allows for random spread.
        assertTrue("TT picked " + tt + " of 4000", tt > 2700 && tt < 3300);
    }

    @Test
    public void noWeightPicksNothing() {
        assertEquals(0, AppDetails.AbTest.pickByWeight(weights("[{\"type\":1,\"weight\":0}]")));
        assertEquals(0, AppDetails.AbTest.pickByWeight(weights("[]")));
    }
}
