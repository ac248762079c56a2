package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A video channel of a device; a row of table channel, and passed to the video screen in an
 * Intent.
 */
@DatabaseTable(tableName = "channel")
public class ChannelInfo extends DataInfo {
    /**
     * Fixed so that an instance serialized into an Intent reads back. Changing it breaks reading
     * already serialized instances.
     */
    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String chnSncode;// 通道编码
    @DatabaseField
    private String name;
    @DatabaseField
    private String deviceUuid;// 所属设备编码
    /**
     * index and state are not DatabaseFields, so a ChannelInfo read from table channel has them at
     * 0. Only a fresh fetch sets them.
     */
    private int index;// 通道在设备上的序号
    private int state;// 1 在线, 0 离线
    /**
     * Stored by constant name under ORMLite's default, so renaming a constant breaks existing
     * rows.
     */
    @DatabaseField
    private ChannelStreamType streamType = ChannelStreamType.Single;

    public String getChnSncode() {
        return chnSncode;
    }

    public void setChnSncode(String chnSncode) {
        this.chnSncode = chnSncode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ChannelStreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(ChannelStreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * The streams a channel offers: main only, main and assist, or all three.
     */
    public enum ChannelStreamType {
        /**
         * Each value is the stream count. The comparison cannot use the ordinal because it is one
         * less.
         */
        Single(1), Double(2), Triple(3);

        private final int value;

        ChannelStreamType(int value) {
            this.value = value;
        }

        /**
         * The number of streams the channel offers, 1 to 3.
         */
        public static int getValue(ChannelStreamType type) {
            // A null type throws NullPointerException.
            return type.value;
        }
    }

    public enum FormatSdcardResult {
        SdcardError
    }

    public enum PtzOperation {
        Up, Down, Left, Right, ZoomIn, ZoomOut, Stop
    }
}
