/*
 * The steps a detail presenter takes: attach, parseIntent, load, start, onDestroy.
 */
package market.detail.contract;

import android.content.Intent;

public interface SoftwareDetailPresenter {
    void attach(SoftwareDetailView view);

    void parseIntent(Intent intent);

    void load();

    void start();

    void onDestroy();
}
