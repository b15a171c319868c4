/*
 * Shows the device's battery details on a tab. The constructor creates one BatteryReceiver bound
 * to this fragment. onCreateView inflates the layout, stores the seven TextViews the receiver
 * writes to, and only then registers the receiver for battery-changed broadcasts. onDestroyView
 * unregisters it again, so each view lifetime has exactly one registration.
 */
package com.obtelix.defragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class InformationFragment extends Fragment implements View.OnClickListener
{
    private BroadcastReceiver batteryReceiver;
    /**
     * Package-private so BatteryReceiver can set their text directly; they are null until
     * onCreateView has run.
     */
    TextView chargeView;
    TextView healthView;
    TextView pluggedView;
    TextView statusView;
    TextView techView;
    TextView temperatureView;
    TextView voltageView;

    public InformationFragment() {
        batteryReceiver = new BatteryReceiver(this);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public final void onClick(View v) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.information_layout, container, false);
        voltageView = (TextView) view.findViewById(R.id.textvoltage);
        healthView = (TextView) view.findViewById(R.id.texthealth);
        temperatureView = (TextView) view.findViewById(R.id.texttemperature);
        chargeView = (TextView) view.findViewById(R.id.textcharge);
        pluggedView = (TextView) view.findViewById(R.id.textplugged);
        techView = (TextView) view.findViewById(R.id.texttech);
        statusView = (TextView) view.findViewById(R.id.textstatus);

        Context context = getContext();
        // Battery-changed is a sticky broadcast, so the current battery state is delivered soon
        // after registering, without waiting for a change.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        context.registerReceiver(batteryReceiver, filter);

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Registered with the views in onCreateView, so released with them.
        getContext().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }
}
