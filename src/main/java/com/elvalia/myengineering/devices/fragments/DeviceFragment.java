package com.elvalia.myengineering.devices.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.business.entity.ChannelInfo;
import com.elvalia.myengineering.R;
import com.elvalia.myengineering.activity.PlayOnlineActivity;
import com.elvalia.myengineering.group.GroupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels that GroupHelper loads for the logged-in user; a tap plays the channel.
 * Use {@link DeviceFragment#newInstance} to create an instance of this fragment.
 */
public class DeviceFragment extends Fragment implements GroupHelper.OnGroupLoadListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The activity sees this request code in onActivityResult when the player returns.
     */
    private static final int REQUEST_PLAY = 200;

    private String mParam1;
    private String mParam2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ChannelInfo> mChannels = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public DeviceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DeviceFragment.
     */
    public static DeviceFragment newInstance(String param1, String param2) {
        DeviceFragment fragment = new DeviceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        ListView listView = view.findViewById(R.id.device_list);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        // mChannels and the adapter's names are filled in the same order, so a row's position is
        // also its channel's index in mChannels.
        listView.setOnItemClickListener((parent, v, position, id) -> play(mChannels.get(position)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The channels may be loaded before or after the list shows.
        GroupHelper.getInstance().setOnGroupLoadListener(this);
        // The listener is registered before the current list is read, so a load that finishes in
        // between is still delivered. Showing twice just replaces the list again.
        showChannels(GroupHelper.getInstance().getChannelList());
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops GroupHelper from calling a fragment that has no view. With mAdapter
        // null, a showChannels already posted returns early.
        GroupHelper.getInstance().setOnGroupLoadListener(null);
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onGroupLoaded(List<ChannelInfo> channels) {
        // GroupHelper calls this on its loading thread. The list and the adapter are touched only
        // on the main thread.
        mHandler.post(() -> showChannels(channels));
    }

    private void showChannels(List<ChannelInfo> channels) {
        // mAdapter is null before onCreateView and after onDestroyView, and nothing is shown then.
        if (mAdapter == null) {
            return;
        }
        mChannels.clear();
        mChannels.addAll(channels);
        mAdapter.clear();
        for (ChannelInfo channel : channels) {
            mAdapter.add(channel.getName());
        }
    }

    /** Started from the activity, so that the player's result reaches LoginDssActivity. */
    private void play(ChannelInfo channel) {
        ArrayList<ChannelInfo> channelInfoList = new ArrayList<>();
        channelInfoList.add(channel);
        Intent intent = new Intent(getActivity(), PlayOnlineActivity.class);
        intent.putExtra("channel_info_list", channelInfoList);
        getActivity().startActivityForResult(intent, REQUEST_PLAY);
    }
}
