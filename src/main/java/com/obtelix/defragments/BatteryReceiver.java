/*
 * Turns each battery-changed broadcast into readable text on InformationFragment's views.
 * onReceive reads the intent extras and scales the level to a percentage. It maps the health, plug
 * and status codes to localized strings, with Unknown as the fallback. It then writes voltage,
 * health, temperature, charge, plug type, technology and status straight into the fragment's
 * TextView fields. Because those fields are read directly, the fragment's views must already exist
 * when a broadcast arrives, which is why InformationFragment registers this receiver only after
 * looking them up.
 */
package com.obtelix.defragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

final class BatteryReceiver extends BroadcastReceiver {

    final InformationFragment fragment;

    BatteryReceiver(InformationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Missing extras take defaults. The value -1 for level and scale skips the percentage, and
        // -1 for plugged matches no plug case. The value 0 for health and status matches none of
        // the switch cases below, so those labels stay Unknown.
        boolean present = intent.getBooleanExtra("present", false);
        String technology = intent.getStringExtra("technology");
        int plugged = intent.getIntExtra("plugged", -1);
        int scale = intent.getIntExtra("scale", -1);
        int health = intent.getIntExtra("health", 0);
        int status = intent.getIntExtra("status", 0);
        int rawlevel = intent.getIntExtra("level", -1);
        int voltage = intent.getIntExtra("voltage", 0);
        int temperature = intent.getIntExtra("temperature", 0);

        Log.i("BatteryLevel", intent.getExtras().toString());
        int level = 0;
        // The percentage is computed only when both values are usable, using integer division. For
        // example, level 45 on scale 50 gives 45*100/50 = 90, and 7 on scale 9 gives 700/9 = 77.
        // Otherwise level stays 0.
        if (rawlevel >= 0 && scale > 0)
            level = (rawlevel * 100) / scale;

        // Each label starts as Unknown and is replaced only when its switch finds a matching code.
        String healthString = fragment.getResources().getString(R.string.Unknown);
        String statusString = fragment.getResources().getString(R.string.Unknown);
        String pluggedString = fragment.getResources().getString(R.string.Unknown);

        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = fragment.getResources().getString(R.string.good);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = fragment.getResources().getString(R.string.over_heat);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthString = fragment.getResources().getString(R.string.dead);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = fragment.getResources().getString(R.string.over_voltage);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthString = fragment.getResources().getString(R.string.failure);
                break;
        }

        // Only AC and USB are named; other plug types show Unknown.
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                pluggedString = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                pluggedString = "USB";
                break;
        }

        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusString = fragment.getResources().getString(R.string.charging);
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusString = fragment.getResources().getString(R.string.discharging);
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusString = fragment.getResources().getString(R.string.not_charging);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusString = fragment.getResources().getString(R.string.full);
                break;
        }

        // Voltage arrives in millivolts and is divided as a float, so 3850 is shown as 3.85v.
        fragment.voltageView.setText(String.valueOf(voltage / 1000.0f) + "v");
        fragment.healthView.setText(healthString);
        // Temperature arrives in tenths of a degree Celsius, so 312 is shown as 31.2 followed by
        // the symbol.
        fragment.temperatureView.setText((temperature / 10.0f) + "\u00ba");
        fragment.chargeView.setText(level + "%");
        fragment.pluggedView.setText(pluggedString);
        fragment.techView.setText(technology);
        fragment.statusView.setText(statusString);

        String log = "Battery Level: " + level + "%\n";
        log = log + "Technology: " + technology + "\n";
        log = log + "Plugged: " + pluggedString + "\n";
        log = log + "Health: " + healthString + "\n";
        log = log + "Status: " + statusString + "\n";
        log = log + "Voltage: " + voltage + "\n";
        log = log + "Temperature: " + temperature + "\n";
    }
}
