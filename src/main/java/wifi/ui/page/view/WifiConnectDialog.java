/*
 * Builds its whole layout in onCreate, so password stays null until the dialog is first shown. The
 * connect button starts the connect activity with the network and the typed text as extras, then
 * dismisses the dialog; the dialog itself connects nothing.
 */
package wifi.ui.page.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raltara.ui.R;
import com.raltara.ui.page.WiFiConnectActivity;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

/** Asks for a network's password, then opens the connect page with it. */
public class WifiConnectDialog extends Dialog {
    private final Activity activity;
    private final TMSDKFreeWifiInfo wifi;
    public EditText password;

    public WifiConnectDialog(Activity activity, TMSDKFreeWifiInfo wifi) {
        super(activity);
        this.activity = activity;
        this.wifi = wifi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(wifi.a);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not scaled for density.
        content.setPadding(32, 16, 32, 16);
        password = new EditText(getContext());
        password.setHint(R.string.tmps_wifi_password_hint);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button connect = new Button(getContext());
        connect.setText(R.string.tmps_wifi_connect);
        connect.setOnClickListener(v -> {
            Intent intent = new Intent("wifisdkui.action.connect.page");
            // The explicit component picks the activity, so the action string plays no part in
            // resolving it.
            intent.setComponent(new ComponentName(activity, WiFiConnectActivity.class));
            intent.putExtra("click_wifi_name", wifi);
            // Sent exactly as typed, so an empty field sends an empty string.
            intent.putExtra("click_wifi_pwd", password.getText().toString());
            activity.startActivity(intent);
            // Dismissed right after the start call, so the dialog does not linger over the old
            // page.
            dismiss();
        });
        content.addView(password);
        content.addView(connect);
        setContentView(content);
    }
}
